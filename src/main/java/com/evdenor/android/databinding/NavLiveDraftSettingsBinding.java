/*
 * Inflates or wraps the nav_live_draft_settings layout and keeps typed references to its ten
 * required child views: three icons, three switches, three row layouts and one help container.
 * Both inflate overloads end in bind, which looks up every child by ID and builds an instance only
 * when all of them are found; otherwise it throws. The fields never change after construction, and
 * getRoot returns the LinearLayout at the top of the layout.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class NavLiveDraftSettingsBinding implements ViewBinding {
    public final ImageView autoDraftIcon;
    public final SwitchCompat autoPickSwitch;
    public final RelativeLayout drafterVibrateLayout;
    public final LinearLayout drawerGetHelp;
    public final RelativeLayout drawerRevertPickLayout;
    public final RelativeLayout drawerSoundLayout;
    public final ImageView icSpeakerIcon;
    public final ImageView icVibrateIcon;
    /**
     * Kept private and exposed only through getRoot, so the layout's top element must be a
     * LinearLayout for bind's cast to succeed.
     */
    private final LinearLayout rootView;
    public final SwitchCompat soundSwitch;
    public final SwitchCompat vibrateSwitch;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every argument.
     */
    private NavLiveDraftSettingsBinding(LinearLayout rootView, ImageView autoDraftIcon, SwitchCompat autoPickSwitch, RelativeLayout drafterVibrateLayout, LinearLayout drawerGetHelp, RelativeLayout drawerRevertPickLayout, RelativeLayout drawerSoundLayout, ImageView icSpeakerIcon, ImageView icVibrateIcon, SwitchCompat soundSwitch, SwitchCompat vibrateSwitch) {
        this.rootView = rootView;
        this.autoDraftIcon = autoDraftIcon;
        this.autoPickSwitch = autoPickSwitch;
        this.drafterVibrateLayout = drafterVibrateLayout;
        this.drawerGetHelp = drawerGetHelp;
        this.drawerRevertPickLayout = drawerRevertPickLayout;
        this.drawerSoundLayout = drawerSoundLayout;
        this.icSpeakerIcon = icSpeakerIcon;
        this.icVibrateIcon = icVibrateIcon;
        this.soundSwitch = soundSwitch;
        this.vibrateSwitch = vibrateSwitch;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root's layout params are not resolved against any container, and the
     * view stays detached for the caller to add.
     */
    public static NavLiveDraftSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NavLiveDraftSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to parent without
        // attaching the view. Inflating with true would return parent instead of the layout root,
        // and bind would then be handed the wrong view.
        View root = inflater.inflate(R.layout.nav_live_draft_settings, parent, false);
        // parent must be non-null whenever attachToParent is true; with a null parent, addView
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NavLiveDraftSettingsBinding bind(View rootView) {
        // id is overwritten after each lookup, so when a check fails it still holds the ID just
        // searched for. The lookups run in a fixed order, so only the first missing view is
        // reported, even if later ones are missing too.
        int id;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.auto_draft_icon);
        id = R.id.auto_draft_icon;
        if (imageView != null) {
            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.auto_pick_switch);
            id = R.id.auto_pick_switch;
            if (switchCompat != null) {
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.drafter_vibrate_layout);
                id = R.id.drafter_vibrate_layout;
                if (relativeLayout != null) {
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.drawer_get_help);
                    id = R.id.drawer_get_help;
                    if (linearLayout != null) {
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.drawer_revert_pick_layout);
                        id = R.id.drawer_revert_pick_layout;
                        if (relativeLayout2 != null) {
                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.drawer_sound_layout);
                            id = R.id.drawer_sound_layout;
                            if (relativeLayout3 != null) {
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_speaker_icon);
                                id = R.id.ic_speaker_icon;
                                if (imageView2 != null) {
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_vibrate_icon);
                                    id = R.id.ic_vibrate_icon;
                                    if (imageView3 != null) {
                                        SwitchCompat switchCompat2 = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.sound_switch);
                                        id = R.id.sound_switch;
                                        if (switchCompat2 != null) {
                                            SwitchCompat switchCompat3 = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.vibrate_switch);
                                            id = R.id.vibrate_switch;
                                            if (switchCompat3 != null) {
                                                // The root is cast to LinearLayout only after all
                                                // ten children are found; a root of another type
                                                // fails here with a ClassCastException instead of a
                                                // missing-view message.
                                                return new NavLiveDraftSettingsBinding((LinearLayout) rootView, imageView, switchCompat, relativeLayout, linearLayout, relativeLayout2, relativeLayout3, imageView2, imageView3, switchCompat2, switchCompat3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first two views exist but drafter_vibrate_layout does not, id holds
        // R.id.drafter_vibrate_layout, and the message reads "Missing required view with ID:
        // <package>:id/drafter_vibrate_layout". getResourceName throws its own exception if the ID
        // is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
