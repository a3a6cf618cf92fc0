/*
 * Builds and owns the media-playback notification for one audio session. The init block creates
 * the notification channel, then builds a PlayerNotificationManager bound to the session token. A
 * DescriptionAdapter reads the title, subtitle, cover and tap intent from a MediaControllerCompat
 * on that same token. The notification follows playback only after setPlayer attaches a Player.
 * Cover art loads asynchronously in a main-thread scope with IO offloading, is cached by icon URI
 * inside the adapter, and reaches the library through its bitmap callback.
 */
package com.dalravik.app.audio.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import com.dalravik.app.audio.service.ReaderServiceRef
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.dispatch.DensityUtils as DisplayUnits
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import and.legendnovel.app.R
import util.NotificationChannels

class UampNotificationManager(
    private val context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: ReaderServiceRef
) {

    /**
     * Uses the Main dispatcher so the adapter's cache fields and the callback are touched on the
     * main thread. SupervisorJob keeps one failed icon load from cancelling later ones.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val notificationManager: PlayerNotificationManager

    init {
        val platformNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val mediaController = MediaControllerCompat(context, sessionToken)
        val channelId = context.getString(R.string.audio_notification_channel_id)
        val descriptionAdapter = DescriptionAdapter(mediaController)
        NotificationChannels.create(
            context,
            channelId,
            R.string.audio_notification_channel,
            R.string.audio_notification_channel_description
        )
        // The notification ID is taken from MediaNotificationManager's constant.
        // notificationListener receives the library's posted and cancelled notification events.
        notificationManager = PlayerNotificationManager.Builder(
            context,
            MediaNotificationManager.NOW_PLAYING_NOTIFICATION_ID,
            channelId
        ).setMediaDescriptionAdapter(descriptionAdapter).setNotificationListener(notificationListener).build().apply {
            // Links the notification's media style to the session, so system media controls act on
            // it.
            setMediaSessionToken(sessionToken)
            setSmallIcon(R.mipmap.ic_launcher)
            // Both increments at 0 hide the seek buttons
            setUseRewindAction(false)
            setUseFastForwardAction(false)
        }
    }

    fun setPlayer(player: Player) {
        notificationManager.setPlayer(player)
    }

    inner class DescriptionAdapter(private val controller: MediaControllerCompat) :
        PlayerNotificationManager.MediaDescriptionAdapter {
        /**
         * lastIconUri marks the URI whose load is in flight or finished. lastIcon stays null until
         * that load completes.
         */
        private var lastIconUri: Uri? = null
        private var lastIcon: Bitmap? = null

        /**
         * Returns the cached bitmap when the URI is unchanged and already loaded. Otherwise it
         * starts a load and returns null, and the icon appears later when callback.onBitmap fires.
         * For example, if A is cached and the track switches to B, this returns null and starts
         * loading B; a late result for A is then discarded because lastIconUri is now B.
         */
        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            val description = controller.metadata.description

            // Also reloads when the same URI has no bitmap yet, such as while a load is still
            // running, so repeated calls can start duplicate loads.
            if (lastIconUri != description.iconUri || lastIcon == null) {
                // Set before launching so that the staleness check after loading compares against
                // the newest request.
                lastIconUri = description.iconUri
                scope.launch {
                    val icon = description.iconUri?.let { uri ->
                        withContext(Dispatchers.IO) {
                            try {
                                // submit(...).get() blocks, which is why it runs in the IO
                                // context. The result is a 48dp square with 4dp rounded corners.
                                Glide.with(context)
                                    .applyDefaultRequestOptions(coverRequestOptions)
                                    .asBitmap()
                                    .transform(RoundedCorners(DisplayUnits.dpToPx(4f).toInt()))
                                    .error(R.drawable.audio_default_cover)
                                    .load(uri)
                                    .submit(
                                        DisplayUnits.dpToPx(48f).toInt(),
                                        DisplayUnits.dpToPx(48f).toInt()
                                    )
                                    .get()
                            } catch (e: Exception) {
                                // Any exception from Glide falls back to the bundled default
                                // cover, decoded directly.
                                BitmapFactory.decodeResource(
                                    context.resources,
                                    R.drawable.audio_default_cover
                                )
                            }
                        }
                    }
                    // A load for an icon URI that is no longer current is dropped.
                    if (lastIconUri == description.iconUri) {
                        lastIcon = icon
                        icon?.let { bitmap ->
                            callback.onBitmap(bitmap)
                        }
                    }
                }
            } else {
                return lastIcon
            }
            return null
        }

        override fun getCurrentContentTitle(player: Player) =
            controller.metadata.description.title.toString()

        /**
         * Tapping the notification opens the session's activity; a null value gives no content
         * intent.
         */
        override fun createCurrentContentIntent(player: Player): PendingIntent? =
            controller.sessionActivity

        override fun getCurrentContentText(player: Player) =
            controller.metadata.description.subtitle.toString()
    }
}
