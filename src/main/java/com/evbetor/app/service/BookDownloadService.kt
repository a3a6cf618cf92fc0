package com.evbetor.app.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Looper
import android.support.v4.media.session.p
import android.util.SparseArray
import com.evbetor.app.injection.AppInjector
import java.util.concurrent.Executors

class BookDownloadService : Service() {
    val binder = DownloadBinder(this)
    val repository = AppInjector.createRankStore()
    var bookId = 0
    var bookName = ""
    /**
     * Starts at 4; DownloadTask sets 1 while running, 2 on success, 3 on failure.
     */
    var downloadState = 4
    val handler = p(this, Looper.getMainLooper(), 3)

    /**
     * One thread, so queued downloads run one at a time in submission order; shutdown lets queued
     * work finish but accepts no new tasks.
     */
    val executor = Executors.newSingleThreadExecutor()
    val downloadTasks = SparseArray<Any?>()

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        super.onDestroy()
        executor.shutdown()
    }
}
