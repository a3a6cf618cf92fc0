/*
 * Links the activity to the book download service. On connect, it starts the service so that it
 * keeps running apart from the binding, and stores the binder on the activity. It then registers
 * the activity's progress listener under this book id and refreshes the download button. On
 * disconnect, it removes that listener again.
 */
package com.evbetor.app.ui.bookdetail.index

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.evbetor.app.service.BookDownloadService
import com.evbetor.app.service.DownloadBinder

class DownloadServiceConnection(val activity: BookIndexActivity) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        activity.startService(Intent(activity, BookDownloadService::class.java))

        val binder = service as DownloadBinder
        activity.mBinder = binder
        val bookId = activity.bookId
        val progressListener = activity.progressListener
        val downloadTasks = binder.service.downloadTasks
        val list = downloadTasks.get(bookId)
        // The first listener for a book creates the list, and later ones are appended, so one book
        // can have several listeners.
        if (list == null) downloadTasks.put(bookId, mutableListOf(progressListener))
        else list.add(progressListener)

        BookIndexActivity.updateDownloadButton(activity)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        val binder = activity.mBinder
        val bookId = activity.bookId
        val progressListener = activity.progressListener
        val downloadTasks = binder.service.downloadTasks
        // If the book has no list, ?. skips the removal.
        downloadTasks.get(bookId)?.remove(progressListener)

    }
}
