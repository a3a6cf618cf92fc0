/*
 * Supplies the player notification with its title, subtitle, click intent and large icon, all read
 * from the media controller's current metadata description. Cover art is cached by icon URI in two
 * public fields that PlayerNotificationManager.updateNotification also reads and writes, so both
 * paths share one cache.
 */
package com.dalravik.app.audio.notification

import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.media.session.MediaControllerCompat as k_2
import android.app.PendingIntent
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaDescriptionHolder(
    val owner: MediaNotificationManager,
    val controller: k_2
) : PlayerNotificationManager.MediaDescriptionAdapter {
    /**
     * Both fields are reset together when the icon URI changes, so a cached icon belongs to
     * currentIconUri.
     */
    var currentIconUri: Uri? = null

    var currentIcon: Bitmap? = null

    /**
     * Falls back to an empty title when there is no metadata, because the return type is non-null.
     */
    override fun getCurrentContentTitle(player: Player): CharSequence =
        controller.metadata?.description?.title?.toString() ?: ""

    override fun getCurrentContentText(player: Player): CharSequence? =
        controller.metadata?.description?.subtitle?.toString()

    override fun createCurrentContentIntent(player: Player): PendingIntent? = controller.sessionActivity

    /**
     * The cached bitmap is returned while the icon URI stays the same; a new URI is loaded in the
     * background and handed over through the callback.
     */
    override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
        val iconUri = controller.metadata?.description?.iconUri
        if (currentIconUri == iconUri && currentIcon != null) {
            return currentIcon
        }
        currentIconUri = iconUri
        currentIcon = null
        if (iconUri != null) {
            val context = owner.context
            owner.scope.launch {
                val bitmap = withContext(Dispatchers.IO) {
                    try {
                        // get() blocks until Glide finishes, hence the IO dispatcher; any failure
                        // yields null and no callback.
                        Glide.with(context).asBitmap().load(iconUri).submit(144, 144).get()
                    } catch (e: Exception) {
                        null
                    }
                }
                // A result for a URI that was replaced meanwhile is dropped.
                if (bitmap != null && currentIconUri == iconUri) {
                    currentIcon = bitmap
                    callback.onBitmap(bitmap)
                }
            }
        }
        return null
    }
}
