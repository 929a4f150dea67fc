package jp.co.peltara.tokkapp

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command: does a device's part only. It starts the API stand-in, launches the launcher activity
 * the PackageManager names, runs the main looper with the clock moving, brings up every activity the app starts,
 * and writes a PNG of each activity window to target/screens/, printing the activity and its shown fragments.
 * It presses nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launcher {
    private val app = RuntimeEnvironment.getApplication()
    private val dir = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private var shots = 0

    @Test
    fun start() {
        println("API stand-in at " + TestSupport.startStandIn())
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var top = bringUp(launch)
        var shownAt = SystemClock.uptimeMillis()
        var shot = false
        val end = SystemClock.uptimeMillis() + RUN_MILLIS
        while (SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS))
            Thread.sleep(STEP_MILLIS / 4) // real time for the network and database threads
            val next = shadowOf(app).nextStartedActivity
            if (next != null && next.component?.packageName == app.packageName) {
                if (!shot) screenshot(top.get())
                top = bringUp(next)
                shownAt = SystemClock.uptimeMillis()
                shot = false
            } else if (next != null) {
                println("started outside the app: $next")
            }
            // a window is taken once it has been up for a second, as a person would see it
            if (!shot && SystemClock.uptimeMillis() - shownAt >= 1000) {
                screenshot(top.get())
                shot = true
            }
        }
        if (!shot) screenshot(top.get())
    }

    private fun bringUp(intent: Intent): ActivityController<out Activity> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        println("launching ${type.simpleName}")
        return Robolectric.buildActivity(type, intent).setup()
    }

    private fun screenshot(activity: Activity) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(dir, "%02d-%s.png".format(++shots, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty().flatMap { shown(it) }
        println("screen $shots: ${activity.javaClass.simpleName} fragments=$fragments -> $file")
        dialogText(ShadowDialog.getLatestDialog())?.let { println("  dialog shown: $it") }
    }

    /** The shown fragments, each with the ones it holds (nav hosts are left out of the names). */
    private fun shown(f: Fragment): List<String> = if (!f.isVisible) emptyList() else {
        val inner = f.childFragmentManager.fragments.flatMap { shown(it) }
        if (f.javaClass.simpleName.endsWith("NavHostFragment")) inner
        else listOf(f.javaClass.simpleName + if (inner.isEmpty()) "" else inner.toString())
    }

    private fun dialogText(dialog: Dialog?): String? =
        dialog?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: dialog?.takeIf { it.isShowing }?.toString()

    companion object {
        const val RUN_MILLIS = 20_000L
        const val STEP_MILLIS = 100L
    }
}
