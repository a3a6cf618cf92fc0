package com.evbetor.app.worker.actiondialog

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import lib.app.main.dialog.action.ActionDialogHolder
import lib.app.main.provider.RepositoryProvider
import lib.core.data.UserActionDialogMapper
import lib.core.data.UserDataRepository
import lib.core.data.util.ErrorTransformers

/**
 * Fetches the action dialog data and stores it in ActionDialogHolder.dialog for later use.
 */
class ActionDialogWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        return try {
            // blockingGet runs the request on the worker thread. If anything throws, the catch
            // returns failure and ActionDialogHolder.dialog keeps its previous value.
            val data = (RepositoryProvider.userRepository() as UserDataRepository).store.remote.api.service()
                .getUserActionDialogData()
                .compose(ErrorTransformers.single)
                .map(UserActionDialogMapper.instance)
                .blockingGet()
            ActionDialogHolder.dialog = data
            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}
