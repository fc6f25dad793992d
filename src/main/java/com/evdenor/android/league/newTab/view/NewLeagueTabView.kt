/*
 * Builds the league tab screen in Compose: a top row with an add-league icon, then a lazy list
 * whose sections are included or left out by querying the view model. The view model is only read
 * here. hasNoLeagues, leaguesUpcoming, leaguesPast and userIsFree are checked again each time the
 * list content lambda runs. The add icon reaches the activity through the application object
 * rather than through a callback parameter.
 */
package com.evdenor.android.league.newTab.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.evdenor.android.DraftWizardApplication
import com.evdenor.android.R
import com.evdenor.android.league.newTab.viewmodel.LeagueTabViewModel
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.Helpers
import com.evdenor.util.composableColor
import com.evdenor.util.handleClick

@Composable
fun NewLeagueTabView(
    leaguesTabViewModel: LeagueTabViewModel,
) {

    val context = LocalContext.current
    Column(modifier = Modifier
        .fillMaxSize()
        .background(R.color.white.composableColor)) {

        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(end = 5.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {

            // The weighted spacer takes all free width, so the icon sits at the right edge, 5dp in
            // from the end padding.
            Spacer(Modifier.weight(1f))

            // The icon draws at 22dp inside 10dp padding on every side, so it takes 42dp in the
            // row.
            Image(modifier = Modifier
                .handleClick {
                    val mainActivity = DraftWizardApplication.applicationContext()
                        .mainActivity
                    // If the application holds no mainActivity at tap time, the tap does nothing.
                    mainActivity?.addLeague()
                }
                .padding(10.dp)
                .size(22.dp),
                painter = painterResource(id = R.drawable.ic_new_draft),
                contentDescription = "New League",
            )


        }

        val state = rememberLazyListState()
        // The interop connection lets this list's scrolling cooperate with a View-based scrolling
        // parent that hosts this composable.
        LazyColumn(modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()), state = state, verticalArrangement = Arrangement.Center) {

            item(key = "header") {
                NewLeagueTabHeader()
            }

            // The draft promo depends only on hasNoLeagues, not on the two lists checked below.
            // Whether they can disagree is decided in the view model.
            if(leaguesTabViewModel.hasNoLeagues()) {
                item(key = "draft_promo") {
                    NewLeagueTabDraftPromo()
                }
            }

            if(leaguesTabViewModel.leaguesUpcoming.isNotEmpty()) {

                // The whole upcoming section is one unkeyed item, so every upcoming league is
                // composed together rather than lazily row by row.
                item {

                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        SectionHeader("Upcoming Drafts",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp, bottom = 5.dp))

                        leaguesTabViewModel.leaguesUpcoming.forEach { item ->

                            NewLeagueTabLeagueView(item,
                                Modifier,
                                leaguesTabViewModel = leaguesTabViewModel)

                        }

                        Spacer(modifier = Modifier.height(15.dp))

                        // The premium promo lives inside the upcoming section, so a free user with
                        // no upcoming leagues never sees it.
                        if(leaguesTabViewModel.userIsFree())
                            LeaguePremiumPromoView()

                    }
                }

            }

            if(leaguesTabViewModel.leaguesPast.isNotEmpty()) {

                item {
                    newLeagueTabViewPast(leaguesTabViewModel)
                }

            }

            // The item appears only if at least one league list is non-empty and the companion app
            // is not installed. Its package name is chosen by ConfigUtils.isNFL. For example, with
            // no past leagues, two upcoming leagues and the app absent, the item is shown.
            if((leaguesTabViewModel.leaguesPast.isNotEmpty() || leaguesTabViewModel.leaguesUpcoming.isNotEmpty()) && !Helpers.isAppInstalled(context, if(ConfigUtils.isNFL()) "com.evdenor.myplaybook" else "com.evdenor.myplaybookmlb")) {

                item(key = "MPB") {
                    newLeagueTabViewMpb(context)
                }

            }

        }

    }

}
