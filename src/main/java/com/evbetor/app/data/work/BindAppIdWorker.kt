/*
 * Binds the device's advertising ID to the analytics distinct ID and channel held by the recommend
 * repository. Both values must be non-blank; otherwise the work fails without any network call. A
 * failed bind asks WorkManager to retry, with no attempt limit.
 */
package com.evbetor.app.data.work

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector
import kotlinx.coroutines.coroutineScope

class BindAppIdWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    var appId: String = ""

    override suspend fun doWork() = coroutineScope {
        val recommendRepository = AppInjector.createRecommendRepository()
        val distinctId = recommendRepository.getSensorsDistinctId()
        val sensorsChannel = recommendRepository.getSensorsChannel()

        if (!distinctId.isBlank() && !sensorsChannel.isBlank()) {
            // 获取广告ID（安全处理）
            try {
                // Any exception from the advertising ID lookup is swallowed, leaving appId empty,
                // and the bind is still sent.
                val id = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id
                appId = id ?: ""
                if (appId.isNotEmpty()) {
                    // An ID made only of zeros and dashes, such as
                    // "00000000-0000-0000-0000-000000000000", matches and is sent as an empty
                    // string.
                    if (Regex("^[0\\-]+$").matches(appId)) {
                        appId = ""
                    }
                }
            } catch (e: Exception) {
            }

            val throwable = recommendRepository.bindAppId(appId, distinctId, sensorsChannel)
                .ignoreElement()
                .blockingGet()
            if (throwable != null) {
                return@coroutineScope Result.retry()
            }
            return@coroutineScope Result.success()
        }

        Result.failure()
    }
}
