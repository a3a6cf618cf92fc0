package com.dalravik.app.audio.notification

import android.graphics.Bitmap
import android.net.Uri
import androidx.work.impl.model.k_2

/**
 * Caches the last icon URI and bitmap so updates reload only after a change.
 */
class MediaDescriptionHolder(
    val owner: MediaNotificationManager,
    val controller: k_2
) {
    var currentIconUri: Uri? = null

    var currentIcon: Bitmap? = null
}
