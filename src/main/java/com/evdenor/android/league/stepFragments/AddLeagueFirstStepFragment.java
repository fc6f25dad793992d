/*
 * The first step of adding a league: it collects a league name in a text field and the remaining
 * settings through an options list. onCreate fills optionCodes, then onCreateView inflates the
 * layout once, binds the views and hands the codes to an OptionsRecyclerAdapter. Each name edit is
 * pushed to the host's toolbar through ConfigureLeagueView. The host later reads the values back
 * with the getters, each of which falls back to a default while the view or adapter is not built
 * yet. hasValidValues shows a toast and returns false on the first failed check.
 */
package com.evdenor.android.league.stepFragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdenor.android.OptionsRecyclerAdapter;
import com.evdenor.android.R;
import com.evdenor.android.league.ConfigureLeagueView;
import com.evdenor.android.ui.ConfigUtils;

import java.util.ArrayList;

/**
 * The public no-argument constructor lets the framework recreate the fragment; state is set up in
 * the lifecycle methods instead.
 */
public class AddLeagueFirstStepFragment extends Fragment {

    @BindView(R.id.edit_text)
    protected EditText leagueEditText;

    @BindView(R.id.option_rv)
    protected RecyclerView optionsRecyclerView;

    /**
     * Set in initRecyclerView, so it stays null until the view has been built; the getters below
     * check for that.
     */
    protected OptionsRecyclerAdapter optionsRecyclerAdapter;
    protected Context context;
    /**
     * Ordered codes that tell the adapter which option rows to show; filled in onCreate before any
     * view exists.
     */
    protected ArrayList<Integer> optionCodes;
    /**
     * Holds the inflated root across view recreation while the instance is retained; it is null
     * before the first inflate and after onDetach.
     */
    protected View fragmentView;

    public AddLeagueFirstStepFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so that toasts and the toolbar callback can reach the host; updateToolbarTitle
        // casts it to ConfigureLeagueView.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before onCreateView, because initRecyclerView passes optionCodes to the
        // adapter.
        initOptionCodes();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With the instance retained, the inflated view stays in fragmentView and is reused when
        // the page comes back from the back stack. fragmentView is cleared in onDetach, so a new
        // activity inflates, binds and sets listeners on its own view.
        setRetainInstance(true);
        if (fragmentView == null) {
            initView(inflater, container);
        }

        return fragmentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragmentView = null;
    }

    protected void initView(LayoutInflater inflater, ViewGroup container) {
        // ButterKnife.bind has to come before initRecyclerView and the listeners, because those
        // use optionsRecyclerView and leagueEditText, which stay null until they are bound.
        fragmentView = inflater.inflate(R.layout.fragment_add_league_options, container, false);
        ButterKnife.bind(this, fragmentView);
        initRecyclerView();

        leagueEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any finishing IME action, or a hardware Enter key, only hides the keyboard;
                // returning true consumes the event, so the keyboard does not also move focus or
                // submit anything.
                if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(leagueEditText.getWindowToken(), 0);

                    return true;
                }
                return false;
            }
        });

        leagueEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){
                //fires right before text is changing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //fires right as the text is changing
            }

            @Override
            public void afterTextChanged(Editable s) {
                //fires right after the text has changed
                updateToolbarTitle(s.toString());
            }
        });
    }

    private void initRecyclerView() {
        optionsRecyclerAdapter = new OptionsRecyclerAdapter(getContext(), optionCodes, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        optionsRecyclerView.setLayoutManager(linearLayoutManager);
        optionsRecyclerView.setAdapter(optionsRecyclerAdapter);
    }

    public void initOptionCodes() {
        optionCodes = new ArrayList<>();
        // MLB leagues use a different eligibility option
        if (ConfigUtils.isMLB()) {
            // The first code is the one that varies by sport; the other three are added in the
            // same order either way, so the list always holds four codes.
            optionCodes.add(0);
        } else {
            optionCodes.add(7);
        }
        optionCodes.add(2);
        optionCodes.add(1);
        optionCodes.add(3);
    }

    public void updateToolbarTitle(String title) {
        ((ConfigureLeagueView)context).updateToolbarTitleText(title);
    }

    public String getLeagueName() {
        // Returns "" both before the view is bound and when the field is empty, so callers cannot
        // tell those two cases apart.
        if (leagueEditText != null && !leagueEditText.getText().toString().isEmpty()) {
            return leagueEditText.getText().toString();
        } else {
            return "";
        }
    }

    public int getEligibility() {
        // Before the adapter exists this returns 0; once it exists, the adapter's current
        // selection is returned.
        if (optionsRecyclerAdapter != null) {
            return optionsRecyclerAdapter.getEligibility();
        } else {
            return 0;
        }
    }

    public String getScoringSystem() {
        if (optionsRecyclerAdapter != null) {
            return optionsRecyclerAdapter.getScoringSystem();
        } else {
            // "STD" is the fallback scoring system while the adapter is not built; the other
            // string getters fall back to "".
            return "STD";
        }
    }

    public String getDraftType() {
        if (optionsRecyclerAdapter != null) {
            return optionsRecyclerAdapter.getDraftType();
        } else {
            return "";
        }
    }
    public long getDraftTimeStamp() {
        if (optionsRecyclerAdapter != null) {
            return optionsRecyclerAdapter.getDraftTimeStamp();
        } else {
            return 0;
        }
    }
    public String getKeeperStatus() {
        if (optionsRecyclerAdapter != null) {
            return optionsRecyclerAdapter.getKeeperStatus();
        } else {
            return "";
        }
    }

    public boolean hasValidValues() {
        // The date check runs first, so an unbuilt adapter always fails with the date toast even
        // if a name is entered.
        boolean validKeeperDate = false;
        if (optionsRecyclerAdapter != null) {
           if (optionsRecyclerAdapter.hasValidDate()) {
               validKeeperDate = true;
           }
        }

        if (!validKeeperDate) {
            Toast.makeText(context, "Please Enter A Valid Draft Date", Toast.LENGTH_SHORT).show();
            return false;
        }

        // If the view was never bound, the name check is skipped and only the date check decides
        // the result.
        if (leagueEditText != null) {
            if (leagueEditText.getText().toString().isEmpty()) {
                Toast.makeText(context, "Please Enter A Valid League Name", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }
}
