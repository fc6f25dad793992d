/*
 * Gives typed, final handles to 71 views of the activity_simulator layout and to its
 * RelativeLayout root, so callers reach widgets without calling findViewById themselves. Both
 * inflate overloads end in bind, which looks up each required ID below the root in a fixed order
 * and then passes all results to the private constructor. The first ID that finds no view stops
 * the lookups and raises a NullPointerException naming that resource. Because of this, no instance
 * ever exists with a null field. After construction the object holds no other state, and none of
 * its references can be reassigned.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.evdenor.android.ui.FPHorizontalScrollView;
import com.evdenor.android.ui.SimulatorScrollView;
import com.google.android.gms.ads.AdView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, since the constructor is private and both inflate overloads end
 * in bind. The class is final, and each public field has exactly one matching lookup in bind.
 */
public final class ActivitySimulatorBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, kept as a RelativeLayout. bind casts it only after all 71 child
   * lookups succeed, so a root of another class fails with ClassCastException rather than with the
   * missing-ID error.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Marked non-null because bind reaches the constructor only after the lookup for this field's ID
   * has returned a view; the same holds for every public field below.
   */
  @NonNull
  public final TextView actionLabel1;

  @NonNull
  public final TextView actionLabel2;

  /**
   * Ad banner view from Google Mobile Ads. Nothing in this class loads an ad into it or forwards
   * lifecycle calls to it; it is only located and stored.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout adViewSeparator;

  @NonNull
  public final LinearLayout analyzerBottomButtons;

  @NonNull
  public final RelativeLayout analyzerCover;

  @NonNull
  public final RelativeLayout analyzerLayout;

  @NonNull
  public final LinearLayout bottomTabs;

  @NonNull
  public final Button btdDetailedAnalysis;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button buttonAutopick;

  /**
   * Despite the button prefix this is a TextView, as are buttonRankings and buttonSort, while
   * buttonDraftLog, buttonPickPredictor, buttonPlayers and buttonRosters are ImageViews. Code that
   * needs Button methods cannot use these fields as Buttons.
   */
  @NonNull
  public final TextView buttonAvailability;

  @NonNull
  public final ImageView buttonDraftLog;

  @NonNull
  public final ImageView buttonPickPredictor;

  @NonNull
  public final ImageView buttonPlayers;

  @NonNull
  public final TextView buttonRankings;

  /**
   * Typed as ImageButton, unlike the Button-typed btnClose, buttonAutopick and buttonRevert.
   * Changing a widget's class in the layout also requires changing the field type here, or the
   * typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton buttonRefresh;

  @NonNull
  public final Button buttonRevert;

  @NonNull
  public final ImageView buttonRosters;

  @NonNull
  public final TextView buttonSort;

  @NonNull
  public final TextView byeHeaderTv;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final LinearLayout csHeader;

  @NonNull
  public final Spinner csSpinner;

  @NonNull
  public final LinearLayout draftLogLayout;

  @NonNull
  public final TextView draftLogNoPlayers;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final ImageButton imgSort;

  @NonNull
  public final LinearLayout layoutPlayers;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView linkHideTaken;

  @NonNull
  public final TextView linkShowTaken;

  /**
   * listDraftLog and listDraftLogModal are separate ListViews under different IDs, so an adapter
   * or data change applied to one does not reach the other.
   */
  @NonNull
  public final ListView listDraftLog;

  @NonNull
  public final ListView listDraftLogModal;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView noInternetTv;

  @NonNull
  public final RelativeLayout pickAnimationModal;

  @NonNull
  public final TextView pickAnimationTitle;

  @NonNull
  public final LinearLayout pickPredictorBtnLL;

  /**
   * A Space draws nothing, so through this handle only its size, layout params or visibility have
   * any effect on screen.
   */
  @NonNull
  public final Space pickPredictorBtnSpace;

  @NonNull
  public final LinearLayout pickPredictorLayout;

  /**
   * CircleImageView is an ImageView subclass from a third-party library, so the standard ImageView
   * setters apply to it.
   */
  @NonNull
  public final CircleImageView playerDraftedIv;

  @NonNull
  public final LinearLayout playerDraftedLl;

  @NonNull
  public final TextView playerDraftedTv;

  /**
   * Typed as the app's own SimulatorScrollView. Its lookup in bind casts to that class, so the
   * layout must declare this type, or a subclass of it, for this ID.
   */
  @NonNull
  public final SimulatorScrollView playerQueueLayout;

  /**
   * An AutoCompleteTextView shows suggestions only from an adapter set on it, and nothing in this
   * class sets one.
   */
  @NonNull
  public final AutoCompleteTextView playerSearch;

  @NonNull
  public final RelativeLayout positionListArrowRl;

  @NonNull
  public final RelativeLayout positionListLayout;

  @NonNull
  public final LinearLayout positionLl;

  @NonNull
  public final ImageView positionRightArrow;

  /**
   * Another app-defined class; it follows the same typed-lookup rule as playerQueueLayout.
   */
  @NonNull
  public final FPHorizontalScrollView positionsScrollView;

  @NonNull
  public final LinearLayout ppHeader;

  /**
   * Nothing in this class configures this view. Its adapter, and any layout manager, must come
   * from the layout's attributes or from the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout recyclerViewHeader;

  @NonNull
  public final TextView rosterHeaderTv;

  @NonNull
  public final LinearLayout rosterView;

  @NonNull
  public final LinearLayout rostersLayout;

  @NonNull
  public final TextView scoreText;

  /**
   * The rows of this table are not bound here. Rows declared in XML or added at runtime are
   * reached through this container's children.
   */
  @NonNull
  public final TableLayout standingsTableLayout;

  @NonNull
  public final LinearLayout strengthsLayout;

  @NonNull
  public final TextView strengthsText;

  /**
   * teamSpinner, csSpinner and viewSpinner are three independent Spinners, each needing its own
   * adapter and selection listener.
   */
  @NonNull
  public final Spinner teamSpinner;

  @NonNull
  public final TextView textDraftLog;

  @NonNull
  public final TextView textPickPredictor;

  @NonNull
  public final TextView textPlayers;

  @NonNull
  public final TextView textRosters;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView viewColumnTV;

  @NonNull
  public final Spinner viewSpinner;

  @NonNull
  public final LinearLayout weaknessesLayout;

  @NonNull
  public final TextView weaknessesText;

  /**
   * Only assigns fields and does no lookups or checks of its own. Its non-null promise therefore
   * rests entirely on bind, which is its sole caller.
   */
  private ActivitySimulatorBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionLabel1,
      @NonNull TextView actionLabel2, @NonNull AdView adView, @NonNull LinearLayout adViewSeparator,
      @NonNull LinearLayout analyzerBottomButtons, @NonNull RelativeLayout analyzerCover,
      @NonNull RelativeLayout analyzerLayout, @NonNull LinearLayout bottomTabs,
      @NonNull Button btdDetailedAnalysis, @NonNull Button btnClose, @NonNull Button buttonAutopick,
      @NonNull TextView buttonAvailability, @NonNull ImageView buttonDraftLog,
      @NonNull ImageView buttonPickPredictor, @NonNull ImageView buttonPlayers,
      @NonNull TextView buttonRankings, @NonNull ImageButton buttonRefresh,
      @NonNull Button buttonRevert, @NonNull ImageView buttonRosters, @NonNull TextView buttonSort,
      @NonNull TextView byeHeaderTv, @NonNull ImageView clockImage, @NonNull LinearLayout csHeader,
      @NonNull Spinner csSpinner, @NonNull LinearLayout draftLogLayout,
      @NonNull TextView draftLogNoPlayers, @NonNull TextView gradeText,
      @NonNull ImageButton imgSort, @NonNull LinearLayout layoutPlayers,
      @NonNull LinearLayout linearLayout, @NonNull TextView linkHideTaken,
      @NonNull TextView linkShowTaken, @NonNull ListView listDraftLog,
      @NonNull ListView listDraftLogModal, @NonNull LinearLayout llSearch,
      @NonNull TextView noInternetTv, @NonNull RelativeLayout pickAnimationModal,
      @NonNull TextView pickAnimationTitle, @NonNull LinearLayout pickPredictorBtnLL,
      @NonNull Space pickPredictorBtnSpace, @NonNull LinearLayout pickPredictorLayout,
      @NonNull CircleImageView playerDraftedIv, @NonNull LinearLayout playerDraftedLl,
      @NonNull TextView playerDraftedTv, @NonNull SimulatorScrollView playerQueueLayout,
      @NonNull AutoCompleteTextView playerSearch, @NonNull RelativeLayout positionListArrowRl,
      @NonNull RelativeLayout positionListLayout, @NonNull LinearLayout positionLl,
      @NonNull ImageView positionRightArrow, @NonNull FPHorizontalScrollView positionsScrollView,
      @NonNull LinearLayout ppHeader, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout recyclerViewHeader, @NonNull TextView rosterHeaderTv,
      @NonNull LinearLayout rosterView, @NonNull LinearLayout rostersLayout,
      @NonNull TextView scoreText, @NonNull TableLayout standingsTableLayout,
      @NonNull LinearLayout strengthsLayout, @NonNull TextView strengthsText,
      @NonNull Spinner teamSpinner, @NonNull TextView textDraftLog,
      @NonNull TextView textPickPredictor, @NonNull TextView textPlayers,
      @NonNull TextView textRosters, @NonNull TextView tvSort, @NonNull TextView viewColumnTV,
      @NonNull Spinner viewSpinner, @NonNull LinearLayout weaknessesLayout,
      @NonNull TextView weaknessesText) {
    // Every parameter is a distinct name matching a field, so reordering these assignment lines
    // changes nothing. Reordering the parameters, however, requires matching the argument list in
    // bind.
    this.rootView = rootView;
    this.actionLabel1 = actionLabel1;
    this.actionLabel2 = actionLabel2;
    this.adView = adView;
    this.adViewSeparator = adViewSeparator;
    this.analyzerBottomButtons = analyzerBottomButtons;
    this.analyzerCover = analyzerCover;
    this.analyzerLayout = analyzerLayout;
    this.bottomTabs = bottomTabs;
    this.btdDetailedAnalysis = btdDetailedAnalysis;
    this.btnClose = btnClose;
    this.buttonAutopick = buttonAutopick;
    this.buttonAvailability = buttonAvailability;
    this.buttonDraftLog = buttonDraftLog;
    this.buttonPickPredictor = buttonPickPredictor;
    this.buttonPlayers = buttonPlayers;
    this.buttonRankings = buttonRankings;
    this.buttonRefresh = buttonRefresh;
    this.buttonRevert = buttonRevert;
    this.buttonRosters = buttonRosters;
    this.buttonSort = buttonSort;
    this.byeHeaderTv = byeHeaderTv;
    this.clockImage = clockImage;
    this.csHeader = csHeader;
    this.csSpinner = csSpinner;
    this.draftLogLayout = draftLogLayout;
    this.draftLogNoPlayers = draftLogNoPlayers;
    this.gradeText = gradeText;
    this.imgSort = imgSort;
    this.layoutPlayers = layoutPlayers;
    this.linearLayout = linearLayout;
    this.linkHideTaken = linkHideTaken;
    this.linkShowTaken = linkShowTaken;
    this.listDraftLog = listDraftLog;
    this.listDraftLogModal = listDraftLogModal;
    this.llSearch = llSearch;
    this.noInternetTv = noInternetTv;
    this.pickAnimationModal = pickAnimationModal;
    this.pickAnimationTitle = pickAnimationTitle;
    this.pickPredictorBtnLL = pickPredictorBtnLL;
    this.pickPredictorBtnSpace = pickPredictorBtnSpace;
    this.pickPredictorLayout = pickPredictorLayout;
    this.playerDraftedIv = playerDraftedIv;
    this.playerDraftedLl = playerDraftedLl;
    this.playerDraftedTv = playerDraftedTv;
    this.playerQueueLayout = playerQueueLayout;
    this.playerSearch = playerSearch;
    this.positionListArrowRl = positionListArrowRl;
    this.positionListLayout = positionListLayout;
    this.positionLl = positionLl;
    this.positionRightArrow = positionRightArrow;
    this.positionsScrollView = positionsScrollView;
    this.ppHeader = ppHeader;
    this.recyclerView = recyclerView;
    this.recyclerViewHeader = recyclerViewHeader;
    this.rosterHeaderTv = rosterHeaderTv;
    this.rosterView = rosterView;
    this.rostersLayout = rostersLayout;
    this.scoreText = scoreText;
    this.standingsTableLayout = standingsTableLayout;
    this.strengthsLayout = strengthsLayout;
    this.strengthsText = strengthsText;
    this.teamSpinner = teamSpinner;
    this.textDraftLog = textDraftLog;
    this.textPickPredictor = textPickPredictor;
    this.textPlayers = textPlayers;
    this.textRosters = textRosters;
    this.tvSort = tvSort;
    this.viewColumnTV = viewColumnTV;
    this.viewSpinner = viewSpinner;
    this.weaknessesLayout = weaknessesLayout;
    this.weaknessesText = weaknessesText;
  }

  /**
   * Returns the same view that was passed to bind on every call, already narrowed to
   * RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and without attaching. The root gets no
   * LayoutParams generated from a parent, so its own layout width and height attributes do not
   * take effect until it is added to one.
   */
  @NonNull
  public static ActivitySimulatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the returned root is
    // the layout's own top view rather than the parent. Passing parent still lets the inflater
    // build matching LayoutParams from it.
    View root = inflater.inflate(R.layout.activity_simulator, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; with a null parent this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required ID fails the same way whether
    // its views were inflated here or supplied by the caller.
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree, not only one from inflate. Every required ID must sit
   * below rootView, and the root must be a RelativeLayout.
   */
  @NonNull
  public static ActivitySimulatorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed; the error message below reads it.
    int id;
    // Labeled block used as an early exit: each failed lookup breaks out, skipping the constructor
    // call and landing on the error path. Locals declared inside go out of scope after the block,
    // which is why the constructor call sits at its end.
    missingId: {
      // Each step sets id before its lookup, so id always names the most recent attempt. The
      // lookups run in this fixed order, so only the first missing ID is ever reported.
      id = R.id.actionLabel1;
      // findChildViewById searches the views below rootView and returns null when none has this
      // ID. The result is cast to the declared local type, so a view with this ID but an
      // incompatible class throws ClassCastException here instead of breaking out.
      TextView actionLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel1 == null) {
        break missingId;
      }

      id = R.id.actionLabel2;
      TextView actionLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel2 == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adViewSeparator;
      LinearLayout adViewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (adViewSeparator == null) {
        break missingId;
      }

      id = R.id.analyzer_bottom_buttons;
      LinearLayout analyzerBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (analyzerBottomButtons == null) {
        break missingId;
      }

      id = R.id.analyzer_cover;
      RelativeLayout analyzerCover = ViewBindings.findChildViewById(rootView, id);
      if (analyzerCover == null) {
        break missingId;
      }

      id = R.id.analyzerLayout;
      RelativeLayout analyzerLayout = ViewBindings.findChildViewById(rootView, id);
      if (analyzerLayout == null) {
        break missingId;
      }

      id = R.id.bottomTabs;
      LinearLayout bottomTabs = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabs == null) {
        break missingId;
      }

      id = R.id.btdDetailedAnalysis;
      Button btdDetailedAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btdDetailedAnalysis == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Field names are camel case even when the resource ID uses underscores, as with
      // button_autopick here. Searching the code for a field name will therefore not find the ID's
      // own spelling.
      id = R.id.button_autopick;
      Button buttonAutopick = ViewBindings.findChildViewById(rootView, id);
      if (buttonAutopick == null) {
        break missingId;
      }

      id = R.id.buttonAvailability;
      TextView buttonAvailability = ViewBindings.findChildViewById(rootView, id);
      if (buttonAvailability == null) {
        break missingId;
      }

      id = R.id.buttonDraftLog;
      ImageView buttonDraftLog = ViewBindings.findChildViewById(rootView, id);
      if (buttonDraftLog == null) {
        break missingId;
      }

      id = R.id.buttonPickPredictor;
      ImageView buttonPickPredictor = ViewBindings.findChildViewById(rootView, id);
      if (buttonPickPredictor == null) {
        break missingId;
      }

      id = R.id.buttonPlayers;
      ImageView buttonPlayers = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayers == null) {
        break missingId;
      }

      id = R.id.buttonRankings;
      TextView buttonRankings = ViewBindings.findChildViewById(rootView, id);
      if (buttonRankings == null) {
        break missingId;
      }

      id = R.id.buttonRefresh;
      ImageButton buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.button_revert;
      Button buttonRevert = ViewBindings.findChildViewById(rootView, id);
      if (buttonRevert == null) {
        break missingId;
      }

      id = R.id.buttonRosters;
      ImageView buttonRosters = ViewBindings.findChildViewById(rootView, id);
      if (buttonRosters == null) {
        break missingId;
      }

      id = R.id.buttonSort;
      TextView buttonSort = ViewBindings.findChildViewById(rootView, id);
      if (buttonSort == null) {
        break missingId;
      }

      id = R.id.bye_header_tv;
      TextView byeHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (byeHeaderTv == null) {
        break missingId;
      }

      id = R.id.clock_image;
      ImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.csHeader;
      LinearLayout csHeader = ViewBindings.findChildViewById(rootView, id);
      if (csHeader == null) {
        break missingId;
      }

      id = R.id.csSpinner;
      Spinner csSpinner = ViewBindings.findChildViewById(rootView, id);
      if (csSpinner == null) {
        break missingId;
      }

      id = R.id.draftLogLayout;
      LinearLayout draftLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (draftLogLayout == null) {
        break missingId;
      }

      id = R.id.draft_log_no_players;
      TextView draftLogNoPlayers = ViewBindings.findChildViewById(rootView, id);
      if (draftLogNoPlayers == null) {
        break missingId;
      }

      id = R.id.gradeText;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.imgSort;
      ImageButton imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.layoutPlayers;
      LinearLayout layoutPlayers = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayers == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linkHideTaken;
      TextView linkHideTaken = ViewBindings.findChildViewById(rootView, id);
      if (linkHideTaken == null) {
        break missingId;
      }

      id = R.id.linkShowTaken;
      TextView linkShowTaken = ViewBindings.findChildViewById(rootView, id);
      if (linkShowTaken == null) {
        break missingId;
      }

      id = R.id.listDraftLog;
      ListView listDraftLog = ViewBindings.findChildViewById(rootView, id);
      if (listDraftLog == null) {
        break missingId;
      }

      id = R.id.listDraftLogModal;
      ListView listDraftLogModal = ViewBindings.findChildViewById(rootView, id);
      if (listDraftLogModal == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.noInternetTv;
      TextView noInternetTv = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTv == null) {
        break missingId;
      }

      id = R.id.pickAnimationModal;
      RelativeLayout pickAnimationModal = ViewBindings.findChildViewById(rootView, id);
      if (pickAnimationModal == null) {
        break missingId;
      }

      id = R.id.pickAnimationTitle;
      TextView pickAnimationTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickAnimationTitle == null) {
        break missingId;
      }

      id = R.id.pickPredictorBtnLL;
      LinearLayout pickPredictorBtnLL = ViewBindings.findChildViewById(rootView, id);
      if (pickPredictorBtnLL == null) {
        break missingId;
      }

      id = R.id.pickPredictorBtnSpace;
      Space pickPredictorBtnSpace = ViewBindings.findChildViewById(rootView, id);
      if (pickPredictorBtnSpace == null) {
        break missingId;
      }

      id = R.id.pickPredictorLayout;
      LinearLayout pickPredictorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickPredictorLayout == null) {
        break missingId;
      }

      id = R.id.player_drafted_iv;
      CircleImageView playerDraftedIv = ViewBindings.findChildViewById(rootView, id);
      if (playerDraftedIv == null) {
        break missingId;
      }

      id = R.id.player_drafted_ll;
      LinearLayout playerDraftedLl = ViewBindings.findChildViewById(rootView, id);
      if (playerDraftedLl == null) {
        break missingId;
      }

      id = R.id.player_drafted_tv;
      TextView playerDraftedTv = ViewBindings.findChildViewById(rootView, id);
      if (playerDraftedTv == null) {
        break missingId;
      }

      // The lookup's return type is inferred from the declared local, so the SimulatorScrollView
      // type here, not the ID, fixes the expected class.
      id = R.id.playerQueueLayout;
      SimulatorScrollView playerQueueLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerQueueLayout == null) {
        break missingId;
      }

      id = R.id.playerSearch;
      AutoCompleteTextView playerSearch = ViewBindings.findChildViewById(rootView, id);
      if (playerSearch == null) {
        break missingId;
      }

      id = R.id.position_list_arrow_rl;
      RelativeLayout positionListArrowRl = ViewBindings.findChildViewById(rootView, id);
      if (positionListArrowRl == null) {
        break missingId;
      }

      id = R.id.position_list_layout;
      RelativeLayout positionListLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionListLayout == null) {
        break missingId;
      }

      id = R.id.position_ll;
      LinearLayout positionLl = ViewBindings.findChildViewById(rootView, id);
      if (positionLl == null) {
        break missingId;
      }

      id = R.id.position_right_arrow;
      ImageView positionRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (positionRightArrow == null) {
        break missingId;
      }

      id = R.id.positions_scroll_view;
      // Same typed lookup for the app's FPHorizontalScrollView; a plain HorizontalScrollView under
      // this ID would fail the cast.
      FPHorizontalScrollView positionsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (positionsScrollView == null) {
        break missingId;
      }

      id = R.id.ppHeader;
      LinearLayout ppHeader = ViewBindings.findChildViewById(rootView, id);
      if (ppHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewHeader;
      LinearLayout recyclerViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHeader == null) {
        break missingId;
      }

      id = R.id.roster_header_tv;
      TextView rosterHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (rosterHeaderTv == null) {
        break missingId;
      }

      id = R.id.rosterView;
      LinearLayout rosterView = ViewBindings.findChildViewById(rootView, id);
      if (rosterView == null) {
        break missingId;
      }

      id = R.id.rostersLayout;
      LinearLayout rostersLayout = ViewBindings.findChildViewById(rootView, id);
      if (rostersLayout == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.standingsTableLayout;
      TableLayout standingsTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (standingsTableLayout == null) {
        break missingId;
      }

      id = R.id.strengthsLayout;
      LinearLayout strengthsLayout = ViewBindings.findChildViewById(rootView, id);
      if (strengthsLayout == null) {
        break missingId;
      }

      id = R.id.strengthsText;
      TextView strengthsText = ViewBindings.findChildViewById(rootView, id);
      if (strengthsText == null) {
        break missingId;
      }

      id = R.id.teamSpinner;
      Spinner teamSpinner = ViewBindings.findChildViewById(rootView, id);
      if (teamSpinner == null) {
        break missingId;
      }

      id = R.id.textDraftLog;
      TextView textDraftLog = ViewBindings.findChildViewById(rootView, id);
      if (textDraftLog == null) {
        break missingId;
      }

      id = R.id.textPickPredictor;
      TextView textPickPredictor = ViewBindings.findChildViewById(rootView, id);
      if (textPickPredictor == null) {
        break missingId;
      }

      id = R.id.textPlayers;
      TextView textPlayers = ViewBindings.findChildViewById(rootView, id);
      if (textPlayers == null) {
        break missingId;
      }

      id = R.id.textRosters;
      TextView textRosters = ViewBindings.findChildViewById(rootView, id);
      if (textRosters == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.viewColumnTV;
      TextView viewColumnTV = ViewBindings.findChildViewById(rootView, id);
      if (viewColumnTV == null) {
        break missingId;
      }

      id = R.id.viewSpinner;
      Spinner viewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (viewSpinner == null) {
        break missingId;
      }

      id = R.id.weaknessesLayout;
      LinearLayout weaknessesLayout = ViewBindings.findChildViewById(rootView, id);
      if (weaknessesLayout == null) {
        break missingId;
      }

      // Last required ID. Passing this check means all 71 lookups returned views.
      id = R.id.weaknessesText;
      TextView weaknessesText = ViewBindings.findChildViewById(rootView, id);
      if (weaknessesText == null) {
        break missingId;
      }

      // Runs only when no lookup broke out, so every argument is non-null. The cast of rootView is
      // the last check and throws ClassCastException if the root is not a RelativeLayout.
      // Arguments must stay in the constructor's parameter order, because many adjacent ones share
      // a type and a swap would still compile.
      return new ActivitySimulatorBinding((RelativeLayout) rootView, actionLabel1, actionLabel2,
          adView, adViewSeparator, analyzerBottomButtons, analyzerCover, analyzerLayout, bottomTabs,
          btdDetailedAnalysis, btnClose, buttonAutopick, buttonAvailability, buttonDraftLog,
          buttonPickPredictor, buttonPlayers, buttonRankings, buttonRefresh, buttonRevert,
          buttonRosters, buttonSort, byeHeaderTv, clockImage, csHeader, csSpinner, draftLogLayout,
          draftLogNoPlayers, gradeText, imgSort, layoutPlayers, linearLayout, linkHideTaken,
          linkShowTaken, listDraftLog, listDraftLogModal, llSearch, noInternetTv, pickAnimationModal,
          pickAnimationTitle, pickPredictorBtnLL, pickPredictorBtnSpace, pickPredictorLayout,
          playerDraftedIv, playerDraftedLl, playerDraftedTv, playerQueueLayout, playerSearch,
          positionListArrowRl, positionListLayout, positionLl, positionRightArrow,
          positionsScrollView, ppHeader, recyclerView, recyclerViewHeader, rosterHeaderTv,
          rosterView, rostersLayout, scoreText, standingsTableLayout, strengthsLayout, strengthsText,
          teamSpinner, textDraftLog, textPickPredictor, textPlayers, textRosters, tvSort,
          viewColumnTV, viewSpinner, weaknessesLayout, weaknessesText);
    }
    // Reached only through a break, with id holding the ID of the failed lookup; getResourceName
    // turns it into the package:type/entry form. Example: if the layout has csHeader but no
    // csSpinner, the lookups succeed through csHeader, id becomes R.id.csSpinner, that lookup
    // returns null, and the message ends with the full csSpinner resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so callers are not forced to catch it. It is
    // thrown before any binding object exists, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
