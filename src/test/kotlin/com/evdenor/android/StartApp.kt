package com.evdenor.android

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a person would see it: the stub server, then the manifest's launcher activity
 * through the real Application class, following every activity and service the app starts. After
 * the start and after each tap named in -Dtaps (comma separated: a visible text or a view id name)
 * it prints the screen's visible texts and writes a PNG to target/screenshots.
 * Run it with: mvn -B test -Dtest=StartApp -Dtaps="..." (see README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val app = AppHost()
        app.launch()
        app.show("start")
        (System.getProperty("taps") ?: "").split(",").map { it.trim() }.filter { it.isNotEmpty() }
            .forEachIndexed { i, tap ->
                app.tap(tap)
                app.show("tap${i + 1}")
            }
    }
}
