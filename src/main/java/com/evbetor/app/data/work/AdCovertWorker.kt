package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector

/** Reports an ad conversion; the input data are the report's fields. */
class AdCovertWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val params = inputData.keyValueMap.mapValues { it.value.toString() }
        val error = AppInjector.coreStore.network.api.reportAdOperation(params).blockingGet()
        return if (error == null) Result.success() else Result.retry()
    }
}
