package testsupport

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evbetor.app.ui.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Drives the app the way a user's device would: starts the screens that the app's own intents
 * name (resolving implicit ones through the manifest), lets time pass, reads what a screen shows.
 */
object Screens {
    private val app get() = RuntimeEnvironment.getApplication()

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }

    /** The main screen, opened on [tab] through the "tab" extra, as the app's own starters do. */
    fun main(tab: String): MainActivity =
        start(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("tab", tab))

    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        .addCategory(Intent.CATEGORY_LAUNCHER)

    /**
     * Starts the screen that the app asked for most recently and not yet shown, or null.
     */
    fun next(): Activity? {
        val intent = shadowOf(app).nextStartedActivity ?: return null
        val component = intent.component
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.let {
                android.content.ComponentName(it.packageName, it.name)
            } ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        return start(type, intent.setComponent(component))
    }

    /**
     * Runs the main looper until the condition holds, while the app's background work goes on;
     * fails after timeoutMs, telling what [shown] answers then.
     */
    fun waitUntil(timeoutMs: Long = 30_000, shown: () -> Any? = { null }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met within $timeoutMs ms; shown: ${shown()}")
            Thread.sleep(20)
        }
    }

    /** Waits, letting real time pass, until the app asks for a screen; starts it. */
    fun await(seconds: Long = 30): Activity? {
        var started: Activity? = null
        waitUntil(seconds * 1000) { next().also { started = it } != null }
        return started
    }

    /** Every screen the app asked for since the last call, in order, started. */
    fun all(): List<Activity> = generateSequence { next() }.toList()

    fun idle(time: Duration = Duration.ZERO) {
        val looper = shadowOf(Looper.getMainLooper())
        if (time.isZero) looper.idle() else looper.idleFor(time)
    }

    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The first shown text view under [root] that reads [text], or null. */
    fun find(root: View, text: String): TextView? {
        if (root.isShown && root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Taps [view] as a finger does: a press and a release at its centre, sent through the window it
     * is shown in, so that click listeners and lists' item-touch listeners both see it.
     */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val now = android.os.SystemClock.uptimeMillis()
        for (action in intArrayOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val event = android.view.MotionEvent.obtain(now, now, action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    /** Taps the shown text [text] in [activity]'s window. */
    fun tap(activity: Activity, text: String) =
        tap(find(activity.window.decorView, text) ?: throw AssertionError("no \"$text\" on ${activity.javaClass.simpleName}: ${texts(activity)}"))

    fun savePng(activity: Activity, file: File) = savePng(activity.window.decorView, file)

    /** Saves what [root] (a window's decor view, e.g. a dialog's) draws. */
    fun savePng(root: View, file: File) {
        val width = if (root.width > 0) root.width else 1080
        val height = if (root.height > 0) root.height else 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
