/*
 * Fetches the TtsState cover URL through Glide as a bitmap; get() blocks, so call it off the main
 * thread.
 */
package com.evbetor.app.tts

import android.graphics.Bitmap
import com.bumptech.glide.Glide

class CoverBitmapLoader(
    private val service: BaseReadAloudService
) {

    fun load(): Bitmap {
        val target = Glide.with(service)
            .asBitmap()
            .load(TtsState.coverUrl)
            .submit()
        return target.get()
    }
}
