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

/**
 * Runs one of two jobs chosen by kind: 0 books reading time on a WelvaNoFragment target, any
 * other value builds a view-tree capture from a u4.j_2 target.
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
            // Whole seconds since the last save, truncated, plus one. 59,500 ms gives 60 and
            // 60,000 ms gives 61. elapsedRealtime is monotonic, so wall-clock changes do not skew
            // it.
            val readingTime = (((SystemClock.elapsedRealtime() - fragment.lastReadTime) / 1000L).toInt()) + 1

            // The baseline is reset after the sum, so the next tick counts only time after this
            // one.
            fragment.lastReadTime = SystemClock.elapsedRealtime()
            fragment.readingTimeVm.value.saveReadingTime(readingTime, true)
         }
         else -> {
            try {
               // When k5.a_2.b reports the class, the member is not read and the reference stays
               // null.
               val shielded = k5.a_2.b(u4.j_2::class.java)
               val indexer = target as u4.j_2
               var activityReference: Reference<Activity>? = null
               if (!shielded) {
                  try {
                     activityReference = indexer.b
                  } catch (e: Throwable) {
                     k5.a_2.a(u4.j_2::class.java, e)
                  }
               }
               // A null reference throws here; the outer catch routes it to u4.j_2.a().
               val activity = activityReference!!.get()
               val view = y4.d_2.b(activity)
               // Nothing is captured once the activity is gone or has no view.
               if (activity == null || view == null) {
                  return
               }
               val simpleName = activity.javaClass.simpleName
               var enabled = false
               if (!k5.a_2.b(u4.d_2::class.java)) {
                  try {
                     enabled = u4.d_2.g.get()
                  } catch (e: Throwable) {
                     k5.a_2.a(u4.d_2::class.java, e)
                  }
               }
               if (!enabled) {
                  return
               }
               val skipCapture: Boolean? = null
               var screenshot = ""
               if (skipCapture == true) {
                  f2.i_2.l("CaptureViewHierarchy", "")
                  return
               }
               // The screenshot is taken on the indexer's handler thread; wait at most one second for it
               val task = FutureTask<String>(com.android.billingclient.api.r_2(view))
               var handler: Handler? = null
               if (!k5.a_2.b(u4.j_2::class.java)) {
                  try {
                     handler = indexer.a
                  } catch (e: Throwable) {
                     k5.a_2.a(u4.j_2::class.java, e)
                  }
               }
               // A null handler throws, and the outer catch handles it.
               handler!!.post(task)
               try {
                  // On timeout or failure the screenshot keeps its initial value, and the tree is
                  // still built and sent.
                  screenshot = task.get(1L, TimeUnit.SECONDS)
               } catch (e: Exception) {
                  u4.j_2.a()
               }
               val viewTree = JSONObject()
               // A JSONException leaves the tree partly filled; it is still serialized below.
               try {
                  viewTree.put("screenname", simpleName)
                  viewTree.put("screenshot", screenshot)
                  val viewArray = JSONArray()
                  viewArray.put(v4.e.c(view))
                  viewTree.put("view", viewArray)
               } catch (e: JSONException) {
                  u4.j_2.a()
               }
               val tree = viewTree.toString()
               // The class and then the instance are checked again right before sending, since
               // either may have changed during the capture.
               if (k5.a_2.b(u4.j_2::class.java)) {
                  return
               }
               try {
                  if (k5.a_2.b(indexer)) {
                     return
                  }
               } catch (e: Throwable) {
                  k5.a_2.a(u4.j_2::class.java, e)
                  return
               }
               // Hand the serialized view tree to the background executor
               try {
                  com.facebook.t_2.c().execute(com.qiyukf.nimlib.d.b.j_2(25, tree, indexer))
               } catch (e: Throwable) {
                  try {
                     k5.a_2.a(indexer, e)
                  } catch (inner: Throwable) {
                     k5.a_2.a(u4.j_2::class.java, inner)
                  }
               }
            } catch (e: Exception) {
               u4.j_2.a()
            }
         }
      }
   }
}
