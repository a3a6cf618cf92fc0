package com.evbetor.app.worker.actiondialog

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import lib.app.main.provider.RepositoryProvider
import lib.core.data.UserDataRepository

class ClearUserActionDialogDataWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        return try {
            val repository = RepositoryProvider.userRepository()
            // A missing "clear_all" input reads as false.
            val clearAll = inputData.getBoolean("clear_all", false)
            (repository as UserDataRepository).clearUserActionDialogData(clearAll)
            Result.success()
        } catch (e: Throwable) {
            // Any error, including the repository cast failing, ends the work as failed rather
            // than retried.
            Result.failure()
        }
    }
}
