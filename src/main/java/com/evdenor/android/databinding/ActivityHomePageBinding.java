/*
 * Builds and holds typed references to the views of the activity_home_page layout, whose root is a
 * DrawerLayout. The two inflate overloads create the view tree and pass its root to bind, which
 * looks up 27 child views by ID and then hands them to the private constructor. If any lookup
 * comes back empty, bind stops at that ID and throws with the ID's resource name, so a caller
 * either gets a binding with every field set or no binding at all. Instances are immutable after
 * construction; the fields stay valid only as long as the caller keeps the inflated tree.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * Implements ViewBinding so that getRoot exposes the inflated root, while each public final field
 * gives direct typed access to one child view without further findViewById calls.
 */
public final class ActivityHomePageBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and it is the same object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView accountLevelTv;

  @NonNull
  public final TextView accountNameTv;

  @NonNull
  public final LinearLayout adminLl;

  @NonNull
  public final ImageView assistantArrow;

  @NonNull
  public final RelativeLayout assistantRow;

  @NonNull
  public final LinearLayout blueTopBar;

  @NonNull
  public final RelativeLayout cheatSheetsRow;

  @NonNull
  public final RelativeLayout contentFrame;

  /**
   * Not looked up by ID: bind fills it by casting the root view, so it is always the same instance
   * as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView feedbackTv;

  @NonNull
  public final TextView helpTv;

  @NonNull
  public final RelativeLayout leaguesRow;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView logoutBtn;

  @NonNull
  public final ImageView myLeaguesArrow;

  @NonNull
  public final ImageView myRankingsArrow;

  @NonNull
  public final Button myplaybookButton;

  @NonNull
  public final LinearLayout myplaybookRow;

  @NonNull
  public final TextView reviewTv;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final ImageButton rightImageButton;

  @NonNull
  public final TextView settingsBtn;

  /**
   * Declared as LinearLayout, so code that uses it sees only LinearLayout and View methods unless
   * it casts.
   */
  @NonNull
  public final LinearLayout startButton;

  @NonNull
  public final LinearLayout toolsLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView upgradeBtn;

  @NonNull
  public final TextView versionTv;

  /**
   * Private, so bind is the only way to get an instance; the argument order must match the order
   * bind passes the looked-up views in, because most of the parameters share a type and a swap
   * would still compile.
   */
  private ActivityHomePageBinding(@NonNull DrawerLayout rootView, @NonNull TextView accountLevelTv,
      @NonNull TextView accountNameTv, @NonNull LinearLayout adminLl,
      @NonNull ImageView assistantArrow, @NonNull RelativeLayout assistantRow,
      @NonNull LinearLayout blueTopBar, @NonNull RelativeLayout cheatSheetsRow,
      @NonNull RelativeLayout contentFrame, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView feedbackTv, @NonNull TextView helpTv, @NonNull RelativeLayout leaguesRow,
      @NonNull LinearLayout linearLayout, @NonNull TextView logoutBtn,
      @NonNull ImageView myLeaguesArrow, @NonNull ImageView myRankingsArrow,
      @NonNull Button myplaybookButton, @NonNull LinearLayout myplaybookRow,
      @NonNull TextView reviewTv, @NonNull TextView rightButton,
      @NonNull ImageButton rightImageButton, @NonNull TextView settingsBtn,
      @NonNull LinearLayout startButton, @NonNull LinearLayout toolsLayout,
      @NonNull LinearLayout topLayout, @NonNull TextView tvLoading, @NonNull TextView upgradeBtn,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.accountLevelTv = accountLevelTv;
    this.accountNameTv = accountNameTv;
    this.adminLl = adminLl;
    this.assistantArrow = assistantArrow;
    this.assistantRow = assistantRow;
    this.blueTopBar = blueTopBar;
    this.cheatSheetsRow = cheatSheetsRow;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.feedbackTv = feedbackTv;
    this.helpTv = helpTv;
    this.leaguesRow = leaguesRow;
    this.linearLayout = linearLayout;
    this.logoutBtn = logoutBtn;
    this.myLeaguesArrow = myLeaguesArrow;
    this.myRankingsArrow = myRankingsArrow;
    this.myplaybookButton = myplaybookButton;
    this.myplaybookRow = myplaybookRow;
    this.reviewTv = reviewTv;
    this.rightButton = rightButton;
    this.rightImageButton = rightImageButton;
    this.settingsBtn = settingsBtn;
    this.startButton = startButton;
    this.toolsLayout = toolsLayout;
    this.topLayout = topLayout;
    this.tvLoading = tvLoading;
    this.upgradeBtn = upgradeBtn;
    this.versionTv = versionTv;
  }

  /**
   * Returns the DrawerLayout root, for example to pass to setContentView after inflating.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached anywhere nor given layout params from
   * a parent; the caller must attach it.
   */
  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; a null
   * parent in that case fails with a NullPointerException.
   */
  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the inflater can build matching layout params, but uses false so the
    // attach step is done separately by addView below.
    View root = inflater.inflate(R.layout.activity_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a binding only if all are found; the
   * first missing view in that order is the one reported. The root must be a DrawerLayout, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityHomePageBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out to the throw after the block, skipping the return,
    // so the method has a single failure path.
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed; if, for
      // example, help_tv is missing, id equals R.id.help_tv when the exception is built.
      id = R.id.account_level_tv;
      TextView accountLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (accountLevelTv == null) {
        break missingId;
      }

      id = R.id.account_name_tv;
      TextView accountNameTv = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTv == null) {
        break missingId;
      }

      id = R.id.admin_ll;
      LinearLayout adminLl = ViewBindings.findChildViewById(rootView, id);
      if (adminLl == null) {
        break missingId;
      }

      id = R.id.assistant_arrow;
      ImageView assistantArrow = ViewBindings.findChildViewById(rootView, id);
      if (assistantArrow == null) {
        break missingId;
      }

      id = R.id.assistant_row;
      RelativeLayout assistantRow = ViewBindings.findChildViewById(rootView, id);
      if (assistantRow == null) {
        break missingId;
      }

      id = R.id.blueTopBar;
      LinearLayout blueTopBar = ViewBindings.findChildViewById(rootView, id);
      if (blueTopBar == null) {
        break missingId;
      }

      id = R.id.cheat_sheets_row;
      RelativeLayout cheatSheetsRow = ViewBindings.findChildViewById(rootView, id);
      if (cheatSheetsRow == null) {
        break missingId;
      }

      id = R.id.content_frame;
      RelativeLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Casts the root instead of searching its children; no lookup is done for this field.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.feedback_tv;
      TextView feedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTv == null) {
        break missingId;
      }

      id = R.id.help_tv;
      TextView helpTv = ViewBindings.findChildViewById(rootView, id);
      if (helpTv == null) {
        break missingId;
      }

      id = R.id.leagues_row;
      RelativeLayout leaguesRow = ViewBindings.findChildViewById(rootView, id);
      if (leaguesRow == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      TextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.my_leagues_arrow;
      ImageView myLeaguesArrow = ViewBindings.findChildViewById(rootView, id);
      if (myLeaguesArrow == null) {
        break missingId;
      }

      id = R.id.my_rankings_arrow;
      ImageView myRankingsArrow = ViewBindings.findChildViewById(rootView, id);
      if (myRankingsArrow == null) {
        break missingId;
      }

      id = R.id.myplaybook_button;
      Button myplaybookButton = ViewBindings.findChildViewById(rootView, id);
      if (myplaybookButton == null) {
        break missingId;
      }

      id = R.id.myplaybook_row;
      LinearLayout myplaybookRow = ViewBindings.findChildViewById(rootView, id);
      if (myplaybookRow == null) {
        break missingId;
      }

      id = R.id.review_tv;
      TextView reviewTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewTv == null) {
        break missingId;
      }

      id = R.id.right_button;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_image_button;
      ImageButton rightImageButton = ViewBindings.findChildViewById(rootView, id);
      if (rightImageButton == null) {
        break missingId;
      }

      id = R.id.settings_btn;
      TextView settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.start_button;
      LinearLayout startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.tools_layout;
      LinearLayout toolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolsLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.upgrade_btn;
      TextView upgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBtn == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // Every local used here has been checked as non-null, which satisfies the @NonNull
      // constructor parameters.
      return new ActivityHomePageBinding((DrawerLayout) rootView, accountLevelTv, accountNameTv,
          adminLl, assistantArrow, assistantRow, blueTopBar, cheatSheetsRow, contentFrame,
          drawerLayout, feedbackTv, helpTv, leaguesRow, linearLayout, logoutBtn, myLeaguesArrow,
          myRankingsArrow, myplaybookButton, myplaybookRow, reviewTv, rightButton, rightImageButton,
          settingsBtn, startButton, toolsLayout, topLayout, tvLoading, upgradeBtn, versionTv);
    }
    // Turns the numeric ID into its resource name, for example
    // "com.evdenor.android:id/version_tv", so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, for example "Missing required
    // view with ID: com.evdenor.android:id/version_tv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
