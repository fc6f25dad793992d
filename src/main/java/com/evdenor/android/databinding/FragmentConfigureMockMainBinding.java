/*
 * Resolves the mock draft setup layout into 36 typed view references under a ScrollView root: one
 * included upgrade button binding, eleven ConstraintLayouts, ten ImageViews and fourteen
 * TextViews. Both inflate overloads build the layout and pass its root to bind. bind is the only
 * caller of the private constructor and resolves every ID in a fixed order, so an instance either
 * has all its references set or is never created. A missing ID ends binding with a
 * NullPointerException naming the first absent view. Nothing is cached, so each bind call searches
 * the tree again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * View binding for fragment_configure_mock_main, the mock draft setup screen, whose root is a ScrollView.
 */
public final class FragmentConfigureMockMainBinding implements ViewBinding {
  /**
   * Wraps the included upgrade button layout in its own PremiumButtonBinding, so its inner views
   * are reached through that object rather than through this class.
   */
  @NonNull
  public final PremiumButtonBinding btnMockSetupUpgrade;

  /**
   * Each of the eleven ConstraintLayout fields starting here comes from the cl_mock_setup_* ID
   * matching its name. Adding a view means adding it to the fields, the constructor parameters,
   * the lookups in bind and the constructor call at the end of bind.
   */
  @NonNull
  public final ConstraintLayout clMockSetupAdvancedSettings;

  @NonNull
  public final ConstraintLayout clMockSetupCheatSheetRow;

  @NonNull
  public final ConstraintLayout clMockSetupDraftAgainstRow;

  @NonNull
  public final ConstraintLayout clMockSetupDraftIntelRow;

  @NonNull
  public final ConstraintLayout clMockSetupDraftTypeRow;

  @NonNull
  public final ConstraintLayout clMockSetupLeagueTypeRow;

  @NonNull
  public final ConstraintLayout clMockSetupMockClockSettingsRow;

  @NonNull
  public final ConstraintLayout clMockSetupMockPremiumRow;

  @NonNull
  public final ConstraintLayout clMockSetupRosterRow;

  @NonNull
  public final ConstraintLayout clMockSetupScoringRow;

  @NonNull
  public final ConstraintLayout clMockSetupSelectLeague;

  /**
   * The ten ImageView fields starting here come from iv_mock_setup_* IDs. If the view under such
   * an ID is not an ImageView, bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView ivMockSetupAdvancedSettings;

  @NonNull
  public final ImageView ivMockSetupDraftPositionMinus;

  @NonNull
  public final ImageView ivMockSetupDraftPositionPlus;

  @NonNull
  public final ImageView ivMockSetupDraftTypeChevron;

  @NonNull
  public final ImageView ivMockSetupLeagueSettingsLock;

  @NonNull
  public final ImageView ivMockSetupLeagueTypeChevron;

  @NonNull
  public final ImageView ivMockSetupMinusTeams;

  @NonNull
  public final ImageView ivMockSetupPlusTeams;

  @NonNull
  public final ImageView ivMockSetupRosterChevron;

  @NonNull
  public final ImageView ivMockSetupScoringChevron;

  /**
   * The fourteen TextView fields starting here come from tv_mock_setup_* IDs and are the last ones
   * bind checks. A missing one is therefore reported only when every earlier lookup has succeeded.
   */
  @NonNull
  public final TextView tvMockSetupAdvancedSettings;

  @NonNull
  public final TextView tvMockSetupCheatSheetName;

  @NonNull
  public final TextView tvMockSetupClockSettingsCounter;

  @NonNull
  public final TextView tvMockSetupDraftAgainstCount;

  @NonNull
  public final TextView tvMockSetupDraftPositionCount;

  @NonNull
  public final TextView tvMockSetupDraftType;

  @NonNull
  public final TextView tvMockSetupLeagueType;

  @NonNull
  public final TextView tvMockSetupLeagueTypeSeason;

  @NonNull
  public final TextView tvMockSetupPremiumTrialText;

  @NonNull
  public final TextView tvMockSetupRosterPositions;

  @NonNull
  public final TextView tvMockSetupScoring;

  @NonNull
  public final TextView tvMockSetupScoringType;

  @NonNull
  public final TextView tvMockSetupSyncLeague;

