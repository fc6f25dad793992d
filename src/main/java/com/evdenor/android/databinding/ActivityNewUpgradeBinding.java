/*
 * Inflates the activity_new_upgrade layout, or wraps a view already inflated from it, and exposes
 * each required descendant as a typed final field alongside the root RelativeLayout. Both inflate
 * overloads end in bind, which looks every view up by its ID in a fixed order and stops at the
 * first one that is absent. bind calls the private constructor only after every lookup has
 * succeeded, so an instance never holds a partly filled set of views. The toolbar entry is stored
 * as a nested ToolbarLogoBinding built from the found view, not as the view itself. Each field is
 * assigned once in the constructor and is never reassigned.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.evdenor.android.ui.HeightFixedViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityNewUpgradeBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout; bind fills it by casting the view it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adviceIcon;

  @NonNull
  public final TextView adviceText;

  @NonNull
  public final LinearLayout borderLayout;

  @NonNull
  public final TabLayout durationTabLayout;

  @NonNull
  public final ImageView manageIcon;

  @NonNull
  public final TextView manageText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView suggestionIcon;

  @NonNull
  public final TextView suggestionText;

  /**
   * Typed as HeightFixedViewPager, like viewPager, so the layout must declare that class for this
   * ID or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HeightFixedViewPager testimonyLayout;

  @NonNull
  public final ImageView toolIcon;

  @NonNull
  public final TextView toolText;

  /**
   * Not a view but the binding object for the toolbar include; code reaches the views inside that
   * include through this object's own fields.
   */
  @NonNull
  public final ToolbarLogoBinding toolbar;

  @NonNull
  public final LinearLayout topLl1;

  @NonNull
  public final TabLayout typeTabLayout;

  @NonNull
  public final NestedScrollView upgradeLayout;

  @NonNull
  public final TextView upgradeSubtext2;

  @NonNull
  public final TextView upgradeSubtext3;

  @NonNull
  public final HeightFixedViewPager viewPager;

  @NonNull
  public final TextView webFeaturesOnly;

  @NonNull
  public final TextView whyGoPremium;

  @NonNull
  public final TextView wrongSourceMessageTv;

  @NonNull
  public final RelativeLayout wrongSourceRl;

  @NonNull
  public final TextView wrongSourceTv;

  private ActivityNewUpgradeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adviceIcon,
      @NonNull TextView adviceText, @NonNull LinearLayout borderLayout,
      @NonNull TabLayout durationTabLayout, @NonNull ImageView manageIcon,
      @NonNull TextView manageText, @NonNull TextView subtitle, @NonNull ImageView suggestionIcon,
      @NonNull TextView suggestionText, @NonNull HeightFixedViewPager testimonyLayout,
      @NonNull ImageView toolIcon, @NonNull TextView toolText, @NonNull ToolbarLogoBinding toolbar,
      @NonNull LinearLayout topLl1, @NonNull TabLayout typeTabLayout,
      @NonNull NestedScrollView upgradeLayout, @NonNull TextView upgradeSubtext2,
      @NonNull TextView upgradeSubtext3, @NonNull HeightFixedViewPager viewPager,
      @NonNull TextView webFeaturesOnly, @NonNull TextView whyGoPremium,
      @NonNull TextView wrongSourceMessageTv, @NonNull RelativeLayout wrongSourceRl,
      @NonNull TextView wrongSourceTv) {
    this.rootView = rootView;
    this.adviceIcon = adviceIcon;
    this.adviceText = adviceText;
    this.borderLayout = borderLayout;
    this.durationTabLayout = durationTabLayout;
    this.manageIcon = manageIcon;
    this.manageText = manageText;
    this.subtitle = subtitle;
    this.suggestionIcon = suggestionIcon;
    this.suggestionText = suggestionText;
    this.testimonyLayout = testimonyLayout;
    this.toolIcon = toolIcon;
    this.toolText = toolText;
    this.toolbar = toolbar;
    this.topLl1 = topLl1;
    this.typeTabLayout = typeTabLayout;
    this.upgradeLayout = upgradeLayout;
    this.upgradeSubtext2 = upgradeSubtext2;
    this.upgradeSubtext3 = upgradeSubtext3;
    this.viewPager = viewPager;
    this.webFeaturesOnly = webFeaturesOnly;
    this.whyGoPremium = whyGoPremium;
    this.wrongSourceMessageTv = wrongSourceMessageTv;
    this.wrongSourceRl = wrongSourceRl;
    this.wrongSourceTv = wrongSourceTv;
  }

  /**
   * Returns the same view that was passed to bind, that is, the top of the inflated hierarchy that
   * a caller attaches to a window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static ActivityNewUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout root rather than the parent;
    // the parent, when given, only supplies layout parameters, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_new_upgrade, parent, false);
    // Asking for attachment with a null parent makes addView throw, so callers must pass a parent
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere, provided it is a RelativeLayout carrying all
   * the IDs below; e.g. if both advice_icon and tool_text are absent, only advice_icon is
   * reported, because it is checked first.
   */
  @NonNull
  public static ActivityNewUpgradeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Leaving this labelled block by break skips the return, and id still holds the ID whose
    // lookup failed, which the code after the block turns into a name.
    missingId: {
      id = R.id.advice_icon;
      ImageView adviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (adviceIcon == null) {
        break missingId;
      }

      id = R.id.advice_text;
      TextView adviceText = ViewBindings.findChildViewById(rootView, id);
      if (adviceText == null) {
        break missingId;
      }

      id = R.id.borderLayout;
      LinearLayout borderLayout = ViewBindings.findChildViewById(rootView, id);
      if (borderLayout == null) {
        break missingId;
      }

      id = R.id.durationTabLayout;
      TabLayout durationTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationTabLayout == null) {
        break missingId;
      }

      id = R.id.manage_icon;
      ImageView manageIcon = ViewBindings.findChildViewById(rootView, id);
      if (manageIcon == null) {
        break missingId;
      }

      id = R.id.manage_text;
      TextView manageText = ViewBindings.findChildViewById(rootView, id);
      if (manageText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.suggestion_icon;
      ImageView suggestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (suggestionIcon == null) {
        break missingId;
      }

      id = R.id.suggestion_text;
      TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      id = R.id.testimonyLayout;
      HeightFixedViewPager testimonyLayout = ViewBindings.findChildViewById(rootView, id);
      if (testimonyLayout == null) {
        break missingId;
      }

      id = R.id.tool_icon;
      ImageView toolIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolIcon == null) {
        break missingId;
      }

      id = R.id.tool_text;
      TextView toolText = ViewBindings.findChildViewById(rootView, id);
      if (toolText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only the include's root is needed here; it is then wrapped
      // in its own binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar field stores this wrapping ToolbarLogoBinding, not the view found above.
      ToolbarLogoBinding binding_toolbar = ToolbarLogoBinding.bind(toolbar);

      id = R.id.top_ll1;
      LinearLayout topLl1 = ViewBindings.findChildViewById(rootView, id);
      if (topLl1 == null) {
        break missingId;
      }

      id = R.id.typeTabLayout;
      TabLayout typeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeTabLayout == null) {
        break missingId;
      }

      id = R.id.upgradeLayout;
      NestedScrollView upgradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLayout == null) {
        break missingId;
      }

      id = R.id.upgrade_subtext_2;
      TextView upgradeSubtext2 = ViewBindings.findChildViewById(rootView, id);
      if (upgradeSubtext2 == null) {
        break missingId;
      }

      id = R.id.upgrade_subtext_3;
      TextView upgradeSubtext3 = ViewBindings.findChildViewById(rootView, id);
      if (upgradeSubtext3 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HeightFixedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.webFeaturesOnly;
      TextView webFeaturesOnly = ViewBindings.findChildViewById(rootView, id);
      if (webFeaturesOnly == null) {
        break missingId;
      }

      id = R.id.whyGoPremium;
      TextView whyGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (whyGoPremium == null) {
        break missingId;
      }

      id = R.id.wrong_source_message_tv;
      TextView wrongSourceMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (wrongSourceMessageTv == null) {
        break missingId;
      }

      id = R.id.wrong_source_rl;
      RelativeLayout wrongSourceRl = ViewBindings.findChildViewById(rootView, id);
      if (wrongSourceRl == null) {
        break missingId;
      }

      id = R.id.wrong_source_tv;
      TextView wrongSourceTv = ViewBindings.findChildViewById(rootView, id);
      if (wrongSourceTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of any other class throws
      // ClassCastException here, even though every child lookup succeeded.
      return new ActivityNewUpgradeBinding((RelativeLayout) rootView, adviceIcon, adviceText,
          borderLayout, durationTabLayout, manageIcon, manageText, subtitle, suggestionIcon,
          suggestionText, testimonyLayout, toolIcon, toolText, binding_toolbar, topLl1,
          typeTabLayout, upgradeLayout, upgradeSubtext2, upgradeSubtext3, viewPager,
          webFeaturesOnly, whyGoPremium, wrongSourceMessageTv, wrongSourceRl, wrongSourceTv);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form, so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
