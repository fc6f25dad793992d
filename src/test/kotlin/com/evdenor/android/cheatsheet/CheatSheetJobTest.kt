package com.evdenor.android.cheatsheet

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.android.CheatSheetActivity
import com.evdenor.android.CreateCheatSheetActivity
import com.evdenor.android.MyRankingsActivity
import com.evdenor.android.R
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SportCache
import com.evdenor.android.util.SyncJsonFilesService
import com.evdenor.loginregistration.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * G7/G10: a signed-in user creates a cheat sheet, it is saved on the stub server and synced back,
 * and it opens in CheatSheetActivity with the ranked players in the table.
 */
@RunWith(AndroidJUnit4::class)
class CheatSheetJobTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun signedInWithPlayers() {
        TestServer.base()
        LogInService.saveUserInformation(TestServer.register(), app)
        sync(SyncJsonFilesService.PLAYERS)
    }

    private fun sync(type: Int) {
        val intent = Intent(app, SyncJsonFilesService::class.java).putExtra("TYPE", type)
        Robolectric.buildIntentService(SyncJsonFilesService::class.java, intent).handleIntent()
    }

    @Test
    fun createdSheetIsSavedSyncedAndOpensInTheTable() {
        val create = Robolectric.buildActivity(CreateCheatSheetActivity::class.java).setup().get()
        create.findViewById<EditText>(R.id.leagueName).setText("Draft day sheet")
        create.findViewById<View>(R.id.create_ll).performClick()
        TestServer.waitUntil { create.isFinishing }
        assertEquals(888, shadowOf(create).resultCode)
        sync(SyncJsonFilesService.CHEAT_SHEETS)
        val sheet = SportCache.getCache("nfl").getCheatSheets(app).firstOrNull { it.title.toString() == "Draft day sheet" }
        assertNotNull(sheet)
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(MyRankingsActivity.SELECTED_CHEAT_SHEET_KEY, sheet!!.key).commit()
        val view = Robolectric.buildActivity(CheatSheetActivity::class.java,
            Intent(app, CheatSheetActivity::class.java).putExtra("is_editing", false)).setup().get()
        assertEquals("Draft day sheet", view.cs.title.toString())
        TestServer.waitUntil { view.cheatSheetHelper.cheatsheetTableAdapter.players.isNotEmpty() }
    }
}
