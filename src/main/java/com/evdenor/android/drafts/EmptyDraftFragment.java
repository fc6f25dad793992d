/*
 * Shows the empty-drafts layout, binding its views through ButterKnife, and hides the login prompt
 * when LogInService reports a non-empty API key. Its three tap targets call MainActivity to start
 * a mock draft, add a league or show live mocks. Each handler first checks that the fragment still
 * has an activity, since a tap can arrive after the fragment is detached.
 */
package com.evdenor.android.drafts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdenor.android.MainActivity;
import com.evdenor.android.R;
import com.evdenor.android.util.LogInService;

public class EmptyDraftFragment extends Fragment {

    @BindView(R.id.no_drafts)
    TextView noDraftsTextView;
    @BindView(R.id.login_text)
    TextView loginText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_empty_draft, container, false);
        ButterKnife.bind(this, view);
        // INVISIBLE hides the login text but keeps its space in the layout.
        if(!LogInService.getApiKey(getActivity()).isEmpty()) loginText.setVisibility(View.INVISIBLE);
        return view;
    }

    @OnClick(R.id.start_mock_layout)
    public void startMockDraft(){
        // The cast assumes the hosting activity is MainActivity.
        if(getActivity() != null){
            ((MainActivity)getActivity()).configureMockDraft();
        }
    }

    @OnClick(R.id.import_league_layout)
    public void importLeague(){
        if(getActivity() != null){
            ((MainActivity)getActivity()).addLeague("");
        }
    }
    @OnClick(R.id.browse_live_drafts_layout)
    public void browseLiveDraft(){
        if(getActivity() != null){
            ((MainActivity)getActivity()).displayLiveMocks();
        }
    }
}
