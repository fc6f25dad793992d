/*
 * Inflates a settings screen from an XML resource and turns four of its entries into launchers for
 * other apps. Each entry is found by key and given a click listener. The listener asks the package
 * manager for a launch intent for one package id and starts it when found. Otherwise it opens a
 * market URI for the same package id. The lookups depend on inflation having run, and the non-null
 * assertions throw if any of the four keys is absent from the resource.
 */
package com.evdenor.myplaybook

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.evdenor.android.R

class MoreAppPreferenceFragment: PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must come first, because findPreference searches only the hierarchy set here and would
        // return null before it.
        setPreferencesFromResource(R.xml.more_app_prefrence, rootKey)
        val preference = findPreference<Preference>("NFL_DW_KEY")
        val preference1 = findPreference<Preference>("NEWS_APP_KEY")
        val preference2 = findPreference<Preference>("MLB_MPB_KEY")
        val preference3 = findPreference<Preference>("MLB_DW_KEY")
        // Each entry opens the installed app, or its Play Store page when it is not installed
        preference!!.setOnPreferenceClickListener {
            // Null when no package with a launchable activity under this id is available, which
            // selects the store branch below.
            val useAppIntent = requireActivity().packageManager.getLaunchIntentForPackage("com.evdenor.myplaybook")
            if (useAppIntent != null) {
                // Needed so the other app starts in its own task instead of stacking onto this
                // one.
                useAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(useAppIntent)
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The market scheme only resolves if some installed app handles it; with no
                // handler, startActivity throws ActivityNotFoundException.
                intent.data = Uri.parse("market://details?id=com.evdenor.myplaybook")
                startActivity(intent)
            }
            // Returning true marks the click as handled, so the preference's default click
            // handling does not also run.
            true
        }
        // Same flow as the first entry, with the package id used for both the launch lookup and
        // the store page.
        preference1!!.setOnPreferenceClickListener {
            val useAppIntent = requireActivity().packageManager.getLaunchIntentForPackage("com.evdenor.news")
            if (useAppIntent != null) {
                useAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(useAppIntent)
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse("market://details?id=com.evdenor.news")
                startActivity(intent)
            }
            true
        }
        // Same flow again; a different package id goes in both branches.
        preference2!!.setOnPreferenceClickListener {
            val useAppIntent = requireActivity().packageManager.getLaunchIntentForPackage("com.evdenor.myplaybookmlb")
            if (useAppIntent != null) {
                useAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(useAppIntent)
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse("market://details?id=com.evdenor.myplaybookmlb")
                startActivity(intent)
            }
            true
        }
        // Same flow; keeping the launch id and the store id identical sends both branches to one
        // app.
        preference3!!.setOnPreferenceClickListener {
            val useAppIntent = requireActivity().packageManager.getLaunchIntentForPackage("com.evdenor.draftwizard.mlb")
            if (useAppIntent != null) {
                useAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(useAppIntent)
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse("market://details?id=com.evdenor.draftwizard.mlb")
                startActivity(intent)
            }
            true
        }
    }
}
