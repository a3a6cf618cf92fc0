/*
 * Stores a loaded cover on the service and refreshes its notification; a null cover throws.
 */
package com.evbetor.app.tts

import android.graphics.Bitmap

class OnCoverLoadedLambda(
    private val service: BaseReadAloudService
) : (Bitmap?) -> Unit {

    override fun invoke(cover: Bitmap?) {
        service.coverBitmap = cover!!
        service.updateNotificationCover()
    }
}
