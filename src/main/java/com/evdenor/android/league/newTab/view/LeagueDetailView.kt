/*
 * Builds a league detail screen in Jetpack Compose as one vertically scrolling column. It runs
 * from a header with a back arrow and overflow menu, through action buttons, a conditional upsell
 * card, a settings summary and a team grid, down to a bordered block of app links. Nearly every
 * value is read from fragment.viewModel.league?.value while the screen composes, and every tap
 * calls back into a LeagueFragment method such as launchSimulator, launchAssistant, editClick,
 * syncLeague or removeClick. The only state kept here is the menu's open flag. The three helper
 * composables lay out the repeated setting rows, team cards and link rows used by the main layout.
 */
package com.evdenor.android.league.newTab.view

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import com.evdenor.android.R
import com.evdenor.android.league.LeagueFragment
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.ui.LeagueAvatarViewCompose
import com.evdenor.android.util.Helpers
import com.evdenor.util.composableColor
import com.evdenor.util.handleClick
import java.util.Locale

import androidx.compose.foundation.clickable
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.evdenor.android.util.FantasyTeam
/**
 * Holds the fragment that owns this screen and reads from it on every composition. The fragment
 * must stay attached while this composes, because getString and requireContext both need a context
 * and throw if there is none. The class is open, so a subclass keeps the same fragment reference
 * and can reuse these helper composables.
 */
open class LeagueDetailView(val fragment: LeagueFragment) {

