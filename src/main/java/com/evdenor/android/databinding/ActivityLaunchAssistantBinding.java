/*
 * Binds the activity_launch_assistant layout, whose root is a ScrollView, to fifteen typed fields:
 * buttons, text views and linear layouts. inflate turns the layout resource into a view tree and
 * hands its root to bind. bind searches that tree for each required ID in a fixed order and builds
 * the binding only once all are found. The result exposes the root through getRoot and each child
 * through a final public field, so screen code can reach these views without its own findViewById
 * calls.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ActivityLaunchAssistantBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is set once by the private constructor after bind has found every view,
   * so none is null on a built instance.
   */
  @NonNull
  public final TextView bottomNote;

  @NonNull
  public final Button buyMvpButton;

  @NonNull
  public final Button buyProButton;

  @NonNull
  public final LinearLayout llDraftOrderNotSet;

  @NonNull
  public final LinearLayout llManualAssistant;

  @NonNull
  public final LinearLayout llSyncAssistant;

  @NonNull
  public final LinearLayout llSyncPurchase;

  @NonNull
  public final Button manualAssistantButton;

  @NonNull
  public final TextView manualTitle;

  @NonNull
  public final Button syncAssistantButton;

  @NonNull
  public final TextView syncAssistantDesc1;

  @NonNull
  public final TextView syncAssistantDesc2;

  @NonNull
  public final Button syncLeagueButton;

  @NonNull
  public final TextView titlePurchase;

  @NonNull
  public final TextView titleSync;

  /**
   * Private, so bind is the only way to get an instance; it stores its arguments as given because
   * bind has already ruled out nulls.
   */
  private ActivityLaunchAssistantBinding(@NonNull ScrollView rootView,
      @NonNull TextView bottomNote, @NonNull Button buyMvpButton, @NonNull Button buyProButton,
      @NonNull LinearLayout llDraftOrderNotSet, @NonNull LinearLayout llManualAssistant,
      @NonNull LinearLayout llSyncAssistant, @NonNull LinearLayout llSyncPurchase,
      @NonNull Button manualAssistantButton, @NonNull TextView manualTitle,
      @NonNull Button syncAssistantButton, @NonNull TextView syncAssistantDesc1,
      @NonNull TextView syncAssistantDesc2, @NonNull Button syncLeagueButton,
      @NonNull TextView titlePurchase, @NonNull TextView titleSync) {
    this.rootView = rootView;
    this.bottomNote = bottomNote;
    this.buyMvpButton = buyMvpButton;
    this.buyProButton = buyProButton;
    this.llDraftOrderNotSet = llDraftOrderNotSet;
    this.llManualAssistant = llManualAssistant;
    this.llSyncAssistant = llSyncAssistant;
    this.llSyncPurchase = llSyncPurchase;
    this.manualAssistantButton = manualAssistantButton;
    this.manualTitle = manualTitle;
    this.syncAssistantButton = syncAssistantButton;
    this.syncAssistantDesc1 = syncAssistantDesc1;
    this.syncAssistantDesc2 = syncAssistantDesc2;
    this.syncLeagueButton = syncLeagueButton;
    this.titlePurchase = titlePurchase;
    this.titleSync = titleSync;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, if any, only provides layout parameters;
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_launch_assistant, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchAssistantBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets a failed lookup jump past the constructor straight to the error path,
    // without nesting fifteen ifs.
    missingId: {
      // Lookups run from bottomNote to titleSync; when several views are missing, only the first
      // in this order is reported.
      id = R.id.bottomNote;
      TextView bottomNote = ViewBindings.findChildViewById(rootView, id);
      if (bottomNote == null) {
        break missingId;
      }

      id = R.id.buy_mvp_button;
      // findChildViewById is generic, so the Button type comes from this assignment. If the layout
      // declared another view class under this ID, a ClassCastException would be thrown here
      // rather than the missing-view error.
      Button buyMvpButton = ViewBindings.findChildViewById(rootView, id);
      if (buyMvpButton == null) {
        break missingId;
      }

      id = R.id.buy_pro_button;
      Button buyProButton = ViewBindings.findChildViewById(rootView, id);
      if (buyProButton == null) {
        break missingId;
      }

      id = R.id.llDraftOrderNotSet;
      LinearLayout llDraftOrderNotSet = ViewBindings.findChildViewById(rootView, id);
      if (llDraftOrderNotSet == null) {
        break missingId;
      }

      id = R.id.llManualAssistant;
      LinearLayout llManualAssistant = ViewBindings.findChildViewById(rootView, id);
      if (llManualAssistant == null) {
        break missingId;
      }

      id = R.id.llSyncAssistant;
      LinearLayout llSyncAssistant = ViewBindings.findChildViewById(rootView, id);
      if (llSyncAssistant == null) {
        break missingId;
      }

      id = R.id.llSyncPurchase;
      LinearLayout llSyncPurchase = ViewBindings.findChildViewById(rootView, id);
      if (llSyncPurchase == null) {
        break missingId;
      }

      id = R.id.manual_assistant_button;
      Button manualAssistantButton = ViewBindings.findChildViewById(rootView, id);
      if (manualAssistantButton == null) {
        break missingId;
      }

      id = R.id.manualTitle;
      TextView manualTitle = ViewBindings.findChildViewById(rootView, id);
      if (manualTitle == null) {
        break missingId;
      }

      id = R.id.sync_assistant_button;
      Button syncAssistantButton = ViewBindings.findChildViewById(rootView, id);
      if (syncAssistantButton == null) {
        break missingId;
      }

      id = R.id.syncAssistantDesc1;
      TextView syncAssistantDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (syncAssistantDesc1 == null) {
        break missingId;
      }

      id = R.id.syncAssistantDesc2;
      TextView syncAssistantDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (syncAssistantDesc2 == null) {
        break missingId;
      }

      id = R.id.sync_league_button;
      Button syncLeagueButton = ViewBindings.findChildViewById(rootView, id);
      if (syncLeagueButton == null) {
        break missingId;
      }

      id = R.id.titlePurchase;
      TextView titlePurchase = ViewBindings.findChildViewById(rootView, id);
      if (titlePurchase == null) {
        break missingId;
      }

      id = R.id.titleSync;
      TextView titleSync = ViewBindings.findChildViewById(rootView, id);
      if (titleSync == null) {
        break missingId;
      }

      // Reaching this point means all fifteen lookups succeeded; the cast requires the layout root
      // to be a ScrollView and throws ClassCastException otherwise.
      return new ActivityLaunchAssistantBinding((ScrollView) rootView, bottomNote, buyMvpButton,
          buyProButton, llDraftOrderNotSet, llManualAssistant, llSyncAssistant, llSyncPurchase,
          manualAssistantButton, manualTitle, syncAssistantButton, syncAssistantDesc1,
          syncAssistantDesc2, syncLeagueButton, titlePurchase, titleSync);
    }
    // Because id is assigned before each lookup, it still names the view that was not found; a
    // missing titleSync, for instance, gives a name of the form package:id/titleSync.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it reaches the caller of bind or inflate unless caught there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
