/*
 * Binds the views of the fragment_queued_player_narrow layout to typed fields. The inflate
 * overloads inflate the layout and pass its root to bind, which looks up each child view by ID,
 * takes the root itself as cardView, and constructs the binding only after every lookup succeeds.
 * If any ID has no match, bind throws a NullPointerException naming the first missing ID in lookup
 * order, so a returned binding has every field set.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.evdenor.android.ui.FPHorizontalScrollView;

/**
 * Link to the layout file <code>R.layout.fragment_queued_player_narrow.xml</code>
 */
public final class FragmentQueuedPlayerNarrowBinding implements ViewBinding {
	/**
	 * Returned by getRoot and the same object as cardView, since bind passes the cast root for
	 * both.
	 */
	@NonNull
	private final CardView rootView;

	/**
	 * Found by ID in bind, and it must be an ImageView; a view with this ID of another type fails
	 * with ClassCastException during binding.
	 */
	@NonNull
	public final ImageView btnClose;

	/**
	 * The layout root itself, obtained by a cast in bind rather than by an ID lookup.
	 */
	@NonNull
	public final CardView cardView;

	@NonNull
	public final ImageButton draftButton;

	@NonNull
	public final FPHorizontalScrollView horizontalScrollview;

	@NonNull
	public final ImageView infoIcon;

	@NonNull
	public final LinearLayout layoutTag;

	@NonNull
	public final LinearLayout playerInfoLayout;

	@NonNull
	public final TextView tvFifth;

	@NonNull
	public final TextView tvFirst;

	@NonNull
	public final TextView tvFourth;

	@NonNull
	public final TextView tvName;

	@NonNull
	public final TextView tvPos;

	@NonNull
	public final TextView tvSecond;

	@NonNull
	public final TextView tvSeventh;

	@NonNull
	public final TextView tvSixth;

	@NonNull
	public final TextView tvTeam;

	@NonNull
	public final TextView tvThird;

	@NonNull
	public final TextView votePercent;

	/**
	 * Private, so only bind creates instances, after checking each view for null; arguments are
	 * positional and many share a type, so their order must match the fields.
	 */
	private FragmentQueuedPlayerNarrowBinding(@NonNull CardView rootView, @NonNull ImageView btnClose,
			@NonNull CardView cardView, @NonNull ImageButton draftButton,
			@NonNull FPHorizontalScrollView horizontalScrollview, @NonNull ImageView infoIcon,
			@NonNull LinearLayout layoutTag, @NonNull LinearLayout playerInfoLayout, @NonNull TextView tvFifth,
			@NonNull TextView tvFirst, @NonNull TextView tvFourth, @NonNull TextView tvName, @NonNull TextView tvPos,
			@NonNull TextView tvSecond, @NonNull TextView tvSeventh, @NonNull TextView tvSixth,
			@NonNull TextView tvTeam, @NonNull TextView tvThird, @NonNull TextView votePercent) {
		this.rootView = rootView;
		this.btnClose = btnClose;
		this.cardView = cardView;
		this.draftButton = draftButton;
		this.horizontalScrollview = horizontalScrollview;
		this.infoIcon = infoIcon;
		this.layoutTag = layoutTag;
		this.playerInfoLayout = playerInfoLayout;
		this.tvFifth = tvFifth;
		this.tvFirst = tvFirst;
		this.tvFourth = tvFourth;
		this.tvName = tvName;
		this.tvPos = tvPos;
		this.tvSecond = tvSecond;
		this.tvSeventh = tvSeventh;
		this.tvSixth = tvSixth;
		this.tvTeam = tvTeam;
		this.tvThird = tvThird;
		this.votePercent = votePercent;
	}

	/**
	 * Narrows the View return type of ViewBinding to CardView.
	 */
	@Override
	@NonNull
	public CardView getRoot() {
		return rootView;
	}

