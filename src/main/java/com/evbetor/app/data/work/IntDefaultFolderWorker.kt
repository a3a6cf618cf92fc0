package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector

/** Makes sure the current user's shelf has its default folder (the folder row with top 2). */
class IntDefaultFolderWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val shelf = AppInjector.createShelfStore()
        if (shelf.getDefaultFolder().blockingFirst().isEmpty()) {
            shelf.coreStore.database.insertDefaultFolder(shelf.coreStore.currentUserId())
        }
        return Result.success()
    }
}
