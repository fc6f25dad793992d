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
    private val viewModel: LeagueNewViewModel by inject()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var xend: TeamSelectionBottomDialogFragment
    var isLeagueFavorite: String? = "-"

    private val navController by lazy{
        // Resolved on first access only, which must happen while the fragment is attached to an
        // activity hosting this nav host.
        requireActivity() .findNavController(R.id.draft_nav_host_fragment)
    }
    @ExperimentalMaterial3Api
    @ExperimentalAnimationApi
    private fun init() {
        // launchWhenCreated pauses collection while the lifecycle is below CREATED and cancels it
        // on destroy.
        lifecycleScope.launchWhenCreated {
            viewModel.refreshLeague.collect {
                // The selection is reset to -1 before the list reloads, so no stale position
                // points into the new list.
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
            mutableListOf<FantasyTeam>()
        }
        // The range is inclusive, so colCount + 1 placeholder teams are added, one card per slot.
        for (index in 0..(viewModel.colCount)) {
            val initTeam = FantasyTeam()
            teamList.add(initTeam)
        }
        // A null league or flag becomes the empty string here, which compares unequal to "1", so
        // the star starts off.
        isLeagueFavorite = selectedLeagueData.value?.isFavorite.orEmpty()
        // remember keeps only the value from the first composition; later changes to
        // isLeagueFavorite do not reset this state.
        val isFavorite = remember {
            mutableStateOf(
                if (isLeagueFavorite == "1"
                ) true else false
            )
        }

        BackHandler {

            requireActivity()
                .onBackPressedDispatcher
                .onBackPressed()
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = padding.calculateBottomPadding())
                .background(Color.White),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {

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
                                // Only the first previous-round team whose draftId matches this
                                // league's draft is used. Its draftSlot is 1-based, so slot 3
                                // replaces the card at index 2.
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

    /**
     * A fixed 162 by 206 dp card showing logo, name and draft position. The card at draftPosition
     * 0 is labelled as position 1.
     */
    @Composable
    internal fun TeamView(
        team: FantasyTeam,
        fragment: LeagueFragment,
        draftPosition: Int
    ) {
        val teamName = team.name
        val teamLogo = team.logo
        Column(
            modifier = Modifier
                .width(162.dp)
                .height(206.dp)
                .border(
                    width = 1.dp,
                    color = Color(0xFFE2E7EE),
                    shape = RoundedCornerShape(size = 18.dp)
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // A null logo, a load still in progress, or a failed load all show the league
            // placeholder.
            GlideImage(
                model = teamLogo,
                contentDescription = "Team Logo",
                modifier = Modifier
                    .padding(
                        top = 12.dp
                    )
                    .size(
                        60.dp
                    )
                    .clip(
                        RoundedCornerShape(
                            size = 16.dp
                        )
                    ),
                loading = placeholder( R.drawable.ic_league_placeholder),
                failure = placeholder( R.drawable.ic_league_placeholder),
            )
            Text(
                text = teamName!!,
                modifier = Modifier
                    .padding(
                        top = 10.dp
                    ),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.roboto_bold)),
                    color = Color(0xFF16191D),
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = fragment.getDraftPosition(draftPosition + 1),
                modifier = Modifier
                    .padding(
                        top = 5.dp
                    ),
                style = TextStyle(
                    fontSize = 13.sp,
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    color = Color(0xFF525A67),
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }

    @Composable
    fun mpbTextItem(
        imageRes: Int,
        colorCode: Color,
        string: String,
        onClickAction: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = onClickAction
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Icon is 20 - 2 = 18 dp square. The 2 dp top padding sets it lower against the first
            // text line.
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 2.dp)
                    .width(
                        20.dp.minus(2.dp),
                    )
                    .height(
                        20.dp.minus(2.dp),
                    ),
            )
            Spacer(
                modifier = Modifier
                    .width(15.dp)
            )
            // The weight gives the text all width left after the 18 dp icon and 15 dp spacer, so
            // long strings wrap instead of pushing the icon.
            Text(
                modifier = Modifier
                    .weight(
                        weight = 2f,
                        fill = true,
                    ),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    color = colorCode,
                ),
                text = string,
            )
        }
    }
}
