package com.evdenor.android.tour

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evdenor.InjuredPlayerService
import com.evdenor.android.ActivityResultCodes
import com.evdenor.android.MainActivity
import com.evdenor.android.databinding.ActivitySplashBinding
import com.evdenor.android.onboarding.OnboardingActivity
import com.evdenor.android.util.LoadPlayersTask

/**
 * The launcher. Starts loading the player data, shows the onboarding tour on a first run and then
 * opens MainActivity, handing on a deep link and the tour's "import a league" choice.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashBinding.inflate(layoutInflater).root)

        LoadPlayersTask(this).execute()
        startService(Intent(this, InjuredPlayerService::class.java))

        val preferences = getSharedPreferences("MyPreferences", MODE_PRIVATE)
        // each start of the app, not the tour's reopening; MainActivity offers the league import on the 5th and 10th
        if (!intent.getBooleanExtra("fromTour", false)) preferences.edit().putInt("sessionCount", preferences.getInt("sessionCount", 0) + 1).apply()
        if (preferences.getBoolean("not_viewed_onboarding", true)) {
            startActivityForResult(Intent(this, OnboardingActivity::class.java), ONBOARDING)
        } else {
            openMain(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ONBOARDING && resultCode == ActivityResultCodes.ONBOARD_IMPORT) {
            openMain(true)
        } else {
            finish()
        }
    }

    private fun openMain(importLeague: Boolean) {
        val main = Intent(this, MainActivity::class.java)
        main.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.data?.let {
            main.data = it
            main.putExtra("isDeepLink", true)
        }
        if (importLeague) {
            main.putExtra(ActivityResultCodes.PUSH_TO_ACTIVITY_STACK, ActivityResultCodes.ONBOARD_IMPORT)
        }
        startActivity(main)
        finish()
    }

    companion object {
        private const val ONBOARDING = 1
    }
}
