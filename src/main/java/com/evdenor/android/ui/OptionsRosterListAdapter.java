/*
 * Drives the mock-draft roster settings list, where each row's layout depends on its code. Chk
 * rows are check-mark choices, Hdr rows are section headers, and any other code is a stepper row
 * that edits an integer setting stored through ConfigureMockDraftActivity under that code. Stepper
 * buttons read and write the stored value directly and recolour themselves against the bounds from
 * getMinValue and getMaxValue. When the Adv setting is above 1 every row is enabled; otherwise
 * only rows up to advancedLoc are. Team count T and draft position # are linked: lowering T below
 * # pulls # down and asks the activity to reload the list.
 */
package com.evdenor.android.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdenor.android.ConfigureMockDraftActivity;
import com.evdenor.android.ConfigureMockDraftRosterActivity;
import com.evdenor.android.R;
import com.evdenor.android.util.Helpers;

public class OptionsRosterListAdapter implements ListAdapter {
    /**
     * descriptions and codes are parallel arrays indexed by row position; descriptions must be at
     * least as long as codes, since getCount uses codes.length.
     */
    private final String[] descriptions;
    public String[] codes;
    public int roster_choice = 0;
    public int league_choice = 0;
    public int clock_choice = 0;
    /**
     * Screen density scale, used to turn the first header's dp height into pixels.
     */
    public double density = 0.0D;
    /**
     * In simple mode rows with index up to advancedLoc are enabled; the Chk row at advancedLoc - 1
     * is the Simple/Advanced toggle.
     */
    public int advancedLoc = 6;
    /**
     * League type for each Chk row in simple mode, read at position - 1, so row 1 maps to 2 and
     * row 2 maps to 1; row 4's value 5 becomes 23 in MLB builds.
     */
    public int[] leagues = {2, 1, 3, 5, 101};
    private final ConfigureMockDraftRosterActivity activity;

    /**
     * Light grey for a button sitting on a bound or for a disabled row; enabled buttons use the
     * darker #888888.
     */
    private static final int disabledColor = Color.parseColor("#bbbbbb");
    public boolean isAdvancedMode;

