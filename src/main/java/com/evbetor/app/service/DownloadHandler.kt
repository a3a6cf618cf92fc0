package com.evbetor.app.service

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.evbetor.app.ui.bookdetail.index.BookIndexActivity

/**
 * Passes a download's progress to the screens following the book: 1 started, 5 one more chapter
 * (arg1 of arg2), 2 done, 3 failed. Each screen updates its download button.
 */
class DownloadHandler(private val service: BookDownloadService, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        val holders = service.downloadTasks.get(service.bookId) ?: return
        for (holder in holders.toList()) {
            val activity = holder.activity
            if (!activity.isFinishing) BookIndexActivity.updateDownloadButton(activity)
        }
    }
}