    /**
     * Sections are emitted in a fixed top-to-bottom order. Only the upsell card, the host notice
     * and the keepers card depend on conditions, and those conditions are checked again on each
     * recomposition. Any recomposition, such as the one caused by toggling showMenu, reads the
     * league fields from the view model again rather than caching them.
     */
    @Composable
    fun LeagueDetailViewLayout() {
        // The scroll position is remembered across recompositions, so opening and closing the menu
        // does not send the screen back to the top. The scroll modifier comes after the background
        // and padding in the chain, so the 12dp top and bottom insets stay fixed while the content
        // scrolls inside them.
        val scrollState = rememberScrollState()

        // The code below is added for handling ellipse view click on the right hand side of the league detail screen(To show options on this click.)
        var showMenu by remember { mutableStateOf(false) }

        // The code below is to manage scrollability of the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White).padding(top = 12.dp, bottom = 12.dp)
                .verticalScroll(scrollState)
        ) {
            // The code below is relative to back button click,popping the stack when the user wants to go back to the previous screen/fragment.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
            ) {
                // Reuses a right-pointing chevron drawable as the back arrow. Setting rotationY to
                // 180 degrees in graphicsLayer mirrors it horizontally, so it points left without
                // needing a second asset.
                Image(
                    painterResource(id = R.drawable.ic_chevron_right_draft_blue),
                    contentDescription = "Back button",
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .size(40.dp)
                        .graphicsLayer { rotationY = 180f }
                        .handleClick {
                            // Both activity and supportFragmentManager are reached through safe
                            // calls, so a tap that arrives after the fragment has detached does
                            // nothing instead of throwing. popBackStack queues the pop rather than
                            // running it immediately.
                            fragment.activity?.supportFragmentManager?.popBackStack()
                        },
                    contentScale = ContentScale.FillBounds
                )
                // The weighted spacer takes all the free width in the row, which pushes the
                // overflow icon and the menu anchor Box to the far end.
                Spacer(modifier = Modifier.weight(1f))
                // Tapping this icon only sets showMenu to true. The recomposition that follows
                // expands the DropdownMenu below, because that menu's expanded parameter is bound
                // to the same flag.
                Image(
                    painterResource(id = R.drawable.ic_ellip_menu),
                    contentDescription = "Back button",
                    modifier = Modifier
                        .padding(top = 10.dp, end = 15.dp)
                        .size(20.dp)
                        .handleClick {
                            showMenu = true
                        }
                )
                // A DropdownMenu positions its popup relative to its parent layout. Placing it in
                // this Box, after the icon at the end of the row, keeps the popup next to the
                // overflow icon instead of near the back arrow.
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    // Whether the menu is open depends only on showMenu. onDismissRequest, fired
                    // by a tap outside or by back, clears the flag. Each item's onClick also
                    // clears it before calling the fragment, so the popup closes even when the
                    // action then navigates away.
                    DropdownMenu(
                        expanded = showMenu,
                        onDismissRequest = { showMenu = false },
                        modifier = Modifier.background(R.color.white.composableColor)
                    ) {
                        // Opens the draft simulator through launchSimulator, the same call the
                        // large primary button below the header makes.
                        DropdownMenuItem(
                            text = { Text(text = "Draft Simulator", style = TextStyle(
                                fontFamily = FontFamily(Font(R.font.roboto)),
                                fontWeight = FontWeight(700),
                                fontSize = 16.sp,
                                lineHeight = 22.sp,
                                color = Color.Black
                            ))},
                            onClick = {
                                showMenu = false
                                fragment.launchSimulator()
                            },
                            trailingIcon = {
                                Image(
                                    painter = painterResource(R.drawable.ic_pm_details),
                                    contentDescription = "Draft Simulator Icon",
                                    modifier = Modifier
                                        .size(width = 16.dp, height = 16.dp)
                                        .padding(3.dp)
                                    )
                                }
                        )

                        // The safe-call chain turns a missing league into null, and null == true
                        // is false. So before a league loads, the menu shows the sync entry. Both
                        // branches call launchAssistant; they differ only in label and icon.
                        if (fragment.viewModel.league?.value?.let { it.hasAssistant() } == true) {
                            // This entry appears when the loaded league's hasAssistant() returns
                            // true.
                            DropdownMenuItem(
                                text = { Text(text = "Edit Assistant", style = TextStyle(
                                    fontFamily = FontFamily(Font(R.font.roboto)),
                                    fontWeight = FontWeight(700),
                                    fontSize = 16.sp,
                                    lineHeight = 22.sp,
                                    color = Color.Black
                                ))},
                                onClick = {
                                    showMenu = false
                                    fragment.launchAssistant()
                                },
                                trailingIcon = {
                                    Image(
                                        painter = painterResource(R.drawable.ic_edit_blue),
                                        contentDescription = "Edit Assistant Icon",
                                        modifier = Modifier
                                            .size(width = 16.dp, height = 16.dp)
                                            .padding(3.dp)
                                    )
                                }
                            )
                        } else {
                            // This entry appears when hasAssistant() is false or when no league
                            // value is present yet.
                            DropdownMenuItem(
                                text = { Text(text = "Sync Assistant", style = TextStyle(
                                    fontFamily = FontFamily(Font(R.font.roboto)),
                                    fontWeight = FontWeight(700),
                                    fontSize = 16.sp,
                                    lineHeight = 22.sp,
                                    color = Color.Black
                                ))},
                                onClick = {
                                    showMenu = false
                                    fragment.launchAssistant()
                                },
                                trailingIcon = {
                                    Image(
                                        painter = painterResource(R.drawable.ic_sync_blue),
                                        contentDescription = "Sync Assistant Icon",
                                        modifier = Modifier
                                            .size(width = 16.dp, height = 16.dp)
                                            .padding(3.dp)
                                    )
                                }
                            )
                        }

                        // Calls editClick with no argument. The settings Edit link and the edit
                        // row in the bottom link block make the same call.
                        DropdownMenuItem(
                            text = { Text(text = "Edit League Settings", style = TextStyle(
                                fontFamily = FontFamily(Font(R.font.roboto)),
                                fontWeight = FontWeight(700),
                                fontSize = 16.sp,
                                lineHeight = 22.sp,
                                color = Color.Black
                            ))},
                            onClick = {
                                showMenu = false
                                fragment.editClick()
                            },
                            trailingIcon = {
                                Image(
                                    painter = painterResource(R.drawable.ic_edit_league_settings),
                                    contentDescription = "Edit League Settings Icon",
                                    modifier = Modifier
                                        .size(width = 16.dp, height = 16.dp)
                                        .padding(3.dp)
                                )
                            }
                        )

                        // When the league holder or its value is null, the left side evaluates to
                        // null, and null != 0 is true. So this entry appears before a league loads
                        // too; it is hidden only when leagueType is exactly 0.
                        if (fragment.viewModel.league?.value?.leagueType != 0) {
                            // The label puts the host name straight into a string template.
                            // syncLeague is the same call the refresh row in the bottom link block
                            // makes.
                            DropdownMenuItem(
                                text = { Text(text = "Refresh ${fragment.viewModel.league?.value?.let { it.hostName }}", style = TextStyle(
                                    fontFamily = FontFamily(Font(R.font.roboto)),
                                    fontWeight = FontWeight(700),
                                    fontSize = 16.sp,
                                    lineHeight = 22.sp,
                                    color = Color.Black
                                ))},
                                onClick = {
                                    showMenu = false
                                    fragment.syncLeague()
                                },
                                trailingIcon = {
                                    Image(
                                        painter = painterResource(R.drawable.ic_sync_blue),
                                        contentDescription = "League Host Sync Icon",
                                        modifier = Modifier
                                            .size(width = 16.dp, height = 16.dp)
                                            .padding(3.dp)
                                    )
                                }
                            )
                        }

                        // This is the only menu item whose text uses the delete_red color
                        // resource. What removal actually does is left to the fragment's
                        // removeClick.
                        DropdownMenuItem(
                            text = { Text(text = "Remove League", style = TextStyle(
                                fontFamily = FontFamily(Font(R.font.roboto)),
                                fontWeight = FontWeight(700),
                                fontSize = 16.sp,
                                lineHeight = 22.sp,
                                color = R.color.delete_red.composableColor
                            ))},
                            onClick = {
                                showMenu = false
                                fragment.removeClick()
                            },
                            trailingIcon = {
                                Image(
                                    painter = painterResource(R.drawable.ic_remove_league_league_details),
                                    contentDescription = "Remove League Icon",
                                    modifier = Modifier
                                        .size(width = 16.dp, height = 16.dp)
                                        .padding(3.dp)
                                )
                            }
                        )

                    } }

            }

            // In the header row, IntrinsicSize.Min sizes the row to its children's minimum
            // intrinsic height. spacedBy(10.dp) puts a fixed 10dp gap between the avatar and the
            // league name.
            Row(
                modifier = Modifier
                    .padding(start = 15.dp, top = 30.dp)
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Passes the nullable league through as is, so the avatar composable also receives
                // null before the league loads. The 40dp size is clipped to 16dp rounded corners.
                LeagueAvatarViewCompose(
                    league = fragment.viewModel.league?.value,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .size(40.dp)
                        .clip(RoundedCornerShape(16.dp))
                )
                // Falls back to an empty string so the Text gets a non-null value before the
                // league loads.
                val leagueName = fragment.viewModel.league?.value?.leagueName ?: ""
                // Uses a fixed 257dp width with maxLines 2 and an ellipsis. A name that needs more
                // than two lines at 24sp is cut off with an ellipsis instead of growing the
                // header.
                Text(
                    text = leagueName,
                    modifier = Modifier
                        .width(257.dp),
                    style = TextStyle(
                        fontSize = 24.sp,
                        fontFamily = FontFamily(Font(R.font.roboto_bold)),
                        fontWeight = FontWeight(700),
                        color = Color(0xFF16191D),
                    ),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // Team name for the logged in user with league host icon.
            Row(
                modifier = Modifier
                    .padding(start = 18.dp, top = 24.dp)
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The team holder's value is read without a safe call, unlike the league. Only its
                // name is treated as nullable here, and it falls back to an empty string.
                val teamName = fragment.viewModel.team.value.name ?: ""
                Text(
                    text = teamName,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.roboto_bold)),
                        fontWeight = FontWeight(700),
                        color = Color(0xFF16191D),
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Start
                )
                // Gives a 10dp gap between the team name and the vertical divider.
                Spacer(modifier = Modifier.width(10.dp))
                // fillMaxHeight works here because the row's height is IntrinsicSize.Min. Without
                // that, the row would have no bounded height for the 1dp divider to fill, and it
                // could not match the team name's line height.
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = Color(0xFFCED2D8),
                    thickness = 1.dp,
                )

                Image(
                    painter = painterResource(
                        Helpers.getHostImageResId(
                            fragment.viewModel.league?.value?.let { it.hostName }?.lowercase(
                                Locale.ROOT
                            )
                        )
                    ),
                    contentDescription = "League Host Icon",
                    modifier = Modifier
                        .padding(start = 10.dp, top = 1.dp)
                        .size(16.dp)
                        .clip(RoundedCornerShape(4.dp))
                )

                // Adds a trailing 5dp gap after the 16dp host icon.
                Spacer(modifier = Modifier.width(5.dp))
            }

            // The code below is added to create the first button (Start Mock Draft).
            TextButton(
                onClick = {
                    fragment.launchSimulator()
                },
                modifier = Modifier
                    .padding(start = 15.dp, top = 22.dp, end = 15.dp)
                    .fillMaxWidth()
                    .height(42.dp)
                    .background(color = Color(0xFF0769DE), RoundedCornerShape(6.dp))
            ) {
                // This is the label of the primary button. Its onClick is the same launchSimulator
                // call as the first overflow-menu item.
                Text(
                    text = fragment.getString(R.string.start_mock_draft),
                    modifier = Modifier.background(Color.Transparent),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.roboto_medium)),
                        fontWeight = FontWeight(500),
                        color = Color(0xFFFFFFFF),
                        textAlign = TextAlign.Center,
                        letterSpacing = 0.14.sp,
                        lineHeight = 24.5.sp
                    )
                )
            }

            // The two buttons split this row evenly, each with weight 1f, around a fixed 5dp
            // spacer. For example, with 330dp of usable width, each button gets (330 - 5) / 2 =
            // 162.5dp.
            Row(
                modifier = Modifier
                    .padding(start = 15.dp, top = 16.dp, end = 15.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The code below is to create draft assistant button based on the league host platform,
                // if the host platform is "ESPN" then this button is not clickable.
                val hostPlatform = fragment.viewModel.league?.value?.let { it.hostName }

                // The enabled flag, the background color and the text color below all use the same
                // String comparison against one literal host name. A null hostName is not equal to
                // it, so before a league loads the button is enabled and styled as active. A
                // disabled TextButton ignores taps, so launchAssistant is never reached for the
                // excluded host.
                TextButton(
                    onClick = {
                        fragment.launchAssistant()
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(42.dp)
                        .background(
                            if (hostPlatform != "ESPN") Color(0xFFE9F1FC) else Color(
                                0xFFEBEEF4
                            ), RoundedCornerShape(6.dp)
                        ), enabled = hostPlatform != "ESPN"
                ) {
                    // The text color follows the enabled check: blue on the light-blue fill when
                    // enabled, grey on the grey fill when disabled. Changing the host rule means
                    // changing all three comparisons together, plus the notice check further down.
                    Text(
                        text = fragment.getString(R.string.title_activity_sync_assistant),
                        modifier = Modifier.background(Color.Transparent),
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.roboto_medium)),
                            fontWeight = FontWeight(500),
                            color = if (hostPlatform != "ESPN") Color(0xFF0769DE) else Color(
                                0xFF525A67
                            ),
                            textAlign = TextAlign.Center,
                            letterSpacing = 0.14.sp,
                            lineHeight = 24.5.sp
                        )
                    )

                }

                // A fixed 5dp gap between the two weighted buttons; it is taken off before the
                // weights split the remaining width.
                Spacer(modifier = Modifier.width(5.dp))
                // The code below is to create Cross out players button.
                TextButton(
                    onClick = {
                        fragment.launchManual()
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(42.dp)
                        .background(Color(0xFFE9F1FC), RoundedCornerShape(6.dp))
                ) {
                    // The cross-out button has no condition: it is always enabled, always uses the
                    // same colors and always calls launchManual.
                    Text(
                        text = fragment.getString(R.string.title_activity_cross_out),
                        modifier = Modifier.background(Color.Transparent),
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.roboto_medium)),
                            fontWeight = FontWeight(500),
                            color = Color(0xFF0769DE),
                            textAlign = TextAlign.Center,
                            letterSpacing = 0.14.sp,
                            lineHeight = 24.5.sp
                        )
                    )

                }
            }

            // The code below is added to show a message when the league host is ESPN.
            val espnDraftHostPlatform = fragment.viewModel.league?.value?.let { it.hostName }
            // This check uses the same case-sensitive literal that disables the assistant button
            // above. So the explanatory notice appears exactly when that button is greyed out, and
            // never while no league is loaded.
            if (espnDraftHostPlatform == "ESPN") {
                // Rebuilt on every composition of this branch. It holds the unavailable message,
                // followed by a link phrase that is styled blue and tagged with a string
                // annotation.
                val annotatedText = buildAnnotatedString {
                    append(fragment.getString(R.string.draft_assistant_unavailable_message))
                    // The annotation is pushed just before the link phrase and popped just after
                    // it, so its range covers only the learn_more characters. For example, with a
                    // 40-character message and a 10-character phrase, the tag spans offsets 40
                    // through 49.
                    pushStringAnnotation(
                        tag = "LearnMore",
                        annotation = "https://help.example/articles/espn-draft-sync"
                    )
                    // withStyle applies the blue SpanStyle only to text appended inside its block
                    // and closes that style by itself. The string annotation around it still needs
                    // its own pop.
                    withStyle(
                        style = SpanStyle(
                            color = Color(0xFF0769DE)
                        )
                    ) {
                        // The link phrase is the only text inside both the style and the
                        // annotation range.
                        append(fragment.getString(R.string.learn_more))
                    }
                    // Closes the most recently opened item still open, which is the LearnMore
                    // annotation; the style was already closed by withStyle.
                    pop()
                }

                // ClickableText passes the tapped character offset to onClick. Querying with start
                // and end both set to that offset returns only annotations that cover the tapped
                // character. In the example above, a tap at offset 45 sends an ACTION_VIEW intent
                // for the annotation's value, while a tap at offset 12 finds nothing and does
                // nothing.
                ClickableText(
                    text = annotatedText,
                    modifier = Modifier
                        .padding(start = 15.dp, top = 16.dp, end = 15.dp)
                        .fillMaxWidth(),
                    style = TextStyle(
                        fontFamily = FontFamily(Font(R.font.roboto)),
                        fontSize = 12.sp,
                        color = Color(0xFF525A67)
                    ),
                    onClick = { offset ->
                        annotatedText.getStringAnnotations(
                            tag = "LearnMore",
                            start = offset,
                            end = offset
                        )
                            .firstOrNull()
                            ?.let { annotation ->
                                fragment.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        annotation.item.toUri()
                                    )
                                )
                            }
                    }
                )
            }

            // The code below handles the GOPREMIUM serction added in the screen, this section will be visible to the users for whom the user is not a premium.
            if (!ConfigUtils.isPremium(fragment.requireContext())) {
                // This card is built only when ConfigUtils.isPremium returns false for the
                // fragment's context. Its modifier sets a fixed 260dp height, a 1dp rounded border
                // and a vertical gradient. The gradient's stops keep the top 55% plain white
                // (about 143dp of the 260dp) and blend to a pale yellow over the remaining 117dp
                // or so.
                val frameModifier = Modifier
                    .padding(start = 15.dp, top = 20.dp, end = 15.dp)
                    .fillMaxWidth()
                    .height(260.dp)
                    .border(
                        width = 1.dp,
                        color = Color(0xFFE2E7EE),
                        shape = RoundedCornerShape(18.dp)
                    )
                    .background(
                        brush = Brush.verticalGradient(
                            colorStops = arrayOf(
                                0.55f to Color(0xFFFFFFFF),
                                1.0f to Color(0xFFFFEFB9),
                            )
                        )
                    )
                // TopCenter keeps the inner column at the top of the fixed-height card. Because
                // the height is fixed at 260dp, content that needs more room is not given it.
                Box(
                    contentAlignment = androidx.compose.ui.Alignment.TopCenter,
                    modifier = frameModifier
                ) {
                    // Centres the badge, headline, description and button horizontally, stacked
                    // from the top with no extra spacing beyond each child's own top padding.
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                    ) {
                        // The badge is drawn at a fixed 85 by 20dp; its 10dp start padding is
                        // added on top of the centring.
                        Image(
                            painterResource(id = R.drawable.ic_mock_premium_flag),
                            contentDescription = "Premium logo",
                            modifier = Modifier
                                .padding(
                                    start = 10.dp,
                                    top = 20.dp
                                )
                                .width(85.dp)
                                .height(20.dp),
                        )

                        // The headline is painted with a gradient brush through a SpanStyle rather
                        // than a solid color, so the glyphs themselves carry the gradient.
                        // maxLines 2 caps its height inside the fixed card.
                        Text(
                            text = buildAnnotatedString {
                                // With no start or end given, linearGradient runs from the
                                // top-left to the bottom-right of the text's bounds, going from
                                // the dark navy color to the lighter blue.
                                val gradientBrush = Brush.linearGradient(
                                    colors = listOf(
                                        Color(0xFF0E1A36),
                                        Color(0xFF2767B2)
                                    )
                                )
                                withStyle(
                                    style = SpanStyle(
                                        brush = gradientBrush,
                                        fontSize = 28.sp,
                                        fontFamily = FontFamily(Font(R.font.roboto_bold)),
                                        fontWeight = FontWeight(700)
                                    )
                                ) {
                                    // The headline string is the only text appended under the
                                    // gradient style, so the whole headline takes the brush.
                                    append(fragment.getString(R.string.draft_assistant_with_live_draft_sync))
                                }
                            },
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            maxLines = 2
                        )

                        // This is a separate local because the earlier hostPlatform belongs to the
                        // button row's lambda and is out of scope here. It reads the same hostName
                        // value.
                        val hostPlatform =
                            fragment.viewModel.league?.value?.let {
                                it.hostName
                            }
                        // The host name fills a format placeholder in the description resource
                        // through getString's format arguments. maxLines 3 at 20sp, together with
                        // the two-line headline, keeps the text inside the 260dp card.
                        Text(
                            text = fragment.getString(
                                R.string.draft_assistant_with_sync_live_desc,
                                hostPlatform
                            ),
                            modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp),
                            style = TextStyle(
                                fontSize = 20.sp,
                                fontFamily = FontFamily(Font(R.font.roboto)),
                                fontWeight = FontWeight(400),
                                color = Color(0xFF16191D)
                            ),
                            textAlign = TextAlign.Center,
                            maxLines = 3
                        )

                        // The yellow button calls launchAssistant, the same action as the
                        // assistant button above. Unlike that button, it is not gated by the host
                        // check.
                        TextButton(
                            onClick = { fragment.launchAssistant() },
                            modifier = Modifier
                                .padding(start = 15.dp, top = 20.dp, end = 15.dp)
                                .fillMaxWidth()
                                .height(42.dp)
                                .background(Color(0xFFFACD39), RoundedCornerShape(6.dp))
                        ) {
                            // The label reuses the learn_more string, which also appears as the
                            // link phrase in the host notice.
                            Text(
                                text = fragment.getString(R.string.learn_more),
                                modifier = Modifier.background(Color.Transparent),
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    fontFamily = FontFamily(Font(R.font.roboto_medium)),
                                    fontWeight = FontWeight(500),
                                    color = Color(0xFF16191D),
                                    textAlign = TextAlign.Center,
                                    letterSpacing = 0.14.sp,
                                    lineHeight = 24.5.sp
                                )
                            )
                        }
                    }
                }
            }

            // The code below is to show the "Settings" title.
            Row(
                modifier = Modifier
                    .padding(start = 15.dp, top = 15.dp, end = 15.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // This is the section title. The weighted spacer after it pushes the Edit link to
                // the row's right edge.
                Text(
                    text = fragment.getString(R.string.settings),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(R.font.roboto_bold)),
                        fontWeight = FontWeight(700),
                        color = Color(0xFF16191D)
                    )
                )
                // The weighted spacer takes all leftover width between the title and the Edit
                // link.
                Spacer(modifier = Modifier.weight(1f))
                // The code below is to handle edit settings which is visible next to settings.
                Text(
                    text = fragment.getString(R.string.edit),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.roboto)),
                        color = Color(0xFF0769DE),
                        fontWeight = FontWeight(700),
                    ),
                    modifier = Modifier
                        .handleClick {
                            // The settings Edit link calls editClick with no argument. The Teams
                            // Edit link below passes true instead.
                            fragment.editClick()
                        }
                )
            }

            // To add a border to the settings block.
            Box(
                modifier = Modifier
                    .padding(start = 15.dp, top = 20.dp, end = 15.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .border(
                        1.dp,
                        color = Color(0xFFE2E7EE),
                        shape = RoundedCornerShape(18.dp)
                    )
                    .padding(20.dp),
                contentAlignment = androidx.compose.ui.Alignment.TopStart
            ) {
                // The insets stack up. The Box's 15dp outer padding comes before the border, then
                // 20dp is added inside the border, then this column adds start 15dp and top 20dp.
                // So the first icon sits 35dp in from the border's left edge and 40dp below its
                // top (20 + 20).
                Column(
                    modifier = Modifier.padding(start = 15.dp, top = 20.dp, end = 15.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = androidx.compose.ui.Alignment.Start
                ) {

                    // to display year and redraft/dynasty label.
                    leagueSettingRow(
                        R.drawable.ic_draft_detail,
                        "${ConfigUtils.CURRENT_YEAR} ${if (fragment.viewModel.league?.value?.isDynasty() == true) "Dynasty" else "Redraft"}",
                        R.drawable.ic_mock_teams,
                        fragment.getString(
                            R.string.team_count,
                            fragment.viewModel.league?.value?.teamCount.toString()
                        )
                    )
                    // Rows are separated by 16dp. The row above combines CURRENT_YEAR with Dynasty
                    // or Redraft, with Redraft also used when no league is loaded, and formats the
                    // team count through the team_count resource.
                    Spacer(modifier = Modifier.height(16.dp))
                    // To display the scoring type and whether the league is keepers or not.
                    leagueSettingRow(
                        R.drawable.ic_points_calculator,
                        fragment.getScoringTypeString(),
                        R.drawable.ic_keeper_tag,
                        if (fragment.viewModel.league?.value?.isKeeperLeague() == true) {
                            // The keeper label is the keepers string when isKeeperLeague() is
                            // true, and otherwise the same string with "No " in front. A missing
                            // league takes the "No" branch, because null == true is false.
                            fragment.getString(R.string.keepers)
                        } else {
                            "No ${fragment.getString(R.string.keepers)}"
                        }
                    )

                    // The next row shows the positions summary from getPositionsForDetail and the
                    // playoff team count formatted into team_playoff.
                    Spacer(modifier = Modifier.height(16.dp))

                    // to display positions and playoff teams details.
                    leagueSettingRow(
                        R.drawable.ic_league_positions,
                        fragment.getPositionsForDetail(fragment.viewModel.league?.value?.positions),
                        R.drawable.ic_league_playoffs,
                        fragment.getString(
                            R.string.team_playoff,
                            fragment.viewModel.league?.value?.playoffTeams
                        )
                    )
                    // The divider separates league-shape settings (format, scoring, positions,
                    // playoffs) from draft settings (type, rounds, order, date). It has 18dp on
                    // each side instead of the 16dp used between rows.
                    Spacer(modifier = Modifier.height(18.dp))
                    // The divider's own 15dp horizontal padding makes it slightly shorter than the
                    // rows around it.
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(start = 15.dp, end = 15.dp)
                            .fillMaxWidth()
                            .height(1.dp),
                        color = Color(0xFFE2E7EE)
                    )
                    // Draft rows take their text directly from the fragment's formatting methods,
                    // getDraftTypeString and getRoundCount.
                    Spacer(modifier = Modifier.height(18.dp))
                    // To show draft type and roung count below.
                    leagueSettingRow(
                        R.drawable.ic_draft_type,
                        fragment.getDraftTypeString(),
                        R.drawable.ic_round_count,
                        fragment.getRoundCount()
                    )
                    // The last row pairs the user's draft position with the draft date. Both
                    // strings come already formatted from the fragment.
                    Spacer(modifier = Modifier.height(16.dp))
                    leagueSettingRow(
                        R.drawable.ic_league_detail_draft_order,
                        fragment.getUserDraftPosition(),
                        R.drawable.ic_draft_date,
                        fragment.getDraftDate()
                    )
                }
            }

            // To display keepers block if league is Keepers.

            if (fragment.viewModel.league?.value?.isKeeperLeague() == true) {
                // This card appears only when isKeeperLeague() is true. handleClick is attached
                // after padding(20.dp), so its click block, which calls goToKeepers, applies to
                // the area inside that 20dp inset.
                Column(
                    modifier = Modifier
                        .padding(start = 15.dp, top = 20.dp, end = 15.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .border(
                            1.dp,
                            color = Color(0xFFE2E7EE),
                            shape = RoundedCornerShape(18.dp)
                        )
                        .padding(20.dp)
                        .handleClick {
                            fragment.goToKeepers()
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = androidx.compose.ui.Alignment.Start
                ) {
                    // Row layout: icon, a fixed 12dp gap, the label with weight 2f, a spacer with
                    // weight 1f, then the chevron. The free width splits 2:1 between label and
                    // spacer, so the chevron is pushed to the right end.
                    Row(
                        modifier = Modifier
                            .padding(start = 15.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Uses the same keeper tag icon, at the same 16 by 14dp size, as the
                        // keepers entry in the settings rows.
                        Image(
                            painterResource(id = R.drawable.ic_keeper_tag),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(top = 2.dp)
                                .width(16.dp)
                                .height(14.dp)
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        Text(
                            text = fragment.getString(R.string.edit_keepers),
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontFamily = FontFamily(Font(R.font.roboto_medium)),
                                color = Color(0xFF16191D)
                            ),
                            modifier = Modifier.weight(2f)
                        )
                        // The weight 1f spacer takes a third of the width left after the fixed
                        // icons, keeping a gap before the chevron.
                        Spacer(modifier = Modifier.weight(1f))
                        // The chevron is a 12dp visual cue only; the tap is handled by the whole
                        // card's modifier.
                        Image(
                            painterResource(id = R.drawable.ic_chevron_dark_grey),
                            contentDescription = "Keeper Icon",
                            modifier = Modifier
                                .padding(top = 2.dp)
                                .size(12.dp)
                        )
                    }

                }

            }


            // The Teams header uses the same layout as the Settings header: bold title, weighted
            // spacer, blue Edit link.
            Row(
                modifier = Modifier
                    .padding(start = 15.dp, top = 15.dp, end = 15.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = fragment.getString(R.string.teams),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(R.font.roboto_bold)),
                        fontWeight = FontWeight(700),
                        color = Color(0xFF16191D)
                    )
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = fragment.getString(R.string.edit),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.roboto)),
                        color = Color(0xFF0769DE),
                        fontWeight = FontWeight(700),
                    ),
                    modifier = Modifier
                        .handleClick {
                            // Passes true to editClick, unlike the settings and menu edit calls
                            // with no argument. What the flag changes is decided in the fragment.
                            fragment.editClick(true)
                        }
                )
            }

            // A lazy horizontal grid inside a vertically scrolling column needs a bounded height,
            // because GridCells.Fixed(2) divides that height into rows. The fixed 262dp with a
            // 10dp gap gives each row (262 - 10) / 2 = 126dp, and cards are laid out in column
            // pairs that scroll sideways.
            LazyHorizontalGrid(
                rows = GridCells.Fixed(2),
                modifier = Modifier
                    .padding(start = 15.dp, top = 15.dp, end = 15.dp)
                    .fillMaxWidth()
                    .height(262.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // With no league or no team list, the grid gets no items. Each card shows the
                // team and its 1-based draft position.
                fragment.viewModel.league?.value?.teams?.let { teams ->
                    items(teams.size, itemContent = TeamItem(this@LeagueDetailView))
                }
            }

            // A static note below the grid, at a smaller 14sp in grey.
            Text(
                text = fragment.getString(R.string.draft_order_may_change),
                modifier = Modifier
                    .padding(start = 15.dp, top = 15.dp, end = 15.dp),
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 18.2.sp,
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontWeight = FontWeight(500),
                    color = Color(0xFF525A67),
                )
            )

            // The mpb header: a weighted spacer pushes the pill button to the right of the bold
            // title.
            Row(
                modifier = Modifier
                    .padding(start = 15.dp, top = 15.dp, end = 15.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = fragment.getString(R.string.mpb),
                    modifier = Modifier.padding(top = 4.dp),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(R.font.roboto_bold)),
                        fontWeight = FontWeight(700),
                        color = Color(0xFF16191D)
                    )
                )
                Spacer(modifier = Modifier.weight(1f))
                // The package name depends on ConfigUtils.isNFL(). The same two literals appear in
                // the label check below and in the first link row of the bordered block. All three
                // places must stay identical for the label and the actions to agree.
                TextButton(
                    onClick = {
                        Helpers.openAppOrPlayStore(
                            fragment.requireContext(),
                            if (ConfigUtils.isNFL()) "com.evdenor.myplaybook" else "com.evdenor.myplaybookmlb"
                        )
                    },
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(33.dp)
                        .background(Color(0xFFEBEEF4), RoundedCornerShape(20.dp))
                        .padding(0.dp)
                ) {
                    // The label is chosen during composition: the open string if isAppInstalled
                    // returns true, the get string otherwise. Nothing here watches for app
                    // installs, so the label changes only when this screen recomposes for some
                    // other reason.
                    Text(
                        text = fragment.getString(
                            if (Helpers.isAppInstalled(
                                    fragment.requireContext(),
                                    if (ConfigUtils.isNFL()) "com.evdenor.myplaybook" else "com.evdenor.myplaybookmlb"
                                )
                            ) R.string.open else R.string.get),
                        modifier = Modifier
                            .background(
                                Color.Transparent
                            ),
                        style = TextStyle(
                            fontFamily = FontFamily(Font(R.font.roboto_medium)),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            color = Color(0xFF0769DE),
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
            // The description text is fixed at 240dp wide so it wraps beside the logo. The
            // weighted spacer pushes the 85dp logo to the right edge.
            Row(
                modifier = Modifier
                    .padding(start = 15.dp, top = 25.dp, end = 15.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = fragment.getString(R.string.mpb_desc),
                    modifier = Modifier.width(240.dp),
                    style = TextStyle(
                        fontSize = 16.sp,
                        lineHeight = 22.4.sp,
                        fontFamily = FontFamily(Font(R.font.roboto)),
                        fontWeight = FontWeight(400),
                        color = Color(0xFF16191D),
                    )
                )
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(R.drawable.ic_mpb),
                    contentDescription = "MPB Logo",
                    modifier = Modifier
                        .size(85.dp)
                        .clip(RoundedCornerShape(16.dp))
                )
            }

            // Bordered link block. Outer padding comes first, then the border, then inner padding
            // with no end value, so row text can run up to the border's right edge.
            // spacedBy(15.dp) separates each row from the dividers between them.
            Column(
                modifier = Modifier
                    .padding(start = 15.dp, top = 46.dp, end = 15.dp, bottom = 0.dp)
                    .fillMaxWidth()
                    .border(
                        1.dp,
                        color = Color(0xFFE2E7EE),
                        shape = RoundedCornerShape(18.dp)
                    )
                    .padding(start = 15.dp, top = 15.dp, bottom = 15.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Opens the companion app through the same helper and the same package choice as
                // the header button above.
                mpbTextItem(
                    R.drawable.ic_open_mpb,
                    Color(0xFF0769DE),
                    fragment.getString(R.string.open_in_my_playbook)
                ) {
                    Helpers.openAppOrPlayStore(
                        fragment.requireContext(),
                        if (ConfigUtils.isNFL()) "com.evdenor.myplaybook" else "com.evdenor.myplaybookmlb"
                    )
                }


                // The code below is the divider section below the fist item of MPB block.
                HorizontalDivider(
                    modifier = Modifier
                        .padding(start = 35.dp),
                    thickness = 1.dp,
                    color = Color(0xFFE2E7EE),
                )

                // Formats hostName into refresh_league_host and calls syncLeague, like the
                // overflow refresh entry. Unlike that entry, this row is not hidden when
                // leagueType is 0.
                mpbTextItem(
                    R.drawable.ic_refresh_league_detail,
                    Color(0xFF0769DE),
                    fragment.getString(
                        R.string.refresh_league_host,
                        fragment.viewModel.league?.value?.let { it.hostName }
                    )
                ) {
                    fragment.syncLeague()
                }

                // The code below is the divider section below the second item of MPB block.
                HorizontalDivider(
                    modifier = Modifier
                        .padding(start = 35.dp),
                    thickness = 1.dp,
                    color = Color(0xFFE2E7EE),
                )

                // Calls editClick with no argument, the same call as the settings Edit link and
                // the menu's settings entry.
                mpbTextItem(
                    R.drawable.ic_mpb_settings,
                    Color(0xFF0769DE),
                    fragment.getString(R.string.edit_settings)
                ) {
                    fragment.editClick()
                }

                // The code below is the divider section below the third item of MPB block.
                HorizontalDivider(
                    modifier = Modifier
                        .padding(start = 35.dp),
                    thickness = 1.dp,
                    color = Color(0xFFE2E7EE),
                )

                // The remove row uses an explicit red Color value rather than the delete_red
                // resource used by the menu item. Both call removeClick.
                mpbTextItem(
                    R.drawable.ic_remove_league_league_details,
                    Color(0xFFEA0E00),
                    fragment.getString(R.string.remove_league)
                ) {
                    fragment.removeClick()
                }
            }
        }


    }

    // League setting row: a horizontal line with two icon and text pairs.
    @Composable
    fun leagueSettingRow(
        firstIcon: Int,
        firstText: String,
        secondIcon: Int,
        secondText: String
    ) {
        // Two 16dp-wide icons and two 12dp spacers take 56dp of fixed width. The rest splits 2:1:2
        // between the first text, the middle spacer and the second text. In a 280dp row that
        // leaves 224dp: each text gets 89.6dp and the gap gets 44.8dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // left Icons
            Image(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .width(16.dp)
                    .height(14.dp),
                painter = painterResource(id = firstIcon),
                contentDescription = "",
            )
            // A fixed 12dp gap between the left icon and its text, taken off before the weights
            // are applied.
            Spacer(modifier = Modifier.width(12.dp))
            // There is no maxLines, so a long value wraps within its weighted width instead of
            // pushing the right-hand pair.
            Text(
                modifier = Modifier.weight(2f),
                text = firstText,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.roboto_medium)),
                    color = Color(0xFF16191D),
                ),
            )

            // The weight 1f spacer keeps the two pairs apart, in proportion to the row's width.
            Spacer(modifier = Modifier.weight(1f))

            // right Icons
            Image(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .size(16.dp),
                painter = painterResource(id = secondIcon),
                contentDescription = "Team Count Icon",
            )
            // The same 12dp gap between the right icon and its text as on the left side.
            Spacer(modifier = Modifier.width(12.dp))
            // The right text has the same weight as the left, so both columns line up from row to
            // row.
            Text(
                modifier = Modifier.weight(2f),
                text = secondText,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.roboto_medium)),
                    color = Color(0xFF16191D),
                ),
            )
        }
    }

    /**
     * GlideImage is part of Glide's experimental Compose API, so this opt-in is needed to call it.
     * The card is fixed at 162 by 206dp and formats the draft position through the fragment passed
     * in as a parameter, not through the class's own field.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    internal fun TeamView(
        team: FantasyTeam,
        fragment: LeagueFragment,
        draftPosition: Int
    ) {
        // Both values come from the passed team. Only the name gets a fallback below; the logo
        // goes to Glide as it is.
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
            // Glide loads teamLogo as the model into a 60dp image clipped to 16dp rounded corners.
            // The same league placeholder drawable is shown while loading and on failure, so the
            // logo slot is never left empty.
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
            // A null name becomes an empty string. A long name stays on one line with an ellipsis,
            // within the card's 162dp width.
            Text(
                text = teamName ?: "",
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
            // draftPosition arrives zero-based and is shown one-based: index 0 reaches
            // getDraftPosition as 1, and index 9 as 10.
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

    /**
     * Builds one link row: an icon, then a colored label, with the whole row firing onClickAction.
     * The caller chooses the icon, the text color and the action, so the same row serves both the
     * blue links and the red remove link.
     */
    @Composable
    fun mpbTextItem(
        imageRes: Int,
        colorCode: Color,
        string: String,
        onClickAction: () -> Unit
    ) {
        // clickable comes after fillMaxWidth in the modifier chain, so the full row width is the
        // tap target, not just the icon and label.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = onClickAction
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // 20.dp.minus(2.dp) gives 18dp for both width and height. The 2dp top padding lines
            // the icon up with the first line of the label.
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
            // A fixed 15dp gap between the icon and the text.
            Spacer(
                modifier = Modifier
                    .width(15.dp)
            )
            // This is the row's only weighted child, so it takes all the remaining width whatever
            // its weight value. fill = true makes the label use that whole width.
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
