package com.evbetor.app.data.work

import android.content.Context
import android.graphics.Bitmap
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.elritix.domain.model.ActOperation
import com.evbetor.app.injection.AppInjector

/** Fetches the operation popups the splash screen shows next time. */
class SplashActWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val list = try {
            AppInjector.provideBenefitsRepository().requestSplashActOperation().blockingGet()
        } catch (e: Exception) {
            return Result.failure()
        }
        if (list.list.isEmpty()) return Result.success()
        // The first operation's image is loaded now; once it is in Glide's cache the listener
        // (kind 0) saves the operation under the key the splash screen reads.
        @Suppress("UNCHECKED_CAST")
        val listener = BoxingImageRequestListener(0, AppInjector.provideMiscRepository(), list) as RequestListener<Bitmap>
        return try {
            val target = Glide.with(applicationContext).asBitmap().load((list.list[0] as ActOperation).image)
                .listener(listener).submit()
            try {
                target.get()
            } finally {
                Glide.with(applicationContext).clear(target)
            }
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
