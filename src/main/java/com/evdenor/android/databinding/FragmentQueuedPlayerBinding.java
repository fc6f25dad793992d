/*
 * Binds the views of the fragment_queued_player layout to typed fields so callers can reach them
 * without their own lookups. Both inflate overloads turn the layout resource into a view tree and
 * pass its root to bind. bind casts the root to CardView, looks up every other view by ID in a
 * fixed order, and builds the object only once all lookups have succeeded. A missing ID stops bind
 * with a NullPointerException naming that ID, so a returned binding never holds a null view; every
 * field is final and set once in the private constructor.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.evdenor.android.ui.FPHorizontalScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Link to the layout file <code>R.layout.fragment_queued_player.xml</code>
 */
public final class FragmentQueuedPlayerBinding implements ViewBinding {
	/**
	 * Returned by getRoot; it is the same object as cardView, because bind passes the cast root
	 * for both.
	 */
	@NonNull
	private final CardView rootView;

	/**
	 * This is the layout root itself, not a child, since bind takes it by casting the root rather
	 * than by an ID lookup.
	 */
	@NonNull
	public final CardView cardView;

	@NonNull
	public final ImageButton draftButton;

	@NonNull
	public final FPHorizontalScrollView horizontalScrollview;

	@NonNull
	public final CircleImageView imageView;

	@NonNull
	public final LinearLayout layoutTag;

	@NonNull
	public final LinearLayout playerInfoLayout;

	@NonNull
	public final TextView playerTag;

	@NonNull
	public final CardView playerTagView;

	/**
	 * Each TextView from here on is found by its own ID in bind and none is optional, so a layout
	 * that lacks any one of them makes bind throw.
	 */
	@NonNull
	public final TextView tvBye;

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

	@NonNull
	public final TextView voteSubtitle;

	/**
	 * Private, so bind is the only way to build an instance and every argument has already been
	 * checked for null. Arguments must follow the field order, because many share a type and a
	 * swap would still compile.
	 */
	private FragmentQueuedPlayerBinding(@NonNull CardView rootView, @NonNull CardView cardView,
			@NonNull ImageButton draftButton, @NonNull FPHorizontalScrollView horizontalScrollview,
			@NonNull CircleImageView imageView, @NonNull LinearLayout layoutTag, @NonNull LinearLayout playerInfoLayout,
			@NonNull TextView playerTag, @NonNull CardView playerTagView, @NonNull TextView tvBye,
			@NonNull TextView tvFifth, @NonNull TextView tvFirst, @NonNull TextView tvFourth, @NonNull TextView tvName,
			@NonNull TextView tvPos, @NonNull TextView tvSecond, @NonNull TextView tvSeventh, @NonNull TextView tvSixth,
			@NonNull TextView tvTeam, @NonNull TextView tvThird, @NonNull TextView votePercent,
			@NonNull TextView voteSubtitle) {
		this.rootView = rootView;
		this.cardView = cardView;
		this.draftButton = draftButton;
		this.horizontalScrollview = horizontalScrollview;
		this.imageView = imageView;
		this.layoutTag = layoutTag;
		this.playerInfoLayout = playerInfoLayout;
		this.playerTag = playerTag;
		this.playerTagView = playerTagView;
		this.tvBye = tvBye;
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
		this.voteSubtitle = voteSubtitle;
	}

	/**
	 * Narrows the View return type of ViewBinding to CardView, so callers need no cast.
	 */
	@Override
	@NonNull
	public CardView getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent and without attaching, so the root gets no layout params from a
	 * container and the caller must add it somewhere itself.
	 */
	@NonNull
	public static FragmentQueuedPlayerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * A true attachToParent needs a non-null parent, because the view is added to it directly.
	 */
	@NonNull
	public static FragmentQueuedPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Passing false and adding the view below keeps the inflated root as the value to bind,
		// while parent, when given, still shapes the root's layout params.
		View root = inflater.inflate(R.layout.fragment_queued_player, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// Binding runs after any attach, so the lookups see the same tree either way.
		return bind(root);
	}

	@NonNull
	public static FragmentQueuedPlayerBinding bind(@NonNull View rootView) {
		// On the first missing view, break out and report its ID.
		CardView cardView = (CardView) rootView;

		// The root cast above runs before any lookup, so a root that is not a CardView fails with
		// ClassCastException rather than a missing-ID error. id always holds the ID being looked
		// up, so after a break it names the view that was not found.
		int id;
		// Any failed lookup breaks out of this block to the error code below; reaching the return
		// means every view was found.
		missingId:
		{
			id = R.id.draftButton;
			// findChildViewById searches only below the root, not the root itself, and returns
			// null on no match; a match of another type fails with ClassCastException at this
			// assignment. The lookup order decides which ID is reported: if draftButton and tvName
			// are both absent, only draftButton is named.
			ImageButton draftButton = ViewBindings.findChildViewById(rootView, id);
			if (draftButton == null) {
				break missingId;
			}

			id = R.id.horizontal_scrollview;
			FPHorizontalScrollView horizontalScrollview = ViewBindings.findChildViewById(rootView, id);
			if (horizontalScrollview == null) {
				break missingId;
			}

			id = R.id.imageView;
			CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
			if (imageView == null) {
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

			id = R.id.playerTag;
			TextView playerTag = ViewBindings.findChildViewById(rootView, id);
			if (playerTag == null) {
				break missingId;
			}

			id = R.id.playerTagView;
			CardView playerTagView = ViewBindings.findChildViewById(rootView, id);
			if (playerTagView == null) {
				break missingId;
			}

			id = R.id.tvBye;
			TextView tvBye = ViewBindings.findChildViewById(rootView, id);
			if (tvBye == null) {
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

			id = R.id.voteSubtitle;
			TextView voteSubtitle = ViewBindings.findChildViewById(rootView, id);
			if (voteSubtitle == null) {
				break missingId;
			}

			// The root goes in twice, as rootView and as cardView, so getRoot() and the cardView
			// field return one object.
			return new FragmentQueuedPlayerBinding((CardView) rootView, cardView, draftButton, horizontalScrollview,
					imageView, layoutTag, playerInfoLayout, playerTag, playerTagView, tvBye, tvFifth, tvFirst, tvFourth,
					tvName, tvPos, tvSecond, tvSeventh, tvSixth, tvTeam, tvThird, votePercent, voteSubtitle);
		}
		// Reached only through a break; getResourceName turns the numeric ID into its full
		// resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		// The exception reaches the caller of bind or inflate, and no partly filled binding is
		// returned.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
