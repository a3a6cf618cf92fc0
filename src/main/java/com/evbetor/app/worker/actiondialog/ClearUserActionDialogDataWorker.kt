/*
 * Background work that asks the user action dialog repository to clear stored show times. It
 * succeeds when clearShowTime returns and fails on any throwable.
 */
package com.evbetor.app.worker.actiondialog

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elritix.data.useraction.UserActionDialogDataRepository
import com.evbetor.app.injection.AppInjector

class ClearUserActionDialogDataWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        return try {
            val repository = UserActionDialogDataRepository(AppInjector.userActionStore)
            // If the input has no clear_all entry, false is passed to clearShowTime.
            val clearAll = inputData.getBoolean("clear_all", false)
            repository.clearShowTime(clearAll)
            Result.success()
        } catch (e: Throwable) {
            // Any error ends the work as failed rather
            // than retried.
            Result.failure()
        }
    }
}
