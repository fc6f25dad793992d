/*
 * Stateless Compose pieces for one player row, each drawn only from its parameters and app
 * resources, with no shared state between calls. They live in a companion object so callers use
 * them as PlayerRowItemComposables.Name and place them side by side in a row. Most pieces have a
 * fixed width (70, 80, 100, 140 or 220 dp), so the columns line up from row to row even when a
 * piece shows no text. Nulls become fallbacks such as "-", "Empty", "" or a default headshot URL,
 * so a half-filled player record still lays out.
 */
package com.evdenor.fp_ui.Composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.evdenor.fp_ui.R

import java.text.SimpleDateFormat
import java.util.Date

/**
 * The class has no instance members; everything lives in the companion object below.
 */
class PlayerRowItemComposables {
    companion object {
        /**
         * Builds the fallback headshot URL from the sport name, for example "nfl" gives
         * .../players/nfl/missing/headshot/100x100.png. PlayerImageAndPositionComposable uses it
         * when it gets no image URL.
         */
        val DEFAULT_PLAYER_IMAGE_URL: (String) -> String = { sport ->
            "https://images.example/images/players/$sport/missing/headshot/100x100.png"
        }

        /**
         * A full-width pill button with an optional leading icon. Text colour and font are set on
         * the Text itself rather than through the button's content colour.
         */
        @Composable
        fun ConfirmTextButton(
            buttonText: String,
            buttonTextColor: Color,
            buttonColor: Color,
            painter: Painter? = null,
            roundedCornerShape: RoundedCornerShape = RoundedCornerShape(25.dp),
            enabled: Boolean = true,
            onClick: () -> Unit,
        ) {
            // Padding comes before the size modifiers, so the 15dp margin sits outside the
            // 50dp-high button. The whole item is 80dp tall, and the clip rounds only the inner
            // 50dp surface.
            TextButton(
                onClick = onClick,
                modifier = Modifier
                    .padding(15.dp)
                    .fillMaxWidth()
                    .height(50.dp)
                    .clip(roundedCornerShape),
                enabled = enabled,
                colors = ButtonDefaults.textButtonColors(
                    backgroundColor = buttonColor
                ),
                content =
                {
                    if (painter != null) {
                        // The icon is drawn only when a painter is passed. It is 16dp with a 10dp
                        // gap before the label.
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .size(16.dp)
                        )
                    }
                    Text(
                        text = buttonText,
                        style = TextStyle(
                            color = buttonTextColor,
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.roboto_bold))
                        )
                    )
                }
            )
        }

        /**
         * Shows a news headline, cut to two lines with an ellipsis. Null news shows as empty text.
         */
        @Composable
        fun NewsItem(
            news: String? = "",
            color: Color,
            fontFamily: FontFamily
        ) {
            // The end padding comes after width(220), so it eats into that width and leaves 210dp
            // for text. The start padding adds 15dp outside, for 235dp in total.
            Text(
                modifier = Modifier
                    .padding(start = 15.dp)
                    .width(220.dp)
                    .padding(end = 10.dp),
                text = news ?: "",
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    color = color,
                    fontSize = 14.sp,
                    fontFamily = fontFamily
                )
            )
        }

        /**
         * A 70dp column that shows either a bye label or the game location with the kickoff time
         * under it.
         */
        @Composable
        fun OpponentComposable(
            location: String? = "",
            kickoffTime: Date?,
            gameLocationString: String? = "",
            textColor: Color = Color.Black,
            subTextColor: Color = colorResource(R.color.text_grey)
        ) {
            // "EEE ha" gives the short weekday and the 12-hour hour, so a Sunday 1 PM kickoff
            // becomes "Sun 1PM" and then "Sun 1pm". No Locale or time zone is passed, so the
            // device defaults apply, and the am/pm replace only matches the English markers. A
            // null kickoff gives an empty string.
            var gameTime = kickoffTime?.let {
                SimpleDateFormat("EEE ha").format(it).replace("AM", "am")
                    .replace("PM", "pm")
            } ?: ""

            // The fixed 70dp width keeps this column aligned across rows whatever the text length.
            Column(
                modifier = Modifier
                    .padding(start = 15.dp)
                    .wrapContentHeight()
                    .width(70.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // No location means the team has no game (bye week)
                if (location == null) {
                    Text(
                        text = stringResource(R.string.bye),
                        style = TextStyle(
                            color = textColor,
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.roboto_medium))
                        )
                    )
                } else {
                    // The caller's location string is shown as it is. The location parameter only
                    // decides between this branch and the bye branch.
                    Text(
                        text = gameLocationString.toString(),
                        style = TextStyle(
                            color = textColor,
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.roboto_medium))
                        )
                    )
                    // Kickoff time under the location, in the smaller grey style.
                    Text(
                        modifier = Modifier.padding(start = 2.dp),
                        text = gameTime,
                        style = TextStyle(
                            color = subTextColor,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.roboto))
                        )
                    )
                }
            }
        }

        /**
         * An 80dp column showing a value over a label, with the label defaulting to the ECR
         * string.
         */
        @Composable
        fun StatOrRankingComposable(
            emptySlot: Boolean,
            ranking: Int? = 0,
            rankingString: String = "",
            label: String = stringResource(R.string.ecr),
            startPadding: Dp = 5.dp,
            textColor: Color = Color.Black,
            subTextColor: Color = colorResource(R.color.text_grey)
        ) {
            // padding(startPadding) pads all four sides, not just the start. The width of 80dp
            // stays fixed even when emptySlot leaves the column blank, so the row layout does not
            // shift.
            Column(
                modifier = Modifier
                    .padding(startPadding)
                    .wrapContentHeight()
                    .width(80.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An empty slot renders no text at all, just the padded blank column.
                if (!emptySlot) {
                    // ranking only acts as a presence check here; the shown text is rankingString.
                    // A null or 0 ranking shows "-", even if rankingString has text.
                    Text(
                        text = if (ranking != 0 && ranking != null) rankingString else "-",
                        style = TextStyle(
                            color = textColor,
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.roboto_medium))
                        )
                    )
                    // Label under the value in the grey sub-text style.
                    Text(
                        text = label,
                        style = TextStyle(
                            color = subTextColor,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.roboto))
                        )
                    )
                }

            }
        }

        /**
         * A five-slot star rating with a matchup label under it, inside a 100dp column.
         */
        @Composable
        fun MatchupStars(
            stars: Int? = 0,
            textColor: Color = colorResource(R.color.text_grey)
        ) {
            // When stars is null the column is still laid out but stays empty.
            Column(
                modifier = Modifier
                    .padding(start = 15.dp)
                    .wrapContentHeight()
                    .width(100.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Filled stars come first, then grey ones up to five. For example, stars = 3 draws
                // three yellow and two grey.
                if (stars != null) {
                    // No clamping is done. Kotlin's repeat draws nothing for a count of zero or
                    // less, so stars above 5 draw only yellow stars.
                    val notFilledSlots = 5 - stars
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each star is a fixed 20dp image with ContentScale.None, so the drawable
                        // is not scaled to fit.
                        repeat(stars) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_yellow_star),
                                contentDescription = "sos stars",
                                modifier = Modifier.size(20.dp),
                                contentScale = ContentScale.None,
                            )
                        }
                        // With five stars, notFilledSlots is 0 and the grey pass is skipped.
                        if (stars != 5) {
                            repeat(notFilledSlots) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_grey_star),
                                    contentDescription = "sos stars",
                                    modifier = Modifier.size(20.dp),
                                    contentScale = ContentScale.None
                                )
                            }
                        }
                    }
                    // The label is shown only in the non-null branch, together with the stars.
                    Text(
                        text = stringResource(R.string.matchup),
                        style = TextStyle(
                            color = textColor,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.roboto))
                        )
                    )
                }
            }
        }

        /**
         * Player name with an optional position/team/bye line under it. The caller must pass a
         * modifier.
         */
        @Composable
        fun PlayerDetailComposable(
            playerName: String? = null,
            playerTeam: String? = null,
            playerPosition: String? = null,
            byeWeek: String? = null,
            nameColor: Color = Color.Black,
            detailColor: Color = colorResource(R.color.text_grey),
            modifier: Modifier
        ) {
            // The caller's modifier comes first, then a 5dp start pad and a fixed 140dp width.
            // Vertical centring keeps the name alone in the middle when there is no detail line.
            Column(
                modifier
                    .padding(start = 5.dp)
                    .width(140.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null name shows the literal "Empty".
                Text(
                    text = playerName ?: "Empty",
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = nameColor,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.roboto_bold)),
                        textAlign = TextAlign.Start
                    )
                )
                // The detail line is built only when the team is non-empty. player_detail gets
                // position, team and bye in that order, with a null position or bye passed as "".
                val intermediateDetail = if (playerTeam.isNullOrEmpty()) "" else stringResource(
                    R.string.player_detail,
                    playerPosition ?: "",
                    playerTeam,
                    byeWeek ?: ""
                )
                // A blank team means no second Text is drawn, rather than an empty line.
                if (intermediateDetail.isNotEmpty()) {
                    Text(
                        text = intermediateDetail,
                        style = TextStyle(
                            color = detailColor,
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.roboto)),
                            textAlign = TextAlign.Start
                        )
                    )
                }
            }
        }
        /**
         * A square headshot with a coloured position badge laid over its bottom-left corner.
         */
        @OptIn(ExperimentalGlideComposeApi::class)
        @Composable
        fun PlayerImageAndPositionComposable(
            imageUrl: String? = "",
            positionParam: String? = "",
            paddingStart: Dp = 0.dp,
            paddingTop: Dp = 0.dp,
            isFlexPosition: Boolean,
            positionColor: Color,
            imageSize: Dp = 0.dp,
            selectedSport: String
        ) {
            // Null or empty URLs fall back to the per-sport default headshot.
            val finalUrl = if (imageUrl.isNullOrEmpty()) {
                DEFAULT_PLAYER_IMAGE_URL(selectedSport)
            } else {
                imageUrl
            }

            // Flex slots that allow a QB are shown as superflex
            val position = if (isFlexPosition) {
                // Any flex position text containing "QB", such as "QB/RB/WR/TE", becomes "SFLX".
                // Other text, or null, becomes "FLX". For non-flex slots the position is passed
                // through, and null later shows as "".
                if (positionParam?.contains("QB") == true) {
                    "SFLX"
                } else {
                    "FLX"
                }
            } else {
                positionParam
            }

            // imageSize defaults to 0dp, so the caller must pass a size or nothing shows. The
            // image and badge are both drawn inside this box.
            Box(
                modifier = Modifier
                    .padding(start = paddingStart, top = paddingTop)
                    .background(Color.Transparent, RoundedCornerShape(12.dp))
                    .size(imageSize),
                contentAlignment = Alignment.TopStart
            ) {
                // Glide loads finalUrl and shows the same basic-player drawable while loading and
                // when loading fails. Its corners are clipped to 12dp, the same as the box.
                GlideImage(
                    model = finalUrl,
                    contentDescription = "Player Image",
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(12.dp)),
                    loading = placeholder(R.drawable.ic_waiver_central_basic_player_ic),
                    failure = placeholder(R.drawable.ic_waiver_central_basic_player_ic)
                )

                // Declared after the image, so the badge draws on top of it. align(BottomStart)
                // overrides the box's TopStart alignment, and only the badge's bottom-start corner
                // is rounded, by 5dp.
                Text(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .wrapContentSize()
                        .background(positionColor, RoundedCornerShape(bottomStart = 5.dp))
                        .padding(start = 2.dp, end = 2.dp),
                    text = position ?: "",
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.roboto_bold))
                    )
                )
            }
        }

    }
}
