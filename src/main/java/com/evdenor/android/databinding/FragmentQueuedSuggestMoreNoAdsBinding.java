/*
 * Binds the fragment_queued_suggest_more_no_ads layout, whose only bound view is its LinearLayout
 * root. inflate passes the inflated root to bind, which does no child lookups and just wraps the
 * cast root.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdenor.android.R;

/**
 * Link to the layout file <code>R.layout.fragment_queued_suggest_more_no_ads.xml</code>
 */
public final class FragmentQueuedSuggestMoreNoAdsBinding implements ViewBinding {
	/**
	 * The same object as linearLayout, because bind passes the cast root for both.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout linearLayout;

	private FragmentQueuedSuggestMoreNoAdsBinding(@NonNull LinearLayout rootView,
			@NonNull LinearLayout linearLayout) {
		this.rootView = rootView;
		this.linearLayout = linearLayout;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentQueuedSuggestMoreNoAdsBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent and without attaching, leaving placement to the caller.
		return inflate(inflater, null, false);
	}

	/**
	 * A true attachToParent needs a non-null parent, since addView is called on it directly.
	 */
	@NonNull
	public static FragmentQueuedSuggestMoreNoAdsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_queued_suggest_more_no_ads, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentQueuedSuggestMoreNoAdsBinding bind(@NonNull View rootView) {
		// With no child lookups to fail, this check is the only way a null root is reported by
		// name.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// A root that is not a LinearLayout fails here with ClassCastException.
		LinearLayout linearLayout = (LinearLayout) rootView;

		return new FragmentQueuedSuggestMoreNoAdsBinding((LinearLayout) rootView, linearLayout);
	}
}
