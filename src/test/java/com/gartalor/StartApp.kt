package com.gartalor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app (no test; the README's start command): the backend stand-in, then the launcher
 * activity under Robolectric, following the activities it starts until none follows; prints the
 * activity shown and the texts on screen and writes the screen to target/screen.png.
 *
 *     mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        var shown = AppDriver.launch()
        var next: Activity? = null
        while (AppDriver.settle(5000) { AppDriver.next(shown)?.also { next = it } != null }) shown = next!!

        println("Activity shown: ${shown.javaClass.name}")
        AppDriver.texts(shown).forEach { println("  $it") }
        val view = shown.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen (${view.width}x${view.height}): ${png.absolutePath}")
    }
}
