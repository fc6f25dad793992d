package com.evdenor.android.league.newTab.view

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdenor.android.R

class LeagueDetailView(val context: Context) {

    // League setting row: a horizontal line with two icon and text pairs.
    @Composable
    fun leagueSettingRow(
        firstIcon: Int,
        firstText: String,
        secondIcon: Int,
        secondText: String
    ) {
        // Top alignment lets wrapped text grow downward; the 2dp top padding on each icon lines it
        // up with the first text line.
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
            Spacer(modifier = Modifier.width(12.dp))
            // Weighted width makes long text wrap within its share rather than pushing the right
            // pair out of the row.
            Text(
                modifier = Modifier.weight(2f),
                text = firstText,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.roboto_medium)),
                    color = Color(0xFF16191D),
                ),
            )

            // Weights 2, 1 and 2 split what remains after the icons and the 12dp gaps (56dp). On a
            // 360dp row that leaves 304dp: 121.6dp per text, 60.8dp here, so the right pair starts
            // at the same place whatever the text lengths.
            Spacer(modifier = Modifier.weight(1f))

            // right Icons
            Image(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .size(16.dp),
                painter = painterResource(id = secondIcon),
                contentDescription = "Team Count Icon",
            )
            Spacer(modifier = Modifier.width(12.dp))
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
}
