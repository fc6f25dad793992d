/*
 * Binds the fragment_stat_categories layout, rooted in a ScrollView, to typed fields: batting and
 * pitching headers and lists, two ConstraintLayouts with their check images, two option texts and
 * a divider. inflate builds the tree from the layout resource and passes its root to bind. bind
 * looks up all eleven views by id in a fixed order and only then creates the binding through the
 * private constructor. No field here aliases the root; it is reached only through getRoot. A
 * missing view ends the lookups and is reported by resource name in a NullPointerException.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentStatCategoriesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView battingHeader;

  @NonNull
  public final RecyclerView battingRv;

  @NonNull
  public final ConstraintLayout customSettings;

  @NonNull
  public final ImageView customSettingsCheckIv;

  @NonNull
  public final ConstraintLayout fiveByFive;

  @NonNull
  public final ImageView fiveByFiveCheckIv;

  @NonNull
  public final TextView fiveByFiveOptionText;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final TextView pitchingHeader;

  @NonNull
  public final RecyclerView pitchingRv;

  /**
   * Declared as plain View, so bind accepts whatever class the layout uses for this id.
   */
  @NonNull
  public final View vStatCategoriesDivider;

  /**
   * Receives views only from bind, after every lookup has returned non-null; the root arrives
   * already cast to ScrollView.
   */
  private FragmentStatCategoriesBinding(@NonNull ScrollView rootView,
      @NonNull TextView battingHeader, @NonNull RecyclerView battingRv,
      @NonNull ConstraintLayout customSettings, @NonNull ImageView customSettingsCheckIv,
      @NonNull ConstraintLayout fiveByFive, @NonNull ImageView fiveByFiveCheckIv,
      @NonNull TextView fiveByFiveOptionText, @NonNull TextView optionText,
      @NonNull TextView pitchingHeader, @NonNull RecyclerView pitchingRv,
      @NonNull View vStatCategoriesDivider) {
    this.rootView = rootView;
    this.battingHeader = battingHeader;
    this.battingRv = battingRv;
    this.customSettings = customSettings;
    this.customSettingsCheckIv = customSettingsCheckIv;
    this.fiveByFive = fiveByFive;
    this.fiveByFiveCheckIv = fiveByFiveCheckIv;
    this.fiveByFiveOptionText = fiveByFiveOptionText;
    this.optionText = optionText;
    this.pitchingHeader = pitchingHeader;
    this.pitchingRv = pitchingRv;
    this.vStatCategoriesDivider = vStatCategoriesDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the ScrollView root layout
    // parameters from that parent while still returning the root itself for bind. addView below
    // attaches it when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_stat_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatCategoriesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Control never runs off the end of this block: every path either returns the binding or
    // breaks with id set to the failing lookup.
    missingId: {
      id = R.id.batting_header;
      TextView battingHeader = ViewBindings.findChildViewById(rootView, id);
      if (battingHeader == null) {
        break missingId;
      }

      id = R.id.batting_rv;
      RecyclerView battingRv = ViewBindings.findChildViewById(rootView, id);
      if (battingRv == null) {
        break missingId;
      }

      id = R.id.custom_settings;
      ConstraintLayout customSettings = ViewBindings.findChildViewById(rootView, id);
      if (customSettings == null) {
        break missingId;
      }

      id = R.id.custom_settings_check_iv;
      ImageView customSettingsCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (customSettingsCheckIv == null) {
        break missingId;
      }

      id = R.id.five_by_five;
      ConstraintLayout fiveByFive = ViewBindings.findChildViewById(rootView, id);
      if (fiveByFive == null) {
        break missingId;
      }

      id = R.id.five_by_five_check_iv;
      ImageView fiveByFiveCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (fiveByFiveCheckIv == null) {
        break missingId;
      }

      id = R.id.five_by_five_optionText;
      TextView fiveByFiveOptionText = ViewBindings.findChildViewById(rootView, id);
      if (fiveByFiveOptionText == null) {
        break missingId;
      }

      id = R.id.optionText;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.pitching_header;
      TextView pitchingHeader = ViewBindings.findChildViewById(rootView, id);
      if (pitchingHeader == null) {
        break missingId;
      }

      id = R.id.pitching_rv;
      RecyclerView pitchingRv = ViewBindings.findChildViewById(rootView, id);
      if (pitchingRv == null) {
        break missingId;
      }

      id = R.id.v_stat_categories_divider;
      // Checked last, so if several views are absent the message names the earliest one in this
      // order, not the divider.
      View vStatCategoriesDivider = ViewBindings.findChildViewById(rootView, id);
      if (vStatCategoriesDivider == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after all eleven lookups, so a root of another type
      // passes every view check and then throws ClassCastException.
      return new FragmentStatCategoriesBinding((ScrollView) rootView, battingHeader, battingRv,
          customSettings, customSettingsCheckIv, fiveByFive, fiveByFiveCheckIv, fiveByFiveOptionText,
          optionText, pitchingHeader, pitchingRv, vStatCategoriesDivider);
    }
    // For example, with only pitching_rv absent, id equals R.id.pitching_rv and the message ends
    // with its name in package:id/pitching_rv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
