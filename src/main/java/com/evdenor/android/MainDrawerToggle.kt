/*
 * A drawer toggle that keeps the toolbar icon fixed and instead moves the activity's main layout
 * as the drawer slides. The layout shifts right by the drawer width times the slide offset and
 * shrinks a little on each axis.
 */
package com.evdenor.android

import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout

class MainDrawerToggle(private val activity: MainActivity, layout: DrawerLayout?, toolbar: Toolbar?) : ActionBarDrawerToggle(
    activity, layout, toolbar, R.string.navigation_drawer_open,
    R.string.navigation_drawer_close
) {
    private val scaleFactorX = 6f
    private val scaleFactorY = 10f
    override fun onDrawerOpened(drawerView: View) {
        super.onDrawerOpened(drawerView)
        // keep the toggle icon at its closed position
        super.onDrawerSlide(drawerView, 0f)
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        super.onDrawerSlide(drawerView, 0f)
        val slideX = drawerView.width * slideOffset


        activity.mainLayout.translationX = slideX
        // At full open (offset 1), scaleX is 1 − 1/6 ≈ 0.83 and scaleY is 1 − 1/10 = 0.9.
        activity.mainLayout.scaleX = 1 - slideOffset / scaleFactorX
        activity.mainLayout.scaleY = 1 - slideOffset / scaleFactorY
    }

}
