/*
 * Bound service that holds the book currently downloading (id, name, numeric state), a handler on
 * the main looper that receives DownloadTask's messages, a one-thread executor, and the screens
 * waiting on each book.
 */
package com.evbetor.app.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Looper
import android.util.SparseArray
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.bookdetail.index.BookIndexActivityHolder
import java.util.concurrent.Executors

class BookDownloadService : Service() {
    val binder = DownloadBinder(this)
    val repository = AppInjector.createRankStore()
    var bookId = 0
    var bookName = ""
    /**
     * DownloadTask writes 1 while running, 2 when finished and 3 on failure; 4 is only the
     * starting value.
     */
    var downloadState = 4
    val handler = DownloadHandler(this, Looper.getMainLooper())

    val executor = Executors.newSingleThreadExecutor()
    /** The screens following a book's download, by book id. */
    val downloadTasks = SparseArray<MutableList<BookIndexActivityHolder>>()

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        super.onDestroy()
        // shutdown refuses new tasks but lets already queued ones finish.
        executor.shutdown()
    }
}