  @NonNull
  public final TextView tvMockSetupTeamsCount;

  /**
   * The layout root that getRoot returns; it is the view bind was given, not a child found by ID.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The argument order must match the call at the end of bind exactly. Many neighbouring
   * parameters share a type, so swapping two of them would still compile and silently wire the
   * wrong views.
   */
  private FragmentConfigureMockMainBinding(@NonNull ScrollView rootView,
      @NonNull PremiumButtonBinding btnMockSetupUpgrade,
      @NonNull ConstraintLayout clMockSetupAdvancedSettings,
      @NonNull ConstraintLayout clMockSetupCheatSheetRow,
      @NonNull ConstraintLayout clMockSetupDraftAgainstRow,
      @NonNull ConstraintLayout clMockSetupDraftIntelRow,
      @NonNull ConstraintLayout clMockSetupDraftTypeRow,
      @NonNull ConstraintLayout clMockSetupLeagueTypeRow,
      @NonNull ConstraintLayout clMockSetupMockClockSettingsRow,
      @NonNull ConstraintLayout clMockSetupMockPremiumRow,
      @NonNull ConstraintLayout clMockSetupRosterRow,
      @NonNull ConstraintLayout clMockSetupScoringRow,
      @NonNull ConstraintLayout clMockSetupSelectLeague,
      @NonNull ImageView ivMockSetupAdvancedSettings,
      @NonNull ImageView ivMockSetupDraftPositionMinus,
      @NonNull ImageView ivMockSetupDraftPositionPlus,
      @NonNull ImageView ivMockSetupDraftTypeChevron,
      @NonNull ImageView ivMockSetupLeagueSettingsLock,
      @NonNull ImageView ivMockSetupLeagueTypeChevron,
      @NonNull ImageView ivMockSetupMinusTeams,
      @NonNull ImageView ivMockSetupPlusTeams,
      @NonNull ImageView ivMockSetupRosterChevron,
      @NonNull ImageView ivMockSetupScoringChevron,
      @NonNull TextView tvMockSetupAdvancedSettings,
      @NonNull TextView tvMockSetupCheatSheetName,
      @NonNull TextView tvMockSetupClockSettingsCounter,
      @NonNull TextView tvMockSetupDraftAgainstCount,
      @NonNull TextView tvMockSetupDraftPositionCount,
      @NonNull TextView tvMockSetupDraftType,
      @NonNull TextView tvMockSetupLeagueType,
      @NonNull TextView tvMockSetupLeagueTypeSeason,
      @NonNull TextView tvMockSetupPremiumTrialText,
      @NonNull TextView tvMockSetupRosterPositions,
      @NonNull TextView tvMockSetupScoring,
      @NonNull TextView tvMockSetupScoringType,
      @NonNull TextView tvMockSetupSyncLeague,
      @NonNull TextView tvMockSetupTeamsCount) {
    // The fields are assigned only here and are final, so a binding keeps pointing at these same
    // view objects even if the hierarchy under the root changes later.
    this.rootView = rootView;
    this.btnMockSetupUpgrade = btnMockSetupUpgrade;
    this.clMockSetupAdvancedSettings = clMockSetupAdvancedSettings;
    this.clMockSetupCheatSheetRow = clMockSetupCheatSheetRow;
    this.clMockSetupDraftAgainstRow = clMockSetupDraftAgainstRow;
    this.clMockSetupDraftIntelRow = clMockSetupDraftIntelRow;
    this.clMockSetupDraftTypeRow = clMockSetupDraftTypeRow;
    this.clMockSetupLeagueTypeRow = clMockSetupLeagueTypeRow;
    this.clMockSetupMockClockSettingsRow = clMockSetupMockClockSettingsRow;
    this.clMockSetupMockPremiumRow = clMockSetupMockPremiumRow;
    this.clMockSetupRosterRow = clMockSetupRosterRow;
    this.clMockSetupScoringRow = clMockSetupScoringRow;
    this.clMockSetupSelectLeague = clMockSetupSelectLeague;
    this.ivMockSetupAdvancedSettings = ivMockSetupAdvancedSettings;
    this.ivMockSetupDraftPositionMinus = ivMockSetupDraftPositionMinus;
    this.ivMockSetupDraftPositionPlus = ivMockSetupDraftPositionPlus;
    this.ivMockSetupDraftTypeChevron = ivMockSetupDraftTypeChevron;
    this.ivMockSetupLeagueSettingsLock = ivMockSetupLeagueSettingsLock;
    this.ivMockSetupLeagueTypeChevron = ivMockSetupLeagueTypeChevron;
    this.ivMockSetupMinusTeams = ivMockSetupMinusTeams;
    this.ivMockSetupPlusTeams = ivMockSetupPlusTeams;
    this.ivMockSetupRosterChevron = ivMockSetupRosterChevron;
    this.ivMockSetupScoringChevron = ivMockSetupScoringChevron;
    this.tvMockSetupAdvancedSettings = tvMockSetupAdvancedSettings;
    this.tvMockSetupCheatSheetName = tvMockSetupCheatSheetName;
    this.tvMockSetupClockSettingsCounter = tvMockSetupClockSettingsCounter;
    this.tvMockSetupDraftAgainstCount = tvMockSetupDraftAgainstCount;
    this.tvMockSetupDraftPositionCount = tvMockSetupDraftPositionCount;
    this.tvMockSetupDraftType = tvMockSetupDraftType;
    this.tvMockSetupLeagueType = tvMockSetupLeagueType;
    this.tvMockSetupLeagueTypeSeason = tvMockSetupLeagueTypeSeason;
    this.tvMockSetupPremiumTrialText = tvMockSetupPremiumTrialText;
    this.tvMockSetupRosterPositions = tvMockSetupRosterPositions;
    this.tvMockSetupScoring = tvMockSetupScoring;
    this.tvMockSetupScoringType = tvMockSetupScoringType;
    this.tvMockSetupSyncLeague = tvMockSetupSyncLeague;
    this.tvMockSetupTeamsCount = tvMockSetupTeamsCount;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the scroll methods without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentConfigureMockMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigureMockMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, because with true it would return the parent
    // instead of the ScrollView, and bind would then cast and search the parent. The parent is
    // still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_configure_mock_main, parent, false);
    // Attaching appends the root as the parent's last child; a true flag with a null parent fails
    // here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing, bind throws with the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a view inflated elsewhere from this layout. The root
   * must be a ScrollView and must hold every ID below among its descendants.
   */
  @NonNull
  public static FragmentConfigureMockMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it identifies the view that was not
    // found.
    int id;
    // Every null check breaks out of this labeled block, which skips the return and falls through
    // to the error at the end. For example, if only cl_mock_setup_roster_row is absent, the ten
    // lookups before it succeed, id is left at that ID, the thrown message names it, and the later
    // IDs are never checked.
    missingId: {
      id = R.id.btn_mock_setup_upgrade;
      // Looked up as a plain View because only its binding, not the view itself, is stored.
      View btnMockSetupUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnMockSetupUpgrade == null) {
        break missingId;
      }
      // The button's binding is built right after its null check and before the remaining lookups,
      // so it is created even when a later ID turns out to be missing and the whole bind fails.
      PremiumButtonBinding binding_btnMockSetupUpgrade = PremiumButtonBinding.bind(btnMockSetupUpgrade);

      id = R.id.cl_mock_setup_advanced_settings;
      // findChildViewById searches the subtrees of the root's children. These IDs may therefore
      // sit at any depth below the root, but an ID on the root itself is not found.
      ConstraintLayout clMockSetupAdvancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (clMockSetupAdvancedSettings == null) {
        break missingId;
      }

      id = R.id.cl_mock_setup_cheat_sheet_row;
      ConstraintLayout clMockSetupCheatSheetRow = ViewBindings.findChildViewById(rootView, id);
      if (clMockSetupCheatSheetRow == null) {
        break missingId;
      }

      id = R.id.cl_mock_setup_draft_against_row;
      ConstraintLayout clMockSetupDraftAgainstRow = ViewBindings.findChildViewById(rootView, id);
      if (clMockSetupDraftAgainstRow == null) {
        break missingId;
      }

      id = R.id.cl_mock_setup_draft_intel_row;
      ConstraintLayout clMockSetupDraftIntelRow = ViewBindings.findChildViewById(rootView, id);
      if (clMockSetupDraftIntelRow == null) {
        break missingId;
      }

      id = R.id.cl_mock_setup_draft_type_row;
      ConstraintLayout clMockSetupDraftTypeRow = ViewBindings.findChildViewById(rootView, id);
      if (clMockSetupDraftTypeRow == null) {
        break missingId;
      }

      id = R.id.cl_mock_setup_league_type_row;
      ConstraintLayout clMockSetupLeagueTypeRow = ViewBindings.findChildViewById(rootView, id);
      if (clMockSetupLeagueTypeRow == null) {
        break missingId;
      }

      id = R.id.cl_mock_setup_mock_clock_settings_row;
      ConstraintLayout clMockSetupMockClockSettingsRow = ViewBindings.findChildViewById(rootView, id);
      if (clMockSetupMockClockSettingsRow == null) {
        break missingId;
      }

      id = R.id.cl_mock_setup_mock_premium_row;
      ConstraintLayout clMockSetupMockPremiumRow = ViewBindings.findChildViewById(rootView, id);
      if (clMockSetupMockPremiumRow == null) {
        break missingId;
      }

      id = R.id.cl_mock_setup_roster_row;
      ConstraintLayout clMockSetupRosterRow = ViewBindings.findChildViewById(rootView, id);
      if (clMockSetupRosterRow == null) {
        break missingId;
      }

      id = R.id.cl_mock_setup_scoring_row;
      ConstraintLayout clMockSetupScoringRow = ViewBindings.findChildViewById(rootView, id);
      if (clMockSetupScoringRow == null) {
        break missingId;
      }

      id = R.id.cl_mock_setup_select_league;
      ConstraintLayout clMockSetupSelectLeague = ViewBindings.findChildViewById(rootView, id);
      if (clMockSetupSelectLeague == null) {
        break missingId;
      }

      id = R.id.iv_mock_setup_advanced_settings;
      ImageView ivMockSetupAdvancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivMockSetupAdvancedSettings == null) {
        break missingId;
      }

