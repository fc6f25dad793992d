/*
 * Draws one league card for a league list, plus the small helpers that card and its neighbours
 * use. NewLeagueTabLeagueView reads a ScheduledDraft and hands every action to LeagueTabViewModel:
 * opening the league, mock or assistant drafts, menu commands and saving a draft date. Card-local
 * state (the menu flag, both picker states and the picked date) is held with remember, so it
 * resets once the card leaves composition. Setting a draft date takes a fixed order: the date
 * dialog stores the chosen day, then the time dialog combines it with an hour and minute and sends
 * one epoch value to the view model. TimePickerDialog, the ScheduledDraft extensions and
 * SectionHeader hold no state of their own.
 */
package com.evdenor.android.league.newTab.view

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.evdenor.android.R
import com.evdenor.android.league.LeagueFragment
import com.evdenor.android.league.newTab.viewmodel.LeagueTabViewModel
import com.evdenor.android.league.newTab.viewmodel.isDrafting
import com.evdenor.android.league.newTab.viewmodel.hasDrafted
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.ui.LeagueAvatarViewCompose
import com.evdenor.android.util.FantasyLeague
import com.evdenor.android.util.Helpers
import com.evdenor.draft.ScheduledDraft
import com.evdenor.util.getAsMainActivity
import com.evdenor.util.composableColor
import com.evdenor.util.handleClick
import java.time.Instant
import java.time.ZoneId

