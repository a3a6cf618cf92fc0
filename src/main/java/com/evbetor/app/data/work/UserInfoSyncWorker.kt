/*
 * Starts a user-info refresh only when getCoreStoreCount() is positive, after saving that count
 * through AppHelper. The worker reports success in every case, including a zero count where
 * nothing is fetched.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector
import repository.UserRepository
import app.dispatch.AppHelper
import kotlinx.coroutines.coroutineScope
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class UserInfoSyncWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result = coroutineScope {
        val userDataRepository: UserRepository = AppInjector.createAccountRepository()
        if (AppInjector.getCoreStoreCount() > 0) {
            AppHelper.saveUpdateTime(AppInjector.getCoreStoreCount())

            // IMMEDIATELY defaults to true. When it is false, subscription is delayed by 2 seconds
            // on the computation scheduler, and blockingGet holds the worker until the request
            // ends.
            val isImmediately =
                inputData.getBoolean("IMMEDIATELY", true)
            // The outcome of the sync does not change the worker's result.
            userDataRepository.getUserInfo()
                .delaySubscription(
                    if (isImmediately) 0L else 2L,
                    TimeUnit.SECONDS,
                    Schedulers.computation()
                )
                .ignoreElement().blockingGet().let {
                    if (it != null) Data.EMPTY else Result.success()
                }
        }
        return@coroutineScope Result.success()
    }
}
