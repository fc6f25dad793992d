/*
 * Composable pieces and callbacks for the leagues tab list: its title, the sync promo, the past
 * drafts section, the MPB modal view, and the label and icon pairs of a league's dropdown menu.
 * The promo's buttons go through NewLeagueTabViewItemAction, which turns the chosen import host
 * into the name passed to the main activity's addLeague. Two Context extensions log the
 * edit-league event and open a URL outside the app.
 */
package com.evdenor.android.league.newTab.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdenor.android.DraftWizardApplication
import com.evdenor.android.R
import com.evdenor.android.league.newTab.viewmodel.LeagueTabViewModel
import com.evdenor.android.util.Helpers
import com.evdenor.draft.ScheduledDraft

/**
 * Title row at the top of the leagues tab.
 */
@Composable
fun NewLeagueTabHeader() {
    Text(
        text = "My Leagues",
        modifier = Modifier.padding(horizontal = 15.dp, vertical = 5.dp),
        color = Color.Black,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Shown instead of the league sections while the user has no leagues.
 */
@Composable
fun NewLeagueTabDraftPromo() {
    // The promo reports its button taps through syncLeague, which here is
    // NewLeagueTabViewItemAction.
    LeagueViewDraftBoardPromoView(
        title = "Pick-by-pick draft advice based on your leagues",
        subtitle = "Sync your league for personalized mock drafts and pick-by-pick expert advice.",
        modifier = Modifier.padding(15.dp),
        syncLeague = NewLeagueTabViewItemAction
    )
}

/**
 * Wrapped as a LazyItemScope lambda so the header can be handed directly to a LazyColumn item.
 */
internal val newLeagueTabHeaderItem: @Composable LazyItemScope.() -> Unit = {
    NewLeagueTabHeader()
}

/**
 * Starts the import from the promo: a host button names its site, "See All" (null) opens the
 * whole site list.
 */
internal val NewLeagueTabViewItemAction: (FPImportOpenHost?) -> Unit = { host ->
    DraftWizardApplication.applicationContext().mainActivity?.addLeague(
        when (host) {
            // ESPN is passed as "Espn". Every other host passes its enum constant name unchanged,
            // and See All passes an empty string. Without a main activity the tap does nothing.
            FPImportOpenHost.ESPN -> "Espn"
            null -> ""
            else -> host.name
        }
    )
}

/**
 * The past drafts section, built like the upcoming one.
 */
@Composable
fun newLeagueTabViewPast(leaguesTabViewModel: LeagueTabViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SectionHeader("Past Drafts",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp, bottom = 5.dp))

        // One league row per past draft, in the view model's order; each row is passed the same
        // view model.
        leaguesTabViewModel.leaguesPast.forEach { item ->
            NewLeagueTabLeagueView(item,
                Modifier,
                leaguesTabViewModel = leaguesTabViewModel)
        }
    }
}

@Composable
fun newLeagueTabViewMpb(context: Context) {
    LeagueViewMPBModalView(context, Modifier.padding(15.dp))
}

/**
 * The shared text style of the dropdown entries is bold Roboto at 16sp with a 22sp line height.
 * Only the remove entry passes its own color.
 */
@Composable
private fun menuItemText(text: String, color: Color = Color.Black) {
    Text(text = text, style = TextStyle(
        fontFamily = FontFamily(Font(R.font.roboto)),
        fontWeight = FontWeight(700),
        fontSize = 16.sp,
        lineHeight = 22.sp,
        color = color
    ))
}

/**
 * Icons are drawn at a fixed 16dp square, whatever the drawable's own size.
 */
@Composable
private fun menuItemIcon(icon: Int, description: String) {
    Image(
        painter = painterResource(icon),
        contentDescription = description,
        modifier = Modifier
            .size(width = 16.dp, height = 16.dp)
    )
}

/**
 * Each NewLeagueTabLeagueViewItemN pairs with the ItemNIcon below it: one label and one icon per
 * dropdown entry.
 */
@Composable
fun NewLeagueTabLeagueViewItem1() = menuItemText("Edit League Settings")

@Composable
fun NewLeagueTabLeagueViewItem1Icon() = menuItemIcon(R.drawable.ic_edit_league_settings, "Edit League Settings Icon")

@Composable
fun NewLeagueTabLeagueViewItem2() = menuItemText("Sync Assistant")

@Composable
fun NewLeagueTabLeagueViewItem2Icon() = menuItemIcon(R.drawable.ic_sync_blue, "Sync Assistant Icon")

@Composable
fun NewLeagueTabLeagueViewItem3() = menuItemText("Manual Assistant")

@Composable
fun NewLeagueTabLeagueViewItem3Icon() = menuItemIcon(R.drawable.ic_edit_blue, "Manual Assistant Icon")

@Composable
fun NewLeagueTabLeagueViewItem4() = menuItemText("Manage Leagues")

@Composable
fun NewLeagueTabLeagueViewItem4Icon() = menuItemIcon(R.drawable.ic_mpb_settings, "Manage Leagues Icon")

/**
 * The label is built from the league's hostName at composition, so it reads "Refresh " followed by
 * that name.
 */
@Composable
fun NewLeagueTabLeagueViewItem5(league: ScheduledDraft) = menuItemText("Refresh ${league.hostName}")

@Composable
fun NewLeagueTabLeagueViewItem5Icon() = menuItemIcon(R.drawable.ic_sync_blue, "League Host Sync Icon")

@Composable
fun NewLeagueTabLeagueViewItem6() = menuItemText("Remove League", Color(0xFFEA0E00))

@Composable
fun NewLeagueTabLeagueViewItem6Icon() = menuItemIcon(R.drawable.ic_remove_league_league_details, "Remove League Icon")

fun Context.trackAndroidEditLeague() {
    Helpers.logFirebaseEvent("android_edit_league", this)
}

/**
 * Opens the page in the device's browser; the title and menu are the in-app view's and go unused
 * there.
 */
fun Context.openWebView(url: String, title: String, menuRes: Int) {
    // ACTION_VIEW opens the URL in whatever app handles it. FLAG_ACTIVITY_NEW_TASK lets this start
    // from a non-Activity context such as the application. With no app for the URL, startActivity
    // throws ActivityNotFoundException.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
