package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.dispatch.AppHelper
import com.evbetor.app.injection.AppInjector
import kotlinx.coroutines.coroutineScope

/** Sends the stored push tokens (FCM and Huawei) to the server; a failed upload is retried. */
class PushRegisterWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        val api = AppInjector.coreStore.network.api
        val fcmToken = AppHelper.mPreferences.getString("fcm_token", "").orEmpty()
        val hwToken = AppHelper.mPreferences.getString("hw_push_token", "").orEmpty()
        val uploads = listOfNotNull(
            fcmToken.takeIf { it.isNotBlank() }?.let { api.saveFirebaseToken(it) },
            hwToken.takeIf { it.isNotBlank() }?.let { api.saveHuaweiToken(it) }
        )
        val error = uploads.firstNotNullOfOrNull { it.ignoreElement().blockingGet() }
        if (error != null) Result.retry() else Result.success()
    }
}
