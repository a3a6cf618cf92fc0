package com.evbetor.app.worker.actiondialog

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import actionconfig.ActionConfigHolder
import com.elritix.data.useraction.UserActionDialogDataRepository
import com.evbetor.app.injection.AppInjector

/**
 * Fetches the action dialog data and stores it in ActionConfigHolder.config for later use.
 */
class ActionDialogWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        return try {
            // blockingGet runs the request on the worker thread. If anything throws, the catch
            // returns failure and ActionConfigHolder.config keeps its previous value.
            val data = UserActionDialogDataRepository(AppInjector.userActionStore)
                .getUserActionDialogData()
                .blockingGet()
            ActionConfigHolder.config = data
            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}
