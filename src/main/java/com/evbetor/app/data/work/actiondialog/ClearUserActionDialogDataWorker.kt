/*
 * Runs as a WorkManager job that clears stored dialog show times, with the input's clear_all flag
 * passed to clearShowTime; any exception gives Result.failure.
 */
package com.evbetor.app.data.work.actiondialog

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector as RepositoryProvider
import com.elritix.data.useraction.UserActionDialogDataRepository

class ClearUserActionDialogDataWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        return runCatching {
            val repo = UserActionDialogDataRepository(RepositoryProvider.userActionStore)
            // A missing clear_all key, or a value that is not a Boolean such as the string "true",
            // falls back to false.
            repo.clearShowTime(inputData.keyValueMap["clear_all"] as? Boolean ?: false)
        }.fold(
            onSuccess = { Result.success() },
            onFailure = { Result.failure() }
        )
    }
}
