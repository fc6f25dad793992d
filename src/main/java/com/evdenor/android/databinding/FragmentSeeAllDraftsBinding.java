/*
 * Binds the fragment_see_all_drafts layout, whose root is a RecyclerView and its only bound view.
 * inflate passes the inflated root to bind, which does no child lookups and just wraps the cast
 * root.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdenor.android.R;

/**
 * Link to the layout file <code>R.layout.fragment_see_all_drafts.xml</code>
 */
public final class FragmentSeeAllDraftsBinding implements ViewBinding {
	/**
	 * The same object as draftsRv, because bind passes the cast root for both.
	 */
	@NonNull
	private final RecyclerView rootView;

	@NonNull
	public final RecyclerView draftsRv;

	private FragmentSeeAllDraftsBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView draftsRv) {
		this.rootView = rootView;
		this.draftsRv = draftsRv;
	}

	@Override
	@NonNull
	public RecyclerView getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentSeeAllDraftsBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent and without attaching, leaving placement to the caller.
		return inflate(inflater, null, false);
	}

	/**
	 * A true attachToParent needs a non-null parent, since addView is called on it directly.
	 */
	@NonNull
	public static FragmentSeeAllDraftsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_see_all_drafts, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentSeeAllDraftsBinding bind(@NonNull View rootView) {
		// With no child lookups to fail, this check is the only way a null root is reported by
		// name.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// A root that is not a RecyclerView fails here with ClassCastException.
		RecyclerView draftsRv = (RecyclerView) rootView;

		return new FragmentSeeAllDraftsBinding((RecyclerView) rootView, draftsRv);
	}
}