      id = R.id.iv_mock_setup_draft_position_minus;
      ImageView ivMockSetupDraftPositionMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMockSetupDraftPositionMinus == null) {
        break missingId;
      }

      id = R.id.iv_mock_setup_draft_position_plus;
      ImageView ivMockSetupDraftPositionPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivMockSetupDraftPositionPlus == null) {
        break missingId;
      }

      id = R.id.iv_mock_setup_draft_type_chevron;
      ImageView ivMockSetupDraftTypeChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivMockSetupDraftTypeChevron == null) {
        break missingId;
      }

      id = R.id.iv_mock_setup_league_settings_lock;
      ImageView ivMockSetupLeagueSettingsLock = ViewBindings.findChildViewById(rootView, id);
      if (ivMockSetupLeagueSettingsLock == null) {
        break missingId;
      }

      id = R.id.iv_mock_setup_league_type_chevron;
      ImageView ivMockSetupLeagueTypeChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivMockSetupLeagueTypeChevron == null) {
        break missingId;
      }

      id = R.id.iv_mock_setup_minus_teams;
      ImageView ivMockSetupMinusTeams = ViewBindings.findChildViewById(rootView, id);
      if (ivMockSetupMinusTeams == null) {
        break missingId;
      }

      id = R.id.iv_mock_setup_plus_teams;
      ImageView ivMockSetupPlusTeams = ViewBindings.findChildViewById(rootView, id);
      if (ivMockSetupPlusTeams == null) {
        break missingId;
      }

      id = R.id.iv_mock_setup_roster_chevron;
      ImageView ivMockSetupRosterChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivMockSetupRosterChevron == null) {
        break missingId;
      }

      id = R.id.iv_mock_setup_scoring_chevron;
      ImageView ivMockSetupScoringChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivMockSetupScoringChevron == null) {
        break missingId;
      }

      id = R.id.tv_mock_setup_advanced_settings;
      TextView tvMockSetupAdvancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvMockSetupAdvancedSettings == null) {
        break missingId;
      }

      id = R.id.tv_mock_setup_cheat_sheet_name;
      TextView tvMockSetupCheatSheetName = ViewBindings.findChildViewById(rootView, id);
      if (tvMockSetupCheatSheetName == null) {
        break missingId;
      }

      id = R.id.tv_mock_setup_clock_settings_counter;
      TextView tvMockSetupClockSettingsCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvMockSetupClockSettingsCounter == null) {
        break missingId;
      }

      id = R.id.tv_mock_setup_draft_against_count;
      TextView tvMockSetupDraftAgainstCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMockSetupDraftAgainstCount == null) {
        break missingId;
      }

      id = R.id.tv_mock_setup_draft_position_count;
      TextView tvMockSetupDraftPositionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMockSetupDraftPositionCount == null) {
        break missingId;
      }

      id = R.id.tv_mock_setup_draft_type;
      TextView tvMockSetupDraftType = ViewBindings.findChildViewById(rootView, id);
      if (tvMockSetupDraftType == null) {
        break missingId;
      }

      id = R.id.tv_mock_setup_league_type;
      TextView tvMockSetupLeagueType = ViewBindings.findChildViewById(rootView, id);
      if (tvMockSetupLeagueType == null) {
        break missingId;
      }

      id = R.id.tv_mock_setup_league_type_season;
      TextView tvMockSetupLeagueTypeSeason = ViewBindings.findChildViewById(rootView, id);
      if (tvMockSetupLeagueTypeSeason == null) {
        break missingId;
      }

      id = R.id.tv_mock_setup_premium_trial_text;
      TextView tvMockSetupPremiumTrialText = ViewBindings.findChildViewById(rootView, id);
      if (tvMockSetupPremiumTrialText == null) {
        break missingId;
      }

      id = R.id.tv_mock_setup_roster_positions;
      TextView tvMockSetupRosterPositions = ViewBindings.findChildViewById(rootView, id);
      if (tvMockSetupRosterPositions == null) {
        break missingId;
      }

      id = R.id.tv_mock_setup_scoring;
      TextView tvMockSetupScoring = ViewBindings.findChildViewById(rootView, id);
      if (tvMockSetupScoring == null) {
        break missingId;
      }

      id = R.id.tv_mock_setup_scoring_type;
      TextView tvMockSetupScoringType = ViewBindings.findChildViewById(rootView, id);
      if (tvMockSetupScoringType == null) {
        break missingId;
      }

      id = R.id.tv_mock_setup_sync_league;
      TextView tvMockSetupSyncLeague = ViewBindings.findChildViewById(rootView, id);
      if (tvMockSetupSyncLeague == null) {
        break missingId;
      }

      // This is the last lookup; when it succeeds every local has a value, and the return below is
      // reached.
      id = R.id.tv_mock_setup_teams_count;
      TextView tvMockSetupTeamsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMockSetupTeamsCount == null) {
        break missingId;
      }

      // All 36 references go to the constructor in its parameter order. The ScrollView cast
      // happens only here, after every lookup, so a root of another class passes all the ID checks
      // and then fails with ClassCastException.
      return new FragmentConfigureMockMainBinding((ScrollView) rootView, binding_btnMockSetupUpgrade, clMockSetupAdvancedSettings, clMockSetupCheatSheetRow, clMockSetupDraftAgainstRow, clMockSetupDraftIntelRow, clMockSetupDraftTypeRow, clMockSetupLeagueTypeRow, clMockSetupMockClockSettingsRow, clMockSetupMockPremiumRow, clMockSetupRosterRow, clMockSetupScoringRow, clMockSetupSelectLeague, ivMockSetupAdvancedSettings, ivMockSetupDraftPositionMinus, ivMockSetupDraftPositionPlus, ivMockSetupDraftTypeChevron, ivMockSetupLeagueSettingsLock, ivMockSetupLeagueTypeChevron, ivMockSetupMinusTeams, ivMockSetupPlusTeams, ivMockSetupRosterChevron, ivMockSetupScoringChevron, tvMockSetupAdvancedSettings, tvMockSetupCheatSheetName, tvMockSetupClockSettingsCounter, tvMockSetupDraftAgainstCount, tvMockSetupDraftPositionCount, tvMockSetupDraftType, tvMockSetupLeagueType, tvMockSetupLeagueTypeSeason, tvMockSetupPremiumTrialText, tvMockSetupRosterPositions, tvMockSetupScoring, tvMockSetupScoringType, tvMockSetupSyncLeague, tvMockSetupTeamsCount);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name. For example, when only the last
    // lookup fails it ends in :id/tv_mock_setup_teams_count.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
