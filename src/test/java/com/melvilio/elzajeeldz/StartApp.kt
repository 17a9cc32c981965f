/*
 * Boots the manifest's launcher activity with a full setup, lets the main looper settle, then
 * walks the view tree printing every visible text and draws the decor view into a PNG. The
 * qualifiers fix a 360×640 dp screen at xhdpi (2× density), about 720×1280 px, and native graphics
 * mode makes the Canvas draw real pixels, so the image shows what a device of that size would.
 */
package com.melvilio.elzajeeldz

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import android.os.Looper

/**
 * Starts the app as a launcher would: the manifest's launcher activity, the main looper run, then
 * prints the texts on screen and writes target/start.png. Asserts nothing; README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // The !! fails if the manifest declares no launcher activity; the class to build is loaded
        // by name from the intent's component.
        val launch: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className)
            .asSubclass(android.app.Activity::class.java), launch).setup().get()
        // Runs work posted during setup so the texts and the picture show the settled first
        // screen.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.name}")
        printTexts(root)
        // The bitmap takes the decor view's measured size, which comes from the qualifiers' screen
        // size.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // A relative path, so the file lands under the directory the test runs in.
        val out = File("target/start.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.absolutePath}")
    }

    private fun printTexts(view: View) {
        // A view that is not VISIBLE ends the walk for its whole subtree, because its children are
        // never visited.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) {
            // Falls back to the hint when the text is empty, so an empty input field prints its
            // hint instead.
            val text = view.text?.toString().orEmpty().ifEmpty { view.hint?.toString().orEmpty() }
            if (text.isNotBlank()) println("  ${view.javaClass.simpleName}: $text")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
