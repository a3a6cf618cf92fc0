package app.framework.common.ui.reader_group

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector

/**
 * Sends the reading time whose report failed while reading (kept by [keepPending]); the reader
 * enqueues it when it closes. What is still not sent is kept for the next run.
 */
class ReadingReportWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val prefs = prefs(applicationContext)
        val pending = prefs.all.filterKeys { it.startsWith(KEY) }
        if (pending.isEmpty()) return Result.success()
        val repository = AppInjector.createRankStore()
        for ((key, value) in pending) {
            val bookId = key.removePrefix(KEY).toIntOrNull() ?: continue
            val seconds = value as? Int ?: continue
            val sent = try {
                repository.reportReadingTime(bookId, seconds, false).blockingGet()
            } catch (e: Exception) {
                false
            }
            if (sent) synchronized(ReadingReportWorker) {
                val left = prefs.getInt(key, 0) - seconds
                if (left > 0) prefs.edit().putInt(key, left).apply() else prefs.edit().remove(key).apply()
            }
        }
        return Result.success()
    }

    companion object {
        private const val KEY = "pending:"

        private fun prefs(context: Context) = context.getSharedPreferences("reading_report", Context.MODE_PRIVATE)

        @JvmStatic
        fun keepPending(context: Context, bookId: Int, seconds: Int) {
            synchronized(this) {
                val prefs = prefs(context)
                prefs.edit().putInt(KEY + bookId, prefs.getInt(KEY + bookId, 0) + seconds).apply()
            }
        }
    }
}
