/*
 * Binds the views of the fragment_rankings_player layout to typed fields. The inflate overloads
 * inflate the layout and pass its root to bind, which looks up each child by ID, takes the root
 * itself as playerContainer, and builds the binding only once every lookup has succeeded. The
 * first missing ID stops bind with a NullPointerException naming it, so a returned binding never
 * holds a null view.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * Link to the layout file <code>R.layout.fragment_rankings_player.xml</code>
 */
public final class FragmentRankingsPlayerBinding implements ViewBinding {
	/**
	 * Returned by getRoot and the same object as playerContainer, since bind passes the cast root
	 * for both.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout labelLayout;

	@NonNull
	public final LinearLayout layoutTag;

	/**
	 * The layout root itself, taken by a cast in bind rather than found by ID.
	 */
	@NonNull
	public final LinearLayout playerContainer;

	@NonNull
	public final LinearLayout playerLine;

	@NonNull
	public final TextView playerName;

	@NonNull
	public final TextView playerRank;

	@NonNull
	public final TextView playerTeam;

	/**
	 * Private, so bind is the only path to an instance; four arguments share the LinearLayout
	 * type, so their order must match the fields.
	 */
	private FragmentRankingsPlayerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout labelLayout,
			@NonNull LinearLayout layoutTag, @NonNull LinearLayout playerContainer, @NonNull LinearLayout playerLine,
			@NonNull TextView playerName, @NonNull TextView playerRank, @NonNull TextView playerTeam) {
		this.rootView = rootView;
		this.labelLayout = labelLayout;
		this.layoutTag = layoutTag;
		this.playerContainer = playerContainer;
		this.playerLine = playerLine;
		this.playerName = playerName;
		this.playerRank = playerRank;
		this.playerTeam = playerTeam;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentRankingsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and without attaching, so the caller must place the root.
		return inflate(inflater, null, false);
	}

	/**
	 * A true attachToParent needs a non-null parent, because addView is called on it directly.
	 */
	@NonNull
	public static FragmentRankingsPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_rankings_player, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentRankingsPlayerBinding bind(@NonNull View rootView) {
		// On the first missing view, break out and report its ID.
		int id;
		// id always holds the ID being looked up, so a break out of this labeled block leaves it
		// naming the view that was missing.
		missingId:
		{
			id = R.id.labelLayout;
			// findChildViewById searches only below the root and returns null when nothing
			// matches, which triggers the break.
			LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
			if (labelLayout == null) {
				break missingId;
			}

			id = R.id.layoutTag;
			LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
			if (layoutTag == null) {
				break missingId;
			}

			// The root cast comes after the labelLayout and layoutTag lookups, so either of those
			// being missing is reported before a non-LinearLayout root fails here with
			// ClassCastException.
			LinearLayout playerContainer = (LinearLayout) rootView;

			id = R.id.playerLine;
			LinearLayout playerLine = ViewBindings.findChildViewById(rootView, id);
			if (playerLine == null) {
				break missingId;
			}

			id = R.id.playerName;
			TextView playerName = ViewBindings.findChildViewById(rootView, id);
			if (playerName == null) {
				break missingId;
			}

			id = R.id.playerRank;
			TextView playerRank = ViewBindings.findChildViewById(rootView, id);
			if (playerRank == null) {
				break missingId;
			}

			id = R.id.playerTeam;
			TextView playerTeam = ViewBindings.findChildViewById(rootView, id);
			if (playerTeam == null) {
				break missingId;
			}

			// The root goes in as both rootView and playerContainer, so getRoot() and the
			// playerContainer field are one object.
			return new FragmentRankingsPlayerBinding((LinearLayout) rootView, labelLayout, layoutTag, playerContainer,
					playerLine, playerName, playerRank, playerTeam);
		}
		// Reached only after a break; the full resource name of the missing ID goes into the
		// exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
