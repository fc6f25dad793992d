/*
 * Binds the views of the activity_new_simulator layout to typed, final fields so callers can reach
 * them without repeated lookups. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each required child by its R.id in a fixed order and builds the binding only
 * when every lookup succeeds. Two entries, drawerSimulator and pickPredictorLayout, are wrapped by
 * calling their own binding classes' bind on the found view. The root itself must be a
 * DrawerLayout, and it fills both rootView and drawerLayout; the first missing view stops the
 * lookups and raises a NullPointerException naming its resource ID.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final reference per view and never re-queries the hierarchy, so the fields point at
 * the views that were present when bind ran; all are set once in the private constructor and never
 * reassigned.
 */
public final class ActivityNewSimulatorBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; it is the same object as drawerLayout because
   * bind casts the root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout adViewSeparator;

  @NonNull
  public final RelativeLayout analysisGradeBackground;

  @NonNull
  public final LinearLayout analyzerBottomButtons;

  @NonNull
  public final RelativeLayout analyzerCover;

  @NonNull
  public final RelativeLayout analyzerLayout;

  @NonNull
  public final Button btdDetailedAnalysis;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageButton buttonRefresh;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final TextView clockTv;

  @NonNull
  public final RecyclerView draftTrackerRv;

  /**
   * Not looked up by ID: bind fills it by casting the root view, so it always equals rootView
   * rather than pointing at a nested drawer.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Binding for the included drawer_simulator view, built by DrawerSimulatorBinding.bind, so that
   * view's inner children are reached through this object rather than as fields here.
   */
  @NonNull
  public final DrawerSimulatorBinding drawerSimulator;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListView listDraftLogModal;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ImageView navClose;

  @NonNull
  public final ImageView navSettings;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final TextView noInternetTv;

  @NonNull
  public final RelativeLayout pickAnimationModal;

  @NonNull
  public final TextView pickAnimationTitle;

  @NonNull
  public final TextView pickPlacementTv;

  /**
   * Binding for the included pickPredictorLayout view, created with
   * FragmentSimulatorPickPredictorBinding.bind on the view found under that ID.
   */
  @NonNull
  public final FragmentSimulatorPickPredictorBinding pickPredictorLayout;

  @NonNull
  public final CircleImageView playerDraftedIv;

  @NonNull
  public final LinearLayout playerDraftedLl;

  @NonNull
  public final TextView playerDraftedTv;

  @NonNull
  public final AutoCompleteTextView playerSearch;

  @NonNull
  public final TextView roundCountTv;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final Toolbar simulatorToolbar;

  @NonNull
  public final TableLayout standingsTableLayout;

  @NonNull
  public final LinearLayout strengthsLayout;

  @NonNull
  public final TextView strengthsText;

  @NonNull
  public final LinearLayout tabBackground;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final ImageView toolbarAutodraftIcon;

  @NonNull
  public final ConstraintLayout toolbarConstraintLayout;

  @NonNull
  public final LinearLayout weaknessesLayout;

  @NonNull
  public final TextView weaknessesText;

  @NonNull
  public final WebView webView;

  private ActivityNewSimulatorBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout adViewSeparator, @NonNull RelativeLayout analysisGradeBackground,
      @NonNull LinearLayout analyzerBottomButtons, @NonNull RelativeLayout analyzerCover,
      @NonNull RelativeLayout analyzerLayout, @NonNull Button btdDetailedAnalysis,
      @NonNull Button btnClose, @NonNull ImageButton buttonRefresh, @NonNull ImageView clockImage,
      @NonNull TextView clockTv, @NonNull RecyclerView draftTrackerRv,
      @NonNull DrawerLayout drawerLayout, @NonNull DrawerSimulatorBinding drawerSimulator,
      @NonNull TextView gradeText, @NonNull LinearLayout linearLayout,
      @NonNull ListView listDraftLogModal, @NonNull LinearLayout llSearch,
      @NonNull ImageView navClose, @NonNull ImageView navSettings, @NonNull TextView navTitle,
      @NonNull TextView noInternetTv, @NonNull RelativeLayout pickAnimationModal,
      @NonNull TextView pickAnimationTitle, @NonNull TextView pickPlacementTv,
      @NonNull FragmentSimulatorPickPredictorBinding pickPredictorLayout,
      @NonNull CircleImageView playerDraftedIv, @NonNull LinearLayout playerDraftedLl,
      @NonNull TextView playerDraftedTv, @NonNull AutoCompleteTextView playerSearch,
      @NonNull TextView roundCountTv, @NonNull TextView scoreText,
      @NonNull Toolbar simulatorToolbar, @NonNull TableLayout standingsTableLayout,
      @NonNull LinearLayout strengthsLayout, @NonNull TextView strengthsText,
      @NonNull LinearLayout tabBackground, @NonNull TabLayout tabIndicator,
      @NonNull ImageView toolbarAutodraftIcon, @NonNull ConstraintLayout toolbarConstraintLayout,
      @NonNull LinearLayout weaknessesLayout, @NonNull TextView weaknessesText,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewSeparator = adViewSeparator;
    this.analysisGradeBackground = analysisGradeBackground;
    this.analyzerBottomButtons = analyzerBottomButtons;
    this.analyzerCover = analyzerCover;
    this.analyzerLayout = analyzerLayout;
    this.btdDetailedAnalysis = btdDetailedAnalysis;
    this.btnClose = btnClose;
    this.buttonRefresh = buttonRefresh;
    this.clockImage = clockImage;
    this.clockTv = clockTv;
    this.draftTrackerRv = draftTrackerRv;
    this.drawerLayout = drawerLayout;
    this.drawerSimulator = drawerSimulator;
    this.gradeText = gradeText;
    this.linearLayout = linearLayout;
    this.listDraftLogModal = listDraftLogModal;
    this.llSearch = llSearch;
    this.navClose = navClose;
    this.navSettings = navSettings;
    this.navTitle = navTitle;
    this.noInternetTv = noInternetTv;
    this.pickAnimationModal = pickAnimationModal;
    this.pickAnimationTitle = pickAnimationTitle;
    this.pickPlacementTv = pickPlacementTv;
    this.pickPredictorLayout = pickPredictorLayout;
    this.playerDraftedIv = playerDraftedIv;
    this.playerDraftedLl = playerDraftedLl;
    this.playerDraftedTv = playerDraftedTv;
    this.playerSearch = playerSearch;
    this.roundCountTv = roundCountTv;
    this.scoreText = scoreText;
    this.simulatorToolbar = simulatorToolbar;
    this.standingsTableLayout = standingsTableLayout;
    this.strengthsLayout = strengthsLayout;
    this.strengthsText = strengthsText;
    this.tabBackground = tabBackground;
    this.tabIndicator = tabIndicator;
    this.toolbarAutodraftIcon = toolbarAutodraftIcon;
    this.toolbarConstraintLayout = toolbarConstraintLayout;
    this.weaknessesLayout = weaknessesLayout;
    this.weaknessesText = weaknessesText;
    this.webView = webView;
  }

  /**
   * Fulfils ViewBinding with the DrawerLayout root; the narrower return type lets callers use
   * drawer methods on it without casting.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the layout is inflated with no parent to derive layout params
   * from and is left detached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityNewSimulatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_new_simulator and binds it; parent may be null only when attachToParent is
   * false, since attaching calls parent.addView, which throws a NullPointerException on a null
   * parent.
   */
  @NonNull
  public static ActivityNewSimulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build layout params for the root
    // while keeping it detached. Attaching is done separately below so that root stays the
    // layout's own top view rather than the parent, which bind needs for its DrawerLayout cast.
    View root = inflater.inflate(R.layout.activity_new_simulator, parent, false);
    if (attachToParent) {
      // The root is added with the layout params already derived from parent during inflation.
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so the DrawerLayout cast in bind applies to the
    // layout's top element.
    return bind(root);
  }

  /**
   * Looks up every required child of rootView in a fixed order and returns the binding only if all
   * are present. rootView must be a DrawerLayout or the cast throws ClassCastException. No view
   * here is optional, so a layout lacking any one of these IDs fails to bind.
   */
  @NonNull
  public static ActivityNewSimulatorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the ID of the failed lookup after a
    // break and can be named in the exception.
    int id;
    // Each lookup assigns id first, then breaks out of this block on null; getting through every
    // check reaches the return, so the code after the block runs only when a view is missing. For
    // example, if clock_tv is absent, the lookups from adView through clock_image succeed, id is
    // left at R.id.clock_tv, and the message names that ID.
    missingId: {
      id = R.id.adView;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when no
      // view has that ID. The result is cast to the declared type at this assignment, so a view of
      // a different class under this ID throws ClassCastException instead of breaking out.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adViewSeparator;
      LinearLayout adViewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (adViewSeparator == null) {
        break missingId;
      }

      id = R.id.analysis_grade_background;
      RelativeLayout analysisGradeBackground = ViewBindings.findChildViewById(rootView, id);
      if (analysisGradeBackground == null) {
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

      id = R.id.buttonRefresh;
      ImageButton buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.clock_image;
      ImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.clock_tv;
      TextView clockTv = ViewBindings.findChildViewById(rootView, id);
      if (clockTv == null) {
        break missingId;
      }

      id = R.id.draft_tracker_rv;
      RecyclerView draftTrackerRv = ViewBindings.findChildViewById(rootView, id);
      if (draftTrackerRv == null) {
        break missingId;
      }

      // The root is cast directly instead of being found by ID. This cast comes after the
      // draft_tracker_rv lookup, so a missing earlier view is reported before a wrong root type
      // would be.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_simulator;
      View drawerSimulator = ViewBindings.findChildViewById(rootView, id);
      if (drawerSimulator == null) {
        break missingId;
      }
      // The included view is bound through its own binding class, which does its own lookups
      // inside drawerSimulator; anything that call throws passes straight out of this method,
      // because it sits outside the null checks.
      DrawerSimulatorBinding binding_drawerSimulator = DrawerSimulatorBinding.bind(drawerSimulator);

      id = R.id.gradeText;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      id = R.id.nav_close;
      ImageView navClose = ViewBindings.findChildViewById(rootView, id);
      if (navClose == null) {
        break missingId;
      }

      id = R.id.nav_settings;
      ImageView navSettings = ViewBindings.findChildViewById(rootView, id);
      if (navSettings == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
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

      id = R.id.pick_placement_tv;
      TextView pickPlacementTv = ViewBindings.findChildViewById(rootView, id);
      if (pickPlacementTv == null) {
        break missingId;
      }

      id = R.id.pickPredictorLayout;
      View pickPredictorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickPredictorLayout == null) {
        break missingId;
      }
      // Same pattern as drawerSimulator: the view under pickPredictorLayout is found here, then
      // its inner views are bound by FragmentSimulatorPickPredictorBinding.bind.
      FragmentSimulatorPickPredictorBinding binding_pickPredictorLayout = FragmentSimulatorPickPredictorBinding.bind(pickPredictorLayout);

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

      id = R.id.playerSearch;
      AutoCompleteTextView playerSearch = ViewBindings.findChildViewById(rootView, id);
      if (playerSearch == null) {
        break missingId;
      }

      id = R.id.round_count_tv;
      TextView roundCountTv = ViewBindings.findChildViewById(rootView, id);
      if (roundCountTv == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.simulator_toolbar;
      Toolbar simulatorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simulatorToolbar == null) {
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

      id = R.id.tabBackground;
      LinearLayout tabBackground = ViewBindings.findChildViewById(rootView, id);
      if (tabBackground == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar_autodraft_icon;
      ImageView toolbarAutodraftIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAutodraftIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_constraint_layout;
      ConstraintLayout toolbarConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarConstraintLayout == null) {
        break missingId;
      }

      id = R.id.weaknessesLayout;
      LinearLayout weaknessesLayout = ViewBindings.findChildViewById(rootView, id);
      if (weaknessesLayout == null) {
        break missingId;
      }

      id = R.id.weaknessesText;
      TextView weaknessesText = ViewBindings.findChildViewById(rootView, id);
      if (weaknessesText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field, so
      // rootView and drawerLayout end up as the same instance. The argument order must match the
      // constructor's parameter list; several neighbouring parameters share a type, so a swap
      // would still compile.
      return new ActivityNewSimulatorBinding((DrawerLayout) rootView, adView, adViewSeparator,
          analysisGradeBackground, analyzerBottomButtons, analyzerCover, analyzerLayout,
          btdDetailedAnalysis, btnClose, buttonRefresh, clockImage, clockTv, draftTrackerRv,
          drawerLayout, binding_drawerSimulator, gradeText, linearLayout, listDraftLogModal,
          llSearch, navClose, navSettings, navTitle, noInternetTv, pickAnimationModal,
          pickAnimationTitle, pickPlacementTv, binding_pickPredictorLayout, playerDraftedIv,
          playerDraftedLl, playerDraftedTv, playerSearch, roundCountTv, scoreText, simulatorToolbar,
          standingsTableLayout, strengthsLayout, strengthsText, tabBackground, tabIndicator,
          toolbarAutodraftIcon, toolbarConstraintLayout, weaknessesLayout, weaknessesText, webView);
    }
    // The ID always comes from R, so it resolves to a full resource name in the form
    // package:type/entry. For example, a missing adView is reported as
    // "com.evdenor.android:id/adView".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the missing-view path gets here. The exception carries the first absent ID in lookup
    // order and later IDs are never checked, so a layout missing several views reports them one at
    // a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
