package com.evdenor.android;

import android.util.Patterns;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The legacy sign-up screen. LoginNewActivity signs up through LogInService itself and uses only
 * the address check kept here.
 */
public class CreateAccountActivity extends AppCompatActivity {

    /**
     * A non-empty address of the form name@host.tld.
     */
    public static boolean isValidEmailAddress(String email) {
        return email != null && !email.trim().isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }
}
