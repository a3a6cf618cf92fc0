/*
 * Reports a book click by copying every input data entry into a map. It then adds a timestamp and
 * an MD5 auth token built from the install ID, and sends the map through the feed repository's
 * click call. initDeviceId must run before the map is filled, because it sets both values. An
 * error from the call asks WorkManager to retry, with no attempt limit.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class BookClickWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    var authToken: String = ""
    var timestamp: Long = System.currentTimeMillis() / 1000

    override suspend fun doWork() = coroutineScope {
        val map = LinkedHashMap<String, String>()
        inputData.keyValueMap.map {
            // Each input value is cast to String, so a non-String entry throws ClassCastException
            // and fails the work.
            map[it.key] = it.value as String
            it
        }
        val store = AppInjector.createFeedRepository()

        initDeviceId()

        // This is the millisecond value set in initDeviceId, not the field's seconds initializer.
        map["timestamp"] = timestamp.toString()
        map["auth_token"] = authToken
        map.toString()
        val throwable = store.click(map).blockingGet()
        if (throwable != null) Result.retry() else Result.success()
    }

    private suspend fun initDeviceId() {
        withContext(Dispatchers.IO) {
            try {
                val deviceIdentity = helper.AppUtils.getInstallId(applicationContext)
                timestamp = System.currentTimeMillis()
                // The hash covers the install ID, a fixed string and the same timestamp that goes
                // into the map, so the server receives both.
                authToken = AppUtils.getMD5("${deviceIdentity}SALT_PLACEHOLDER$timestamp")
            } catch (ex: Exception) {
                // The catch repeats the same steps, so a second exception propagates out of
                // doWork.
                val deviceIdentity = helper.AppUtils.getInstallId(applicationContext)
                timestamp = System.currentTimeMillis()
                authToken = AppUtils.getMD5("${deviceIdentity}SALT_PLACEHOLDER$timestamp")
            }
        }
    }
}
