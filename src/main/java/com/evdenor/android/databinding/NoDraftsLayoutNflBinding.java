/*
 * Binds the no_drafts_layout_nfl layout to typed fields. inflate builds the view tree, optionally
 * adds it to a parent, and hands the root to bind. bind looks up each required child by ID, in a
 * fixed order, and builds one holder whose fields are all final and set once in the private
 * constructor. Callers either inflate a new tree or bind an existing root. If a required child is
 * absent, bind throws NullPointerException naming that ID instead of returning a partially filled
 * holder.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class NoDraftsLayoutNflBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four cl_sync_* containers and the four ic_sync_* images below are found by ID under the
   * root in bind, so none of them is null once a holder exists.
   */
  @NonNull
  public final ConstraintLayout clSyncEspn;

  @NonNull
  public final ConstraintLayout clSyncNfl;

  @NonNull
  public final ConstraintLayout clSyncSleeper;

  @NonNull
  public final ConstraintLayout clSyncYahoo;

  @NonNull
  public final ImageView icSyncEspnIc;

  @NonNull
  public final ImageView icSyncNflIc;

  @NonNull
  public final ImageView icSyncSleeperIc;

  @NonNull
  public final ImageView icSyncYahooIc;

  @NonNull
  public final ImageView ivNoDraftSectionTitle;

  @NonNull
  public final ImageView ivNoDrafts;

  @NonNull
  public final ImageView ivSyncSeeAll;

  @NonNull
  public final LinearLayout llSyncLeagueBtnsRowOne;

  @NonNull
  public final LinearLayout llSyncLeagueBtnsRowTwo;

  /**
   * Same object as the private rootView, because bind casts the root into this field instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout noDraftLayoutNfl;

  @NonNull
  public final TextView tvNoDraftSectionDesc;

  /**
   * Private, so holders come only from bind, which has already found every argument; each argument
   * is stored as given.
   */
  private NoDraftsLayoutNflBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSyncEspn, @NonNull ConstraintLayout clSyncNfl,
      @NonNull ConstraintLayout clSyncSleeper, @NonNull ConstraintLayout clSyncYahoo,
      @NonNull ImageView icSyncEspnIc, @NonNull ImageView icSyncNflIc,
      @NonNull ImageView icSyncSleeperIc, @NonNull ImageView icSyncYahooIc,
      @NonNull ImageView ivNoDraftSectionTitle, @NonNull ImageView ivNoDrafts,
      @NonNull ImageView ivSyncSeeAll, @NonNull LinearLayout llSyncLeagueBtnsRowOne,
      @NonNull LinearLayout llSyncLeagueBtnsRowTwo, @NonNull ConstraintLayout noDraftLayoutNfl,
      @NonNull TextView tvNoDraftSectionDesc) {
    this.rootView = rootView;
    this.clSyncEspn = clSyncEspn;
    this.clSyncNfl = clSyncNfl;
    this.clSyncSleeper = clSyncSleeper;
    this.clSyncYahoo = clSyncYahoo;
    this.icSyncEspnIc = icSyncEspnIc;
    this.icSyncNflIc = icSyncNflIc;
    this.icSyncSleeperIc = icSyncSleeperIc;
    this.icSyncYahooIc = icSyncYahooIc;
    this.ivNoDraftSectionTitle = ivNoDraftSectionTitle;
    this.ivNoDrafts = ivNoDrafts;
    this.ivSyncSeeAll = ivSyncSeeAll;
    this.llSyncLeagueBtnsRowOne = llSyncLeagueBtnsRowOne;
    this.llSyncLeagueBtnsRowTwo = llSyncLeagueBtnsRowTwo;
    this.noDraftLayoutNfl = noDraftLayoutNfl;
    this.tvNoDraftSectionDesc = tvNoDraftSectionDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDraftsLayoutNflBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDraftsLayoutNflBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's own root, which bind
    // needs; when attachToRoot is true it would return the parent instead. The parent here only
    // supplies layout params.
    View root = inflater.inflate(R.layout.no_drafts_layout_nfl, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so the caller must pass a non-null parent in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDraftsLayoutNflBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the first required view
    // that was not found.
    int id;
    // Each lookup below breaks out of this labeled block on null, and reaching the return means
    // every required view exists. For example, if cl_sync_espn is found but cl_sync_nfl is not, id
    // stays R.id.cl_sync_nfl, the remaining lookups are skipped, and the error names cl_sync_nfl.
    missingId: {
      id = R.id.cl_sync_espn;
      ConstraintLayout clSyncEspn = ViewBindings.findChildViewById(rootView, id);
      if (clSyncEspn == null) {
        break missingId;
      }

      id = R.id.cl_sync_nfl;
      ConstraintLayout clSyncNfl = ViewBindings.findChildViewById(rootView, id);
      if (clSyncNfl == null) {
        break missingId;
      }

      id = R.id.cl_sync_sleeper;
      ConstraintLayout clSyncSleeper = ViewBindings.findChildViewById(rootView, id);
      if (clSyncSleeper == null) {
        break missingId;
      }

      id = R.id.cl_sync_yahoo;
      ConstraintLayout clSyncYahoo = ViewBindings.findChildViewById(rootView, id);
      if (clSyncYahoo == null) {
        break missingId;
      }

      id = R.id.ic_sync_espn_ic;
      ImageView icSyncEspnIc = ViewBindings.findChildViewById(rootView, id);
      if (icSyncEspnIc == null) {
        break missingId;
      }

      id = R.id.ic_sync_nfl_ic;
      ImageView icSyncNflIc = ViewBindings.findChildViewById(rootView, id);
      if (icSyncNflIc == null) {
        break missingId;
      }

      id = R.id.ic_sync_sleeper_ic;
      ImageView icSyncSleeperIc = ViewBindings.findChildViewById(rootView, id);
      if (icSyncSleeperIc == null) {
        break missingId;
      }

      id = R.id.ic_sync_yahoo_ic;
      ImageView icSyncYahooIc = ViewBindings.findChildViewById(rootView, id);
      if (icSyncYahooIc == null) {
        break missingId;
      }

      id = R.id.iv_no_draft_section_title;
      ImageView ivNoDraftSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDraftSectionTitle == null) {
        break missingId;
      }

      id = R.id.iv_no_drafts;
      ImageView ivNoDrafts = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDrafts == null) {
        break missingId;
      }

      id = R.id.iv_sync_see_all;
      ImageView ivSyncSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncSeeAll == null) {
        break missingId;
      }

      id = R.id.ll_sync_league_btns_row_one;
      LinearLayout llSyncLeagueBtnsRowOne = ViewBindings.findChildViewById(rootView, id);
      if (llSyncLeagueBtnsRowOne == null) {
        break missingId;
      }

      id = R.id.ll_sync_league_btns_row_two;
      LinearLayout llSyncLeagueBtnsRowTwo = ViewBindings.findChildViewById(rootView, id);
      if (llSyncLeagueBtnsRowTwo == null) {
        break missingId;
      }

      // Reuses the root itself rather than looking it up, so this field can never trigger the
      // missing-ID path; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout noDraftLayoutNfl = (ConstraintLayout) rootView;

      id = R.id.tv_no_draft_section_desc;
      TextView tvNoDraftSectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDraftSectionDesc == null) {
        break missingId;
      }

      // Casting rootView again fills the private root field, so the root and noDraftLayoutNfl
      // refer to one object.
      return new NoDraftsLayoutNflBinding((ConstraintLayout) rootView, clSyncEspn, clSyncNfl,
          clSyncSleeper, clSyncYahoo, icSyncEspnIc, icSyncNflIc, icSyncSleeperIc, icSyncYahooIc,
          ivNoDraftSectionTitle, ivNoDrafts, ivSyncSeeAll, llSyncLeagueBtnsRowOne,
          llSyncLeagueBtnsRowTwo, noDraftLayoutNfl, tvNoDraftSectionDesc);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
