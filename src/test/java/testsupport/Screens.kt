package testsupport

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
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

    /** The screen an intent names, or the one the manifest resolves it to. */
    private fun componentOf(intent: Intent) = intent.component
        ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.let {
            android.content.ComponentName(it.packageName, it.name)
        }

    /** The class name of the screen that the app asked for next, without starting it; null for none. */
    fun nextAsked(): String? = shadowOf(app).nextStartedActivity?.let { componentOf(it)?.className ?: "$it" }

    /**
     * Starts the screen that the app asked for most recently and not yet shown, or null.
     */
    fun next(): Activity? {
        val intent = shadowOf(app).nextStartedActivity ?: return null
        val component = componentOf(intent) ?: return null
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

    /** The shown text view that reads [text]. */
    fun textView(root: View, text: String): TextView =
        find(root, text) ?: throw AssertionError("no \"$text\" shown: ${texts(root)}")

    fun textView(activity: Activity, text: String): TextView = textView(activity.window.decorView, text)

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

    /** Taps the shown text [text] under [root] (a window's decor view, e.g. a dialog's). */
    fun tap(root: View, text: String) = tap(textView(root, text))

    /** Taps the shown text [text] in [activity]'s window. */
    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /**
     * A finger's tap on the view (a long press with [long]): a press and a release at its centre,
     * sent through the window it is shown in, so that click listeners and lists' item-touch
     * listeners both see it.
     */
    fun tap(view: View, long: Boolean = false) {
        val at = IntArray(2)
        view.getLocationInWindow(at)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        val root = view.rootView
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        if (long) idle(Duration.ofMillis(700))
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    fun savePng(activity: Activity, file: File) = savePng(activity.window.decorView, file)

    /** The picture of a window's root view, such as a dialog's or a pop-up's (laid out here if its window did not). */
    fun savePng(root: View, file: File) {
        if (root.width == 0) {
            val spec = View.MeasureSpec.makeMeasureSpec(app.resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST)
            root.measure(spec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        }
        val width = if (root.width > 0) root.width else 1080
        val height = if (root.height > 0) root.height else 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
