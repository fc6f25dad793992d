/*
 * Connects EmptyDraftFragment's two text fields and three click handlers to the views with
 * matching ids in the inflated layout. The required-view lookups throw if a view is missing or has
 * the wrong type, so the layout must contain all five ids. The clicked views are kept in fields so
 * that unbind can detach their listeners, clear the fragment's fields and drop the fragment
 * reference.
 */
package com.evdenor.android.drafts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdenor.android.R;

public class EmptyDraftFragment_ViewBinding implements Unbinder {
    private EmptyDraftFragment target;

    private View view7f0a080d;
    private View view7f0a03f8;
    private View view7f0a012e;

    @UiThread
    public EmptyDraftFragment_ViewBinding(EmptyDraftFragment target, View source) {
        this.target = target;

        View view;
        target.noDraftsTextView = Utils.findRequiredViewAsType(source, R.id.no_drafts, "field 'noDraftsTextView'", TextView.class);
        target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.start_mock_layout, "method 'startMockDraft'");
        // The view is kept in a field so that unbind can later remove its listener.
        view7f0a080d = view;
        // DebouncingOnClickListener filters out repeated clicks in quick succession before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startMockDraft();
            }
        });
        view = Utils.findRequiredView(source, R.id.import_league_layout, "method 'importLeague'");
        view7f0a03f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.importLeague();
            }
        });
        view = Utils.findRequiredView(source, R.id.browse_live_drafts_layout, "method 'browseLiveDraft'");
        view7f0a012e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.browseLiveDraft();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EmptyDraftFragment target = this.target;
        // unbind works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noDraftsTextView = null;
        target.loginText = null;

        // Removing the listeners drops the references they hold to the fragment.
        view7f0a080d.setOnClickListener(null);
        view7f0a080d = null;
        view7f0a03f8.setOnClickListener(null);
        view7f0a03f8 = null;
        view7f0a012e.setOnClickListener(null);
        view7f0a012e = null;
    }
}