	/**
	 * Inflates without a parent and without attaching; the caller is left to place the root in a
	 * container.
	 */
	@NonNull
	public static FragmentQueuedPlayerNarrowBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * A true attachToParent needs a non-null parent, because addView is called on it directly.
	 */
	@NonNull
	public static FragmentQueuedPlayerNarrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflating with false and attaching below keeps the new root as the view to bind, while a
		// given parent still supplies matching layout params.
		View root = inflater.inflate(R.layout.fragment_queued_player_narrow, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// Binding comes after any attach, so it sees the same tree in both cases.
		return bind(root);
	}

	@NonNull
	public static FragmentQueuedPlayerNarrowBinding bind(@NonNull View rootView) {
		// On the first missing view, break out and report its ID.
		int id;
		// id always holds the ID being looked up, so a break out of this labeled block leaves it
		// naming the first view that was not found.
		missingId:
		{
			id = R.id.btnClose;
			// findChildViewById searches only the root's descendants and returns null when nothing
			// matches, which triggers the break.
			ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
			if (btnClose == null) {
				break missingId;
			}

			// The root cast comes only after btnClose is found, so a missing btnClose is reported
			// even when the root is not a CardView; otherwise a non-CardView root fails here with
			// ClassCastException.
			CardView cardView = (CardView) rootView;

			id = R.id.draftButton;
			ImageButton draftButton = ViewBindings.findChildViewById(rootView, id);
			if (draftButton == null) {
				break missingId;
			}

			id = R.id.horizontal_scrollview;
			FPHorizontalScrollView horizontalScrollview = ViewBindings.findChildViewById(rootView, id);
			if (horizontalScrollview == null) {
				break missingId;
			}

			id = R.id.infoIcon;
			ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
			if (infoIcon == null) {
				break missingId;
			}

			id = R.id.layoutTag;
			LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
			if (layoutTag == null) {
				break missingId;
			}

			id = R.id.player_info_layout;
			LinearLayout playerInfoLayout = ViewBindings.findChildViewById(rootView, id);
			if (playerInfoLayout == null) {
				break missingId;
			}

			id = R.id.tvFifth;
			TextView tvFifth = ViewBindings.findChildViewById(rootView, id);
			if (tvFifth == null) {
				break missingId;
			}

			id = R.id.tvFirst;
			TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
			if (tvFirst == null) {
				break missingId;
			}

			id = R.id.tvFourth;
			TextView tvFourth = ViewBindings.findChildViewById(rootView, id);
			if (tvFourth == null) {
				break missingId;
			}

			id = R.id.tvName;
			TextView tvName = ViewBindings.findChildViewById(rootView, id);
			if (tvName == null) {
				break missingId;
			}

			id = R.id.tvPos;
			TextView tvPos = ViewBindings.findChildViewById(rootView, id);
			if (tvPos == null) {
				break missingId;
			}

			id = R.id.tvSecond;
			TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
			if (tvSecond == null) {
				break missingId;
			}

			id = R.id.tvSeventh;
			TextView tvSeventh = ViewBindings.findChildViewById(rootView, id);
			if (tvSeventh == null) {
				break missingId;
			}

			id = R.id.tvSixth;
			TextView tvSixth = ViewBindings.findChildViewById(rootView, id);
			if (tvSixth == null) {
				break missingId;
			}

			id = R.id.tvTeam;
			TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
			if (tvTeam == null) {
				break missingId;
			}

			id = R.id.tvThird;
			TextView tvThird = ViewBindings.findChildViewById(rootView, id);
			if (tvThird == null) {
				break missingId;
			}

			id = R.id.votePercent;
			TextView votePercent = ViewBindings.findChildViewById(rootView, id);
			if (votePercent == null) {
				break missingId;
			}

			// The root is passed both as rootView and as cardView, so getRoot() and the cardView
			// field are one object.
			return new FragmentQueuedPlayerNarrowBinding((CardView) rootView, btnClose, cardView, draftButton,
					horizontalScrollview, infoIcon, layoutTag, playerInfoLayout, tvFifth, tvFirst, tvFourth, tvName,
					tvPos, tvSecond, tvSeventh, tvSixth, tvTeam, tvThird, votePercent);
		}
		// Reached only after a break; getResourceName turns the numeric ID into its full resource
		// name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		// The exception reaches the caller of bind or inflate; no partial binding is returned.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