/**
 * Renders one league as a clickable card with three layouts depending on league.isDrafting and
 * league.hasDrafted. While drafting, it shows a red status line, a badge and a full-width
 * assistant button. Otherwise it shows the draft date or an add-date link, a Mock Draft or My
 * Playbook link, and an overflow menu. Every action is passed to leaguesTabViewModel with the
 * current Context. The date and time dialogs are drawn inside the card's column and are driven
 * only by the flags declared at the top.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewLeagueTabLeagueView(
    league: ScheduledDraft,
    modifier: Modifier = Modifier,
    leaguesTabViewModel: LeagueTabViewModel
) {

    // Controls whether the overflow DropdownMenu is expanded. The dots button sets it to true, and
    // every menu item and the menu's dismiss request set it back to false.
    var showMenu = remember {
        mutableStateOf(false)
    }
    // selectedDateMillis stays null until the user taps a day, which is why the date dialog's OK
    // button does nothing before then.
    val datePickerState: DatePickerState = rememberDatePickerState()

    // Turned on by the "Add Draft Date" link. It is turned off by Cancel, or by OK once a day has
    // been picked.
    var showDatePicker = remember {
        mutableStateOf(false)
    }

    // Only the hour and minute of this state are read, and only when the time dialog's OK is
    // pressed.
    var timePicker = rememberTimePickerState()

    var showTimePicker = remember {
        mutableStateOf(false)
    }

    // Holds the picked day's epoch millis between the date dialog and the time dialog. It stays
    // null until the date dialog's OK has run with a selection.
    var selectedTime = remember {
        mutableStateOf<Long?>(null)
    }

    val context = LocalContext.current

    Column(
        modifier = modifier
            .background(
                color = Color.White,
                shape = RoundedCornerShape(18.dp)
            )
            .border(
                width = 1.dp,
                color = R.color.draft_board_divider_grey.composableColor,
                shape = RoundedCornerShape(18.dp)
            )
            .handleClick {
                // getAsMainActivity can return null. In that case the tap is ignored, with no
                // event logged and no navigation.
                val activity = context.getAsMainActivity()
                if (activity != null) {
                    Helpers.logFirebaseEvent("myleagues_view_league", activity)
                    val bundle = Bundle()
                    bundle.putString("leagueKey", league.key)
                    LeagueFragment().apply {
                        arguments = bundle
                    }
                    // The leagueKey passed in the bundle is the only argument the league screen
                    // gets from this card.
                    activity.navController.navigate(
                        R.id.action_global_leagueFragment,
                        bundle
                    )
                }
            }
            .padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // IntrinsicSize.Min makes the row as tall as its tallest child, so that children using
        // fillMaxHeight (the text column and the right-hand column) all stretch to that shared
        // height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            LeagueAvatarViewCompose(
                league = league,
                modifier = Modifier
                    .size(66.dp)
                    .clip(RoundedCornerShape(16.dp))
            )
            // weight(1f) gives this column all the width left after the 66dp avatar and the
            // right-hand column, so long text shrinks here and not elsewhere.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // If no team in the league has userTeamId, getTeamNameForId returns an empty
                // string and this line renders blank.
                Text(
                    text = league.getTeamNameForId(league.userTeamId),
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The host logo is drawn only when hostName differs from "Unknown". The
                    // lowercased name is the key given to Helpers.getHostImageResId.
                    if(league.hostName != "Unknown") {
                        val host = league.hostName.lowercase()
                        Image(
                            painter = painterResource(Helpers.getHostImageResId(host)),
                            contentDescription = null,
                            modifier = Modifier
                                .size(16.dp)
                                .background(
                                    color = Color.Gray,
                                    shape = RoundedCornerShape(4.dp)
                                )
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .width(6.dp)
                    )
                    Text(
                        text = league.leagueName!!,
                        color = Color(0xFF666666),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                // This row also uses intrinsic min height, so the 1dp divider below, which uses
                // fillMaxHeight, matches the height of the text on either side of it.
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // While drafting, the date and quick-action links are replaced by a red dot
                    // and a status label. The trailing weighted spacer pushes them to the start of
                    // the row.
                    if(league.isDrafting) {
                        Box(
                            modifier = Modifier
                                .size(6.dp)
                                .background(
                                    color = Color(0xFFEA1F00),
                                    shape = CircleShape
                                )
                        )
                        Text(
                            modifier = Modifier
                                .padding(
                                    start = 6.dp
                                ),
                            text = "Drafting now",
                            color = Color.Red,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                        Spacer(modifier = Modifier.weight(1f))
                    } else {
                        // getDraftDate is nullable. A non-null value is shown as plain text. Null
                        // turns the slot into a link that opens the date dialog, which starts the
                        // date-then-time flow.
                        if(leaguesTabViewModel.getDraftDate(league) != null) {
                            Text(leaguesTabViewModel.getDraftDate(league)!!, color = Color(0xFF666666), fontSize = 14.sp, fontWeight = FontWeight.Medium)
                        } else {
                            Text("Add Draft Date", modifier = Modifier.handleClick {
                                showDatePicker.value = true
                            }, color = Color(0xFF2767B2), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                        }
                        Box(
                            modifier = Modifier
                                .width(1.dp)
                                .fillMaxHeight()
                                .background(color = R.color.picks_round_divider_grey.composableColor)
                        )
                        // After the draft is done the link opens an app chosen by
                        // ConfigUtils.isNFL(). Before that, it starts a mock draft through
                        // startSimulator without the extra flag used by the assistant button.
                        if (league.hasDrafted) {
                            Text("My Playbook", modifier = Modifier.handleClick {
                                val activity = context.getAsMainActivity()
                                if(activity != null) {
                                    // Only the package name differs between the two branches.
                                    // Helpers.openAppOrPlayStore receives the activity and that
                                    // name.
                                    val pkg = if (ConfigUtils.isNFL()) {
                                        "com.evdenor.myplaybook"
                                    } else {
                                        "com.evdenor.myplaybookmlb"
                                    }
                                    Helpers.openAppOrPlayStore(
                                        activity,
                                        pkg
                                    )
                                }
                            }, color = Color(0xFF2767B2), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                        } else {
                            Text("Mock Draft", modifier = Modifier.handleClick {
                                leaguesTabViewModel.startSimulator(context, league)
                            }, color = Color(0xFF2767B2), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                        }
                    }
                }
            }
            // The right-hand column shows a badge while drafting and the overflow menu otherwise.
            // In both cases a trailing weighted spacer inside a fillMaxHeight column keeps the
            // content pinned to the top of the row.
            if(league.isDrafting) {
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .background(
                                color = Color.Red,
                                shape = CircleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The badge always shows the fixed text "1". No count from the league is
                        // read here.
                        Text("1", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    }
                    Spacer(modifier = Modifier.weight(1f))
                }
            } else {
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A 25dp circular button whose tap expands the menu. Three 3.5dp dots, set
                        // between two equally weighted spacers, sit centred in it with 3dp gaps.
                        Row(
                            modifier = Modifier
                                .size(25.dp)
                                .background(
                                    color = R.color.queue_counter_empty.composableColor,
                                    shape = CircleShape
                                )
                                .handleClick {
                                    showMenu.value = true
                                },
                            horizontalArrangement = Arrangement.spacedBy(3.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Spacer(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(vertical = 10.dp)
                            )
                            Box(
                                modifier = Modifier
                                    .size(3.5.dp)
                                    .background(
                                        color = R.color.premium_promo_grey.composableColor,
                                        shape = CircleShape
                                    )
                            )
                            Box(
                                modifier = Modifier
                                    .size(3.5.dp)
                                    .background(
                                        color = R.color.premium_promo_grey.composableColor,
                                        shape = CircleShape
                                    )
                            )
                            Box(
                                modifier = Modifier
                                    .size(3.5.dp)
                                    .background(
                                        color = R.color.premium_promo_grey.composableColor,
                                        shape = CircleShape
                                    )
                            )
                            Spacer(
                                modifier = Modifier
                                    .weight(1f)
                            )
                        }
                        // The DropdownMenu is placed in a Box right after the dots button, so it
                        // appears next to that button inside the same row.
                        Box (
                            contentAlignment = Alignment.Center
                        ) {
                            DropdownMenu(
                                modifier = Modifier
                                    .background(
                                        color = R.color.white.composableColor
                                    ),
                                expanded = showMenu.value,
                                onDismissRequest = {
                                    showMenu.value = false
                                }
                            ) {
                                // Every menu item's onClick runs its action first and then
                                // collapses the menu by clearing showMenu.
                                DropdownMenuItem(
                                    onClick = {
                                        leaguesTabViewModel.editLeague(context, league)
                                        showMenu.value = false
                                    },
                                    text = {
                                        NewLeagueTabLeagueViewItem1()
                                    },
                                    trailingIcon = {
                                        NewLeagueTabLeagueViewItem1Icon()
                                    }
                                )
                                // Exactly one of these two items is shown. Which one depends on
                                // ScheduledDraft.hasAssistant(), defined at the end of this file,
                                // and each calls a different view-model method.
                                if(league.hasAssistant()) {
                                    DropdownMenuItem(
                                        onClick = {
                                            leaguesTabViewModel.hasAssistant(context, league)
                                            showMenu.value = false
                                        },
                                        text = {
                                            NewLeagueTabLeagueViewItem2()
                                        },
                                        trailingIcon = {
                                            NewLeagueTabLeagueViewItem2Icon()
                                        }
                                    )
                                } else {
                                    DropdownMenuItem(
                                        onClick = {
                                            leaguesTabViewModel.launchAssistant(context, league)
                                            showMenu.value = false
                                        },
                                        text = {
                                            NewLeagueTabLeagueViewItem3()
                                        },
                                        trailingIcon = {
                                            NewLeagueTabLeagueViewItem3Icon()
                                        }
                                    )
                                }
                                // Unlike the other items, this one does not go through the view
                                // model. It records an edit-league event and opens a web page in a
                                // web view through Context extensions.
                                DropdownMenuItem(
                                    onClick = {
                                        context.trackAndroidEditLeague()
                                        showMenu.value = false
                                        context.openWebView("https://app.example/account/leagues", "Manage Leagues", R.menu.menu_webview)
                                    },
                                    text = {
                                        NewLeagueTabLeagueViewItem4()
                                    },
                                    trailingIcon = {
                                        NewLeagueTabLeagueViewItem4Icon()
                                    }
                                )
                                // This item appears only when leagueType is non-zero. Its label
                                // composable is the only one that receives the league.
                                if(league.leagueType != 0) {
                                    DropdownMenuItem(
                                        onClick = {
                                            leaguesTabViewModel.closePopup(league, context)
                                            showMenu.value = false
                                        },
                                        text = {
                                            NewLeagueTabLeagueViewItem5(league = league)
                                        },
                                        trailingIcon = {
                                            NewLeagueTabLeagueViewItem5Icon()
                                        }
                                    )
                                }

                                DropdownMenuItem(
                                    onClick = {
                                        leaguesTabViewModel.moveLeague(context, league)
                                        showMenu.value = false
                                    },
                                    text = {
                                        NewLeagueTabLeagueViewItem6()
                                    },
                                    trailingIcon = {
                                        NewLeagueTabLeagueViewItem6Icon()
                                    }
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
        // The full-width assistant button appears only while drafting. It calls startSimulator
        // with true as a third argument, whereas the Mock Draft link calls it without one.
        if(league.isDrafting) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = R.color.promo_blue.composableColor,
                        shape = RoundedCornerShape(6.dp)
                    )
                    .handleClick {
                        leaguesTabViewModel.startSimulator(context, league, true)
                    },
                contentAlignment = Alignment.Center
            ) {
                Text("Launch Draft Assistant", modifier = Modifier
                    .padding(vertical = 14.dp), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
        }
        // The dialog's dismiss request is an empty lambda, so tapping outside or pressing back
        // leaves showDatePicker set. The dialog closes only through its Cancel or OK button.
        if(showDatePicker.value) {
            DatePickerDialog(
                onDismissRequest = {
                },
                confirmButton = {
                    TextButton(
                        onClick = {
                            datePickerState.selectedDateMillis?.let { dateMillis ->
                                showDatePicker.value = false
                                // Swapping the flags in the same click hides the date dialog and
                                // shows the time dialog in the next frame. The picked day is kept
                                // in selectedTime for the second step.
                                showTimePicker.value = true
                                selectedTime.value = dateMillis
                            }
                        },
                    ) {
                        Text("OK")
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            showDatePicker.value = false
                        },
                    ) {
                        Text("Cancel")
                    }
                }
            ) {
                DatePicker(
                    state = datePickerState,
                )
            }
        }
        // The confirm handler rebuilds the draft time. The date picker's millis is midnight UTC of
        // the chosen day, so that instant is read in UTC, the picked hour and minute are written
        // onto it, and withZoneSameLocal keeps that wall-clock date and time but moves it into the
        // device zone. For example, day D at 00:00 UTC with 19:30 picked gives D 19:30 UTC,
        // re-zoned to D 19:30 local. In a UTC-5 zone that is D+1 00:30 UTC, and that is the value
        // sent to setDraftDate. If no date was stored, the handler returns before saving.
        if(showTimePicker.value) {
            TimePickerDialog(
                onDismissRequest = {
                },
                confirmButton = {
                    TextButton(
                        onClick = {
                            showTimePicker.value = false
                            val millis = selectedTime.value ?: return@TextButton
                            val utc = Instant.ofEpochMilli(millis).atZone(ZoneId.of("UTC"))
                            val newLocal = utc.withHour(timePicker.hour).withMinute(timePicker.minute)
                            val shifted = newLocal.withZoneSameLocal(ZoneId.systemDefault()).toInstant()
                            leaguesTabViewModel.setDraftDate(shifted.toEpochMilli(), league, context)
                        },
                    ) {
                        Text("OK")
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            showTimePicker.value = false
                        },
                    ) {
                        Text("Cancel")
                    }
                }
            ) {
                TimePicker(
                    state = timePicker,
                )
            }
        }
    }
}

/**
 * Wraps any content, here a TimePicker, in a Material-styled dialog: an optional title, the
 * content, and a right-aligned button row with dismiss before confirm. usePlatformDefaultWidth =
 * false lets the Surface shrink to the intrinsic minimum width of its content instead of the
 * platform's fixed dialog width. Dismissing is entirely up to the caller's onDismissRequest and
 * button callbacks.
 */