    public OptionsRosterListAdapter(ConfigureMockDraftRosterActivity _activity, String[] _codes, String[] _descriptions)
    {
        activity = _activity;
        descriptions = _descriptions;
        codes = _codes;
        if (ConfigUtils.isMLB())
            advancedLoc = 6;
        // Captured once here, while isEnabled and getView reread the Adv setting on every call.
        isAdvancedMode = ConfigureMockDraftActivity.getConfigValue(_activity, "Adv") > 1;
        // Reads the default display's density, e.g. 2.0, so the 18dp header height later becomes
        // 36 pixels.
        Display localDisplay = ((WindowManager)_activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        localDisplay.getMetrics(localDisplayMetrics);
        this.density = localDisplayMetrics.density;

        if (ConfigUtils.hasAccessTo(_activity,"sub-mvp"))
        {
            advancedLoc = 6;
            if (ConfigUtils.isMLB())
                advancedLoc = 6;
        }

    }
    @Override
    public boolean areAllItemsEnabled() { return ConfigureMockDraftActivity.getConfigValue(activity, "Adv") > 1;}

    @Override
    public boolean isEnabled(int position) {
        if (ConfigureMockDraftActivity.getConfigValue(activity, "Adv") > 1)
            return true;
        // In simple mode, with advancedLoc 6, rows 0 through 6 inclusive are enabled. Later rows
        // are drawn grey and get no stepper listeners.
        return advancedLoc >= position;

    }

    /**
     * Observers are ignored, so this adapter never signals data changes itself.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) { }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) { }

    @Override
    public int getCount() {
        return this.codes.length;
    }

    @Override
    public Object getItem(int position) {
        return this.codes[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater li;

        View v;
        final Context ctx = parent.getContext();
        final String code = codes[position];


        if (code.equals("Chk")) {
            int selectedLeague = ConfigureMockDraftActivity.getConfigValue(activity,"Rst");
            //This is the Simple/Advanced View
            li = LayoutInflater.from(ctx);
            v = li.inflate(R.layout.fragment_option_check, parent, false);
            // In advanced mode only the toggle row at advancedLoc - 1 shows the check mark.
            if (ConfigureMockDraftActivity.getConfigValue(activity, "Adv") > 1) {
                //advanced user seeing the simple view with checkbox selected for advanced, so show it still
                if (position == advancedLoc - 1) {
                    v.findViewById(R.id.check_iv).setVisibility(View.VISIBLE);
                }
                else {
                    v.findViewById(R.id.check_iv).setVisibility(View.GONE);
                 }
            }
            else {
                int league;
                // Maps this row to a league type, e.g. position 1 gives 2, and rows past the array
                // get 0. The check mark shows when that type equals the stored Rst value.
                if ((position - 1) < leagues.length)
                {
                    league = leagues[position - 1];
                    if (league == 5 && ConfigUtils.isMLB())
                        league = 23;
                }
                else
                    league = 0;

                if (league == selectedLeague)
                    v.findViewById(R.id.check_iv).setVisibility(View.VISIBLE);
                else
                    v.findViewById(R.id.check_iv).setVisibility(View.GONE);
                //don't show checked option
                if (position == (advancedLoc - 1)) {
                    v.findViewById(R.id.check_iv).setVisibility(View.GONE);
                }
            }

            TextView tv_option = (TextView) v.findViewById(R.id.optionText);

            tv_option.setText(descriptions[position]);
            tv_option.setSingleLine(true);
            TextView tv_value = (TextView) v.findViewById(R.id.optionValue);
            // The toggle row hides its divider line.
            if (position == (advancedLoc - 1))
                v.findViewById(R.id.bottom_line).setVisibility(View.GONE);
        } else if (code.equals("Hdr")) {
            li = LayoutInflater.from(ctx);
            v = li.inflate(R.layout.fragment_option_header, parent, false);
            TextView tv_option = (TextView) v.findViewById(R.id.headerText);
            tv_option.setText(descriptions[position]);
            // Only the first header gets a fixed height: 18dp converted to pixels with density.
            if (position == 0) {
                RelativeLayout ll = (RelativeLayout) v.findViewById(R.id.linearLayout);
                AbsListView.LayoutParams p = (AbsListView.LayoutParams) ll.getLayoutParams();
                p.height = (int) (18 * this.density);
                ll.setLayoutParams(p);
            }
        } else {
            li = LayoutInflater.from(ctx);
            v = li.inflate(R.layout.fragment_option_stepper, parent, false);
            if (code.equals("T"))
                ((ImageView) v.findViewById(R.id.icon_iv)).setImageResource(R.drawable.settings_number_teams);
            else if (code.equals("#"))
                ((ImageView) v.findViewById(R.id.icon_iv)).setImageResource(R.drawable.settings_draft_position);
            // The four combined codes WRT, W/R, W/T and R/T share the flex abbreviation string;
            // any other code is shown as its own position label.
            if (code.equals("WRT") ||
                    code.equals("W/R") ||
                    code.equals("W/T") ||
                    code.equals("R/T")) {
                TextView tvPosition = (TextView) v.findViewById(R.id.posText);
                tvPosition.setText(R.string.flex_abbrv);

            } else {
                TextView tvPosition = (TextView) v.findViewById(R.id.posText);
                tvPosition.setText(code);
            }

            TextView tv_option = (TextView) v.findViewById(R.id.optionText);
            tv_option.setText(descriptions[position]);
            tv_option.setSingleLine(true);
            final TextView tv_value = (TextView) v.findViewById(R.id.optionValue);
            tv_value.setText(String.valueOf(ConfigureMockDraftActivity.getConfigValue(ctx, code)));
            final Button tv_incrementButton = (Button) v.findViewById(R.id.incrementButton);
            final Button tv_decrementButton = (Button) v.findViewById(R.id.decrementButton);

            // Listeners are attached only on enabled rows, so the buttons of disabled rows do
            // nothing when tapped.
            if (isEnabled(position)) {
                tv_incrementButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the stored value rather than the displayed text, adds one, and
                        // saves only if it stays at or below the maximum. E.g. T at 24 tries 25,
                        // saves nothing, and greys the increment button.
                        int i = ConfigureMockDraftActivity.getConfigValue(ctx,code);
                        i += 1;
                        if (i <= getMaxValue(ctx, code)) {
                            ConfigureMockDraftActivity.setConfigValue(ctx, code, i);
                            tv_value.setText(String.valueOf(i));
                        }
                        // Both button colours are recomputed after each tap, so reaching a bound
                        // greys that button and leaving one restores the darker colour.
                        if (i >= getMaxValue(ctx,code)) {
                            tv_incrementButton.setTextColor(disabledColor);
                        } else {
                            tv_incrementButton.setTextColor(Color.parseColor("#888888"));
                        }
                        if (i <= getMinValue(code)) {
                            tv_decrementButton.setTextColor(disabledColor);
                        } else {
                            tv_decrementButton.setTextColor(Color.parseColor("#888888"));
                        }
                        Helpers.logFirebaseEvent("mock_draft_position_increase", activity);
                    }
                });
                tv_decrementButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saves only if the new value stays at or above the minimum, e.g. # at 1
                        // tries 0, which is not saved, and the decrement button turns grey.
                        int i = ConfigureMockDraftActivity.getConfigValue(ctx, code);
                        i -= 1;
                        if (i >= getMinValue(code)) {
                            ConfigureMockDraftActivity.setConfigValue(ctx, code, i);
                            tv_value.setText(String.valueOf(i));
                        }
                        if (i >= getMaxValue(ctx, code)) {
                            tv_incrementButton.setTextColor(disabledColor);
                        } else {
                            tv_incrementButton.setTextColor(Color.parseColor("#888888"));
                        }
                        if (i <= getMinValue(code)) {
                            tv_decrementButton.setTextColor(disabledColor);
                        } else {
                            tv_decrementButton.setTextColor(Color.parseColor("#888888"));
                        }
                        // Keeps the draft position within the team count. E.g. lowering T from 10
                        // to 9 with # at 10 sets # to 9, and reloadList redraws the # row with the
                        // new value.
                        if (((code.equals("T"))) && (i >= getMinValue(code)) && (ConfigureMockDraftActivity.getConfigValue(ctx,"#") > i))
                        {
                            ConfigureMockDraftActivity.setConfigValue(ctx, "#", i);
                            activity.reloadList();
                        }

                        Helpers.logFirebaseEvent("mock_draft_position_decrease", activity);
                    }
                });


                // Sets the starting colours: a button is grey when the stored value sits exactly
                // on its bound.
                int i = ConfigureMockDraftActivity.getConfigValue(ctx, code);
                if (i == getMaxValue(ctx, code)) {
                    tv_incrementButton.setTextColor(disabledColor);
                } else {
                    tv_incrementButton.setTextColor(Color.parseColor("#888888"));
                }
                if (i == getMinValue(code)) {
                    tv_decrementButton.setTextColor(disabledColor);
                } else {
                    tv_decrementButton.setTextColor(Color.parseColor("#888888"));
                }
            } else {
                // Disabled rows show every text and button in grey.
                int color = disabledColor;
                tv_option.setTextColor(color);
                tv_value.setTextColor(color);
                tv_incrementButton.setTextColor(color);
                tv_decrementButton.setTextColor(color);
                TextView tvPosition = (TextView) v.findViewById(R.id.posText);
                tvPosition.setTextColor(color);
            }
            // Buttons are visible when there is no scheduled draft. When there is one, only the T
            // and # rows keep them, and only if its total rounds is zero or less; other buttons
            // stay laid out but hidden.
            boolean rounds = (activity.getScheduledDraft() == null ? true : false);
            rounds |= (activity.getScheduledDraft() != null && activity.getScheduledDraft().getTotalRounds() <= 0 && ("T".equals(code) || "#".equals(code)));
            tv_incrementButton.setVisibility(rounds ? View.VISIBLE : View.INVISIBLE);
            tv_decrementButton.setVisibility(rounds ? View.VISIBLE : View.INVISIBLE);
        }
        return v;
    }

    @Override
    public int getItemViewType(int position) {
        return 0; //assume 0 as the default type
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }


    private int getMinValue(String code)
    {
        // Minimums are 4 for T, 1 for # and 0 for every other code.
        return ("T".equals(code) ? 4 : ("#".equals(code) ? 1 : 0));
    }

    private int getMaxValue(Context context,String code)
    {
        // Maximums are 24 for T and 20 for BN. For # the maximum is the stored T, so the draft
        // position cannot pass the team count. Every other code tops out at 10.
        return ("T".equals(code) ? 24 : ("BN".equals(code) ? 20 : ("#".equals(code) ? ConfigureMockDraftActivity.getConfigValue(context, "T") : 10)));
    }
}
