/*
 * Acts as a timer job with two modes. The reading mode measures whole seconds since the fragment's
 * readStartTime, restarts that clock and saves the count. The capture mode reads the indexer's
 * current activity and stops early unless codeless capture is enabled. It then takes a screenshot
 * on the indexer's UI handler, builds a JSON tree holding screen name, screenshot and view
 * dictionary, and hands the serialized tree to an executor.
 */
package app.framework.common.ui.reader_group

import android.app.Activity
import android.os.Handler
import android.os.SystemClock
import java.lang.ref.Reference
import java.util.TimerTask
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import codeless.CodelessManager
import codeless.ScreenshotTaker
import codeless.ViewIndexer
import crashguard.CrashGuard
import tracking.ViewHierarchy
import viewtree.RootViews
import com.qiyukf.nimlib.d.b.DispatchRunnable

/**
 * Runs one of two jobs chosen by kind: 0 books reading time on a WelvaNoFragment target, any
 * other value builds a view-tree capture from a ViewIndexer target.
 */
class ReaderTimerTask(
   val target: Any,
   val kind: Int
) : TimerTask() {
   override fun run() {
      when (kind) {
         0 -> {
            // Calculate reading time for user
            val fragment = target as WelvaNoFragment
            // Milliseconds are cut to whole seconds and one is added, so every interval counts at
            // least one second; 2,500 ms gives 2 + 1 = 3.
            val readingTime = (((SystemClock.elapsedRealtime() - fragment.readStartTime) / 1000L).toInt()) + 1

            // The start is reset right after measuring, so the next run counts only time since
            // this one and no span is booked twice.
            fragment.readStartTime = SystemClock.elapsedRealtime()
            fragment.readingReportViewModel.saveReadingTime(readingTime, true)
         }
         else -> {
            try {
               // When CrashGuard has the class disabled, the member is not read and the reference stays
               // null.
               val shielded = CrashGuard.isDisabled(ViewIndexer::class.java)
               val indexer = target as ViewIndexer
               var activityReference: Reference<Activity>? = null
               if (!shielded) {
                  try {
                     activityReference = indexer.activityReference
                  } catch (e: Throwable) {
                     CrashGuard.onThrowable(ViewIndexer::class.java, e)
                  }
               }
               // A null reference throws here; the outer catch logs it.
               val activity = activityReference!!.get()
               val view = RootViews.getRootView(activity)
               // Without a live activity or a root view there is nothing to capture, so the run
               // ends without logging.
               if (activity == null || view == null) {
                  return
               }
               // The activity's simple class name becomes the screenname field of the tree.
               val simpleName = activity.javaClass.simpleName
               var enabled = false
               // enabled stays false when CrashGuard has disabled CodelessManager or reading the
               // flag throws, and that stops the capture.
               if (!CrashGuard.isDisabled(CodelessManager::class.java)) {
                  try {
                     enabled = CodelessManager.isCodelessEnabled.get()
                  } catch (e: Throwable) {
                     CrashGuard.onThrowable(CodelessManager::class.java, e)
                  }
               }
               if (!enabled) {
                  return
               }
               val skipCapture: Boolean? = null
               var screenshot = ""
               if (skipCapture == true) {
                  android.util.Log.d("CaptureViewHierarchy", "")
                  return
               }
               // The screenshot is taken on the indexer's handler thread; wait at most one second for it
               val task = FutureTask<String>(ScreenshotTaker(view))
               // handler stays null when ViewIndexer is disabled or the read throws; the !! below
               // then throws and the outer catch logs it.
               var handler: Handler? = null
               if (!CrashGuard.isDisabled(ViewIndexer::class.java)) {
                  try {
                     handler = indexer.uiThreadHandler
                  } catch (e: Throwable) {
                     CrashGuard.onThrowable(ViewIndexer::class.java, e)
                  }
               }
               handler!!.post(task)
               try {
                  // On timeout, interruption or a failed screenshot, screenshot keeps its initial
                  // value and the tree is still built.
                  screenshot = task.get(1L, TimeUnit.SECONDS)
               } catch (e: Exception) {
                  android.util.Log.e(ViewIndexer.TAG, "Failed to capture the view tree")
               }
               // A JSONException leaves viewTree with only the fields added before it, and that
               // partial tree is still serialized and sent.
               val viewTree = JSONObject()
               try {
                  viewTree.put("screenname", simpleName)
                  viewTree.put("screenshot", screenshot)
                  val viewArray = JSONArray()
                  viewArray.put(ViewHierarchy.getDictionaryOfView(view))
                  viewTree.put("view", viewArray)
               } catch (e: JSONException) {
                  android.util.Log.e(ViewIndexer.TAG, "Failed to capture the view tree")
               }
               val tree = viewTree.toString()
               // CrashGuard is checked again for ViewIndexer and then for the indexer's runtime
               // class right before the hand-off; either being disabled drops the tree.
               if (CrashGuard.isDisabled(ViewIndexer::class.java)) {
                  return
               }
               try {
                  if (CrashGuard.isDisabled(indexer.javaClass)) {
                     return
                  }
               } catch (e: Throwable) {
                  CrashGuard.onThrowable(ViewIndexer::class.java, e)
                  return
               }
               // Hand the serialized view tree to the background executor
               try {
                  com.facebook.t_2.c().execute(DispatchRunnable(25, tree, indexer))
               } catch (e: Throwable) {
                  // If reporting against the indexer's runtime class itself throws, that error is
                  // reported against ViewIndexer instead.
                  try {
                     CrashGuard.onThrowable(indexer.javaClass, e)
                  } catch (inner: Throwable) {
                     CrashGuard.onThrowable(ViewIndexer::class.java, inner)
                  }
               }
            } catch (e: Exception) {
               // Any other Exception, including a NullPointerException from a missing reference or
               // handler, ends the run with this log line.
               android.util.Log.e(ViewIndexer.TAG, "Failed to capture the view tree")
            }
         }
      }
   }
}
