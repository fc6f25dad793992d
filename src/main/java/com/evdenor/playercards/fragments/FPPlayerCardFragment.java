/*
 * A dialog that builds its views in code. It looks up the player by parsing the config's id as a
 * long in the sport's cache and shows the name, position and team. When a draft interface is set,
 * it adds the buttons the hide options allow. Each button closes the dialog and passes the
 * config's string id to that interface. The card interface hears when the dialog starts and when
 * it is dismissed.
 */
package com.evdenor.playercards.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.SportCache;
import com.evdenor.playercards.objects.FPPlayerCardConfig;
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface;
import com.evdenor.playercards.objects.FPPlayerCardHideOptions;
import com.evdenor.playercards.objects.FPPlayerCardInterface;

/**
 * The player card: the player's name, position and team from the sport's cache, and the draft
 * room's buttons (draft, add, star) that the config does not hide. Each button hands the player id
 * to the config's draft interface and closes the card.
 */
public class FPPlayerCardFragment extends DialogFragment {

    /**
     * Must be set before the dialog is shown; it is a plain field, not arguments, so a recreated
     * fragment has a null config and shows the fallback texts with no buttons.
     */
    public FPPlayerCardConfig config;
    public AppCompatActivity callingActivity;

    public FPPlayerCardConfig getConfig() {
        return config;
    }

    public void setConfig(FPPlayerCardConfig config) {
        this.config = config;
    }

    public AppCompatActivity getCallingActivity() {
        return callingActivity;
    }

    public void setCallingActivity(AppCompatActivity callingActivity) {
        this.callingActivity = callingActivity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // 16dp in pixels, truncated; on a 2.0 density screen this is 32.
        int pad = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);

        FantasyPlayer player = null;
        if (config != null) {
            try {
                // A non-numeric id such as "abc" throws NumberFormatException, which is ignored,
                // so player stays null and the card shows "Player" with an empty info line.
                player = SportCache.getCache(config.getSport().name()).getPlayerFromId(Long.parseLong(config.getPlayerId()));
            } catch (NumberFormatException ignored) {
            }
        }
        TextView name = new TextView(inflater.getContext());
        name.setTextSize(20f);
        name.setText(player != null ? player.getFullName() : "Player");
        layout.addView(name);
        TextView info = new TextView(inflater.getContext());
        info.setText(player != null ? player.getPositionId() + " - " + player.getRealTeam() : "");
        layout.addView(info);

        // The whole button row depends on the draft interface; without one, the card only shows
        // information.
        if (config != null && config.getDraftInterface() != null) {
            final FPPlayerCardDraftInterface draftInterface = config.getDraftInterface();
            // The id is passed on as the config's original string, not as the parsed long.
            final String playerId = config.getPlayerId();
            LinearLayout buttons = new LinearLayout(inflater.getContext());
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // Each button is left out only when its own hide option is in the set; an empty set
            // shows all three.
            if (!config.getHideOptions().contains(FPPlayerCardHideOptions.draftButton)) {
                buttons.addView(button(inflater, "Draft", v -> {
                    // The dismissal is requested before the draft room acts, so cardClosed also
                    // follows, through onDismiss.
                    dismiss();
                    draftInterface.draftPlayer(playerId);
                }));
            }
            if (!config.getHideOptions().contains(FPPlayerCardHideOptions.addButton)) {
                buttons.addView(button(inflater, "Add", v -> {
                    dismiss();
                    draftInterface.addPlayer(playerId);
                }));
            }
            if (!config.getHideOptions().contains(FPPlayerCardHideOptions.starButton)) {
                buttons.addView(button(inflater, "Star", v -> {
                    dismiss();
                    draftInterface.starPlayer(playerId);
                }));
            }
            layout.addView(buttons);
        }
        return layout;
    }

    private Button button(LayoutInflater inflater, String text, View.OnClickListener listener) {
        Button button = new Button(inflater.getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, including when the app returns from the background, so
        // animatingCardIn can fire more than once per card.
        FPPlayerCardInterface cardInterface = config != null ? config.getCardInterface() : null;
        if (cardInterface != null) {
            cardInterface.animatingCardIn();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Every dismissal reaches cardClosed, whether it comes from a button, back or a tap
        // outside.
        super.onDismiss(dialog);
        FPPlayerCardInterface cardInterface = config != null ? config.getCardInterface() : null;
        if (cardInterface != null) {
            cardInterface.cardClosed();
        }
    }
}
