package com.evbetor.app.view

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/** Loads the share image (a small thumb) off the main thread; emits it once. */
class ShareImageSource(private val context: Context?, private val url: String?) : ObservableOnSubscribe<Bitmap> {
    override fun subscribe(emitter: ObservableEmitter<Bitmap>) {
        val appContext = context?.applicationContext ?: return emitter.onError(IllegalStateException("no context"))
        try {
            val bitmap = Glide.with(appContext).asBitmap().load(url).submit(150, 150).get()
            emitter.onNext(bitmap)
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}
