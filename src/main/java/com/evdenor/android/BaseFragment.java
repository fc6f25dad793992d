/*
 * Shared helpers for fragments: an upgrade flow, email encoding, toasts and a progress dialog.
 * onCreate registers an activity-result launcher whose results go to LoginUpgradeHelper.
 * startInAppPurchaseActivity fetches Firebase Remote Config and then, whether or not the fetch
 * succeeds, calls displayInAppPurchaseActivity, which starts the upgrade through that launcher.
 * showLoadingIndidcator keeps its dialog in pDialog, which dismissLoadingIndicator later closes.
 */
package com.evdenor.android;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evdenor.android.util.LogInService;
import com.evdenor.android.util.LoginUpgradeHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.net.URLEncoder;

import timber.log.Timber;

/**
 * Base fragment for generic code.
 */

public class BaseFragment extends Fragment {
    public SweetAlertDialog pDialog = null;
    /**
     * Null until onCreate runs, so displayInAppPurchaseActivity must not be called before then.
     */
    ActivityResultLauncher startForResult;

    public BaseFragment() {
    }

    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment is started; requireActivity is evaluated only when a result arrives.
        startForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (ActivityResult result) -> LoginUpgradeHelper.Companion.processActivityResult(result, (AppCompatActivity) requireActivity()));
    }

    FirebaseRemoteConfig mFirebaseRemoteConfig = null;

    protected void startInAppPurchaseActivity() {
        // fetch the remote config, then show the upgrade screen
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings mFirebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings.Builder().build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(mFirebaseRemoteConfigSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        final Task<Void> fetch = mFirebaseRemoteConfig.fetch();
        // Binding the listener to the activity scopes it to that activity, so it is removed when
        // the activity stops.
        fetch.addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    Toast.makeText(getActivity(), "Fetch Succeeded",
                            Toast.LENGTH_SHORT).show();
                    // This starts a further fetch and activation without waiting for them, so the
                    // upgrade screen below may open before new values are active.
                    mFirebaseRemoteConfig.fetchAndActivate();
                } else {
                    Toast.makeText(getActivity(), "Fetch Failed",
                            Toast.LENGTH_SHORT).show();
                }
                // Runs on both branches, so the upgrade screen opens even when the fetch fails.
                displayInAppPurchaseActivity();
            }
        });
    }

    public void displayInAppPurchaseActivity() {
        LoginUpgradeHelper.Companion.launchUpgrade((AppCompatActivity) getActivity(), startForResult);
    }

    public String getEncodedEmail(Context context) {
        // Returns the URL-encoded email, or an empty string if the lookup or the encoding throws.
        String email = "";
        try {
            email = LogInService.getEmail(context);
            email = URLEncoder.encode(email, "UTF-8");
        } catch (Exception e) {
            email = "";
        }
        return email;
    }

    public void displayToastMessage(Context context, String message) {
        try {
            Toast messageToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            messageToast.show();
        } catch (Exception e) {
            // A toast that cannot be shown is only logged at debug level.
            Timber.d(e.getMessage());
        }
    }



    public void showLoadingIndidcator(Context context, String message) {
        //show a progress dialog
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#E4781D"));
        pDialog.setTitleText(message);
        // Not cancelable, so the dialog stays open until dismissLoadingIndicator is called.
        pDialog.setCancelable(false);
        pDialog.show();
    }
    public void dismissLoadingIndicator() {
        // Does nothing if no dialog was ever created or it is already hidden.
        if(pDialog != null) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
    }
}
