/*
 * Builds a league avatar from a full-size ImageView added over an inflated header layout, showing
 * the league logo when one is set and otherwise a premium-promo or generic placeholder. The logo,
 * the promo flag and the rounded-background flag are read only once, in init, so they must be set
 * before it runs. The composable wrapper rebuilds the view to apply new values.
 */
package com.evdenor.android.ui

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.evdenor.android.R
import com.evdenor.draft.ScheduledDraft

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

class LeagueAvatarView : RelativeLayout {
    var league : ScheduledDraft? = null
    var isPremiumPromo = false
    var printRoundedBackground = false

    /**
     * XML inflation leaves league null and both flags false, so this path always shows the generic
     * placeholder.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * The fields are assigned before init because init reads them.
     */
    constructor(context: Context, league: ScheduledDraft?, printRoundedBackground : Boolean = true, isPremiumPromo: Boolean = false) : super(context, null) {
        this.league = league
        this.printRoundedBackground = printRoundedBackground
        this.isPremiumPromo = isPremiumPromo
        this.init()
    }

    private fun init() {
        inflate(context, R.layout.tab_header_view, this)

        val imageView = ImageView(context)
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.layoutParams = params
        if(printRoundedBackground)
            imageView.setBackgroundResource(R.drawable.rounded_corner_spinner)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        // URLs containing ".svg" load through this builder as a PictureDrawable; other URLs use a
        // plain Glide request.
        val builder = Glide.with(context)
            .`as`(PictureDrawable::class.java)
            .placeholder(R.drawable.circle_avatar_background)
            .listener(SvgSoftwareLayerSetter())


        league?.let {
            it.logoUrl?.let { url ->
                if(url.isNullOrEmpty().not()) {
                    if (url.contains(".svg")) {
                        builder.load(Uri.parse(url)).into(imageView)
                    } else {
                        Glide.with(context).load(url).into(imageView)
                    }
                    addView(imageView)
                    return
                }
            }
        }
        if (isPremiumPromo)
            imageView.setImageResource(R.drawable.premium_header)
        else
            imageView.setImageResource(R.drawable.ic_league_placeholder)

        addView(imageView)
    }

}

@Composable
fun LeagueAvatarViewCompose(
    league: ScheduledDraft?,
    modifier: Modifier = Modifier,
    isPremiumPromo: Boolean = false
) {
    // league and isPremiumPromo are read only when factory builds the view, so the view is built
    // again whenever either changes; the empty update leaves it unchanged otherwise.
    key(league, isPremiumPromo) {
        // printRoundedBackground is passed as false, so the Compose avatar gets no rounded
        // background.
        AndroidView(
            factory = { context -> LeagueAvatarView(context, league, false, isPremiumPromo) },
            modifier = modifier,
            update = { view ->
            }
        )
    }
}
