/*
 * Shows the about settings screen and opens the privacy or terms page in an external viewer when
 * its entry is tapped. Each click handler builds an ACTION_VIEW intent from the current value of
 * the matching URL field, so a changed field takes effect on the next tap.
 */
package com.evdenor.android

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

class AboutPreferenceFragment : PreferenceFragmentCompat() {

    internal var tosUrl = "https://www.evdenor.com/about/legal/"
    internal var privacyUrl = "https://www.evdenor.com/about/privacy/"

    override fun onCreatePreferences(bundle: Bundle?, rootKey: String?) {
        // Load the Preferences from the XML file
        setPreferencesFromResource(R.xml.about_preference, rootKey)
        // The !! throws if the XML lacks this key, so the key here must match the one in
        // about_preference.
        val privacy = findPreference<Preference>("PRIVACY_KEY")!!
        privacy.setOnPreferenceClickListener { preference ->

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(privacyUrl)
            startActivity(intent)
            // Returning true marks the click as handled.
            true
        }

        val terms = findPreference<Preference>("TERMS_KEY")!!
        terms.setOnPreferenceClickListener { preference ->

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(tosUrl)
            startActivity(intent)
            true
        }
    }


}