@Composable
fun TimePickerDialog(
    title: String? = "Select Time",
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    dismissButton: @Composable (() -> Unit)? = null,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    content: @Composable () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {
        // Shape and colour are given both as a background modifier and as Surface parameters, and
        // tonalElevation 6dp is applied on top of containerColor.
        Surface(
            modifier =
            Modifier
                .width(IntrinsicSize.Min)
                .height(IntrinsicSize.Min)
                .background(
                    shape =
                    MaterialTheme.shapes.extraLarge,
                    color = containerColor,
                ),
            shape = MaterialTheme.shapes.extraLarge,
            color = containerColor,
            tonalElevation = 6.dp,
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Passing null as title drops both the title text and the 20dp spacer under it, so
                // the content starts at the top padding.
                if (title != null) {
                    // The title is drawn in the theme's secondary colour and labelMedium style,
                    // provided only for this subtree.
                    CompositionLocalProvider(
                        LocalContentColor provides MaterialTheme.colorScheme.secondary
                    ) {
                        ProvideTextStyle(value = MaterialTheme.typography.labelMedium) {
                            Box(
                                modifier =
                                Modifier.fillMaxWidth().padding(start = 24.dp, end = 12.dp),
                                contentAlignment = Alignment.CenterStart,
                            ) {
                                Text(title)
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                }
                // weight(1f, fill = false) lets the content give up height when the dialog is
                // tight, but never stretches it beyond its own size.
                Box(
                    modifier =
                    Modifier.fillMaxWidth()
                        .weight(weight = 1f, fill = false)
                        .padding(PaddingValues(horizontal = 24.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    content()
                }
                Spacer(modifier = Modifier.height(20.dp))
                Row(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp, end = 6.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Without a dismissButton the row holds only the confirm button, still aligned
                    // to the end.
                    if (dismissButton != null) {
                        dismissButton()
                    }
                    confirmButton()
                }
            }
        }
    }
}

/**
 * Scans teams in order and returns the name of the first team whose id equals teamId. If nothing
 * matches, including when teams is empty, it returns an empty string. For example, teams with ids
 * 4 and 7 and teamId 7 gives the second team's name, while teamId 9 gives "".
 */
fun ScheduledDraft.getTeamNameForId(teamId: Int): String {
    for (team in teams) {
        if (team.id == teamId) {
            return team.name
        }
    }
    return ""
}

/**
 * Computed on every read from leagueType through FantasyLeague.getTypeAsString. The card compares
 * the result with "Unknown" before using it as an image key.
 */
val ScheduledDraft.hostName: String
    get() = FantasyLeague.getTypeAsString(leagueType)

/**
 * Draws a section title row with an optional 22dp leading image and at most one trailing element.
 * A "See All" link appears when seeAll is given, and subText appears only when seeAll is null. If
 * both are null, nothing trails the title.
 */
@Composable
fun SectionHeader(title: String, image: Int? = null, subText: String? = null, modifier: Modifier = Modifier, seeAll: (() -> Unit)? = null) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if(image != null) {
            Image(
                painter = painterResource(id = image),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 10.dp)
                    .size(22.dp)
            )
        }
        // The title and the spacer after it both have weight 1f, so they split the free width
        // evenly. The title therefore gets about half the row after the image and the trailing
        // text.
        Text(title, modifier = Modifier.weight(1f), color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        Spacer(modifier = Modifier.weight(1f))
        if(seeAll != null) {
            Text("See All", modifier = Modifier.handleClick {
                seeAll()
            }, color = Color(0xFF2767B2), fontSize = 16.sp)
        } else if (subText != null) {
            Text(subText, color = Color.Gray, fontSize = 14.sp)
        }
    }
}

/**
 * Returns true only when every check passes: draftType is not 3, leagueType is none of 1, 20 or 0,
 * leagueId is neither null nor empty, and useHorse is false. For example, draftType 2, leagueType
 * 5, leagueId "abc" and useHorse false gives true, while the same values with useHorse true give
 * false. The card uses this result to choose between its two assistant menu items.
 */
fun ScheduledDraft.hasAssistant(): Boolean {
    if (draftType == 3) {
        return false
    }
    if (leagueType != 1 && leagueType != 20 && leagueType != 0 && leagueId != null) {
        // The null test on the previous line is what makes this non-null assertion hold. An empty
        // leagueId falls through to the final false.
        if (leagueId!! != "") {
            return !useHorse
        }
    }
    return false
}
