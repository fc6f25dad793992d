/*
 * Renders a league's draft screen inside a fragment: a horizontal row of team cards, one per
 * column slot, with back navigation handled by the draft navigation host. The layout reads the
 * injected view model and the selected league data to build its state. A team from a previous
 * round replaces the placeholder card whose 1-based position matches that team's draft slot. A
 * separate coroutine clears the league selection and reloads the league list whenever the view
 * model signals a refresh.
 */
package com.evdenor.android.league.newTab.view

import androidx.activity.compose.BackHandler
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController

import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.evdenor.android.R
import com.evdenor.android.league.LeagueFragment
import com.evdenor.android.util.FantasyTeam
import org.koin.android.ext.android.inject

/**
 * League detail screen: a league's list items with an image and text, and the team card
 * shown for a draft slot.
 */
class LeagueDetailView : BaseFragment() {
    private val TAG = "LeagueDetailView"
    /**
     * Injected through Koin, so the instance comes from the dependency graph rather than being
     * created by this fragment.
     */
    private val viewModel: LeagueNewViewModel by inject()
    lateinit var xend: TeamSelectionBottomDialogFragment
    /**
     * Starts as "-" and is overwritten with the selected league's favorite flag on every
     * composition of the layout.
     */
    var isLeagueFavorite: String? = "-"

    /**
     * Lazy, so the activity is looked up only on first use, once the fragment is attached; the
     * controller belongs to the draft navigation host, not to this fragment.
     */
    private val navController by lazy{
        requireActivity() .findNavController(R.id.draft_nav_host_fragment)
    }
    @ExperimentalMaterial3Api
    @ExperimentalAnimationApi
    private fun init() {
        // Collection starts only once the lifecycle reaches CREATED, so refresh events are not
        // handled before the fragment is created.
        lifecycleScope.launchWhenCreated {
            viewModel.refreshLeague.collect {
                // The position is reset before the reload, so no earlier selection carries over to
                // the newly loaded list.
                selectedLeaguePosition = -1
                viewModel.getLeagueListWithType(true)
            }
        }
    }

    @Composable
    @ExperimentalMaterial3Api
    @ExperimentalAnimationApi
    fun LeagueDetailViewLayout(padding: PaddingValues) {
        val isDatePickerShown = remember {
            mutableStateOf(false)
        }
        val teamList = remember {
            val list = mutableListOf<FantasyTeam>()
            // The range is inclusive, so colCount + 1 placeholder teams are built; colCount = 3
            // gives 4 cards. Without a key, the list is built once and later changes to colCount
            // do not rebuild it.
            for (index in 0..(viewModel.colCount)) {
                val initTeam = FantasyTeam()
                list.add(initTeam)
            }
            list
        }
        // A missing league or flag becomes an empty string.
        isLeagueFavorite = selectedLeagueData.value?.isFavorite.orEmpty()
        // Only the exact value "1" gives true. The state is remembered without a key, so it keeps
        // the value from the first composition.
        val isFavorite = remember {
            mutableStateOf(
                if (isLeagueFavorite == "1"
                ) true else false
            )
        }

        BackHandler {

            // Back pops the draft navigation graph instead of leaving the activity.
            navController.popBackStack()
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = padding.calculateBottomPadding())
                .background(Color.White),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {

            // Each card looks up the previous-round team whose draftId matches the passed league's
            // draft. That team is shown when its draftSlot equals the card's index plus one. For
            // example, a draftSlot of 3 replaces the card at index 2; every other card shows its
            // placeholder.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth(.99f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                content = {
                    items(items = teamList, itemContent = { team ->
                        val previousRoundTeam =
                            viewModel.selectedPreviousRoundTeam.firstOrNull {
                                it?.draftId == leagueDataPass?.draftId
                            }
                        TeamView(
                            if (previousRoundTeam != null && teamList.indexOf(
                                    team
                                ) + 1 == previousRoundTeam.draftSlot
                            ) previousRoundTeam else team,
                            this@LeagueDetailView,
                            teamList.indexOf(team)
                        )

                    })
                })

        }

    }
}
