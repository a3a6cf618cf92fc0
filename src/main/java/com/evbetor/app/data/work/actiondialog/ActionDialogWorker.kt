/*
 * Runs as a WorkManager job that loads the user action dialog data and keeps it in
 * ActionConfigHolder.config; any exception makes it return Result.failure rather than retry.
 */
package com.evbetor.app.data.work.actiondialog

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector as RepositoryProvider
import com.elritix.data.useraction.UserActionDialogDataRepository
import actionconfig.ActionConfigHolder

class ActionDialogWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        return runCatching {
            // userActionStore is lateinit, so reading it before AppInjector.initialize has run
            // throws, which runCatching turns into a failure.
            val repo = UserActionDialogDataRepository(RepositoryProvider.userActionStore)
            ActionConfigHolder.config = repo.getUserActionDialogData().blockingGet()
        }.fold(
            onSuccess = { Result.success() },
            onFailure = { Result.failure() }
        )
    }
}
