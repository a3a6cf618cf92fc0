/*
 * Builds and drives the media-style playback notification for the audio service. The constructor
 * creates a notification channel where the platform supports one. It then builds a
 * PlayerNotificationManager tied to the media session, whose description adapter is a
 * MediaDescriptionHolder given this object and a controller for the session. Callers attach a
 * player through setPlayer on the main thread. The library then follows that player and removes
 * the notification when the player is cleared, while loadBitmap fetches cover art on an IO thread.
 */
package com.dalravik.app.audio.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import android.support.v4.media.session.MediaControllerCompat as k_2
import com.dalravik.app.audio.service.ReaderAudioService
import com.dalravik.app.audio.service.ReaderServiceRef
import com.google.android.exoplayer2.Player as r_2
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import app.resources.AudioStrings
import and.legendnovel.app.R.mipmap as MipmapResourceIds

class MediaNotificationManager(
    private val service: ReaderAudioService,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: ReaderServiceRef,
) {

    /**
     * Children run on the main thread, and the SupervisorJob keeps one failed child from
     * cancelling its siblings or the scope.
     */
    internal val scope = CoroutineScope(Dispatchers.Main.plus(SupervisorJob()))
    internal val context: Context get() = service
    private val notificationManager: PlayerNotificationManager

    init {
        val mediaController = k_2(service, sessionToken)

        // Both skip increments are 0, so the rewind and fast-forward buttons stay hidden; the
        // launcher mipmap is the small status-bar icon.
        notificationManager = createNotificationManager(
            service,
            AudioStrings.audio_notification_channel_id,
            AudioStrings.audio_notification_channel,
            AudioStrings.audio_notification_channel_description,
            MediaDescriptionHolder(this, mediaController),
            notificationListener,
            sessionToken,
            MipmapResourceIds.ic_launcher,
            0L,
            0L,
        )
    }

    fun setPlayer(player: r_2?) {
        // Both checks throw when broken: the call must come from the main thread, and a non-null
        // player must use the main looper as its application looper.
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
        Assertions.checkArgument(player == null || player.applicationLooper == Looper.getMainLooper())
        // The library keeps its listener on one player at a time and hides the notification when
        // the player is cleared.
        notificationManager.setPlayer(player)
    }

    /** Shows the notification for the player (it follows the player's state from then on). */
    fun showNotificationForPlayer(player: r_2) = setPlayer(player)

    /** Loads the cover at [uri] off the main thread; null when it cannot be loaded. */
    internal suspend fun loadBitmap(uri: Uri): Bitmap? = withContext(Dispatchers.IO) {
        try {
            // submit(144, 144) requests a bitmap of that size, and get() blocks this IO thread
            // until it arrives; any exception, such as a missing or undecodable image, yields
            // null.
            Glide.with(context).asBitmap().load(uri).submit(144, 144).get()
        } catch (e: Exception) {
            null
        }
    }

    private fun createNotificationManager(
        context: ReaderAudioService,
        @StringRes mediaNotificationChannel: Int,
        @StringRes mediaNotificationChannelTitle: Int,
        @StringRes mediaNotificationChannelDescription: Int,
        mediaDescriptionHolder: MediaDescriptionHolder,
        notificationListener: ReaderServiceRef,
        mediaSessionToken: MediaSessionCompat.Token,
        @DrawableRes smallIcon: Int,
        skipBackwardMs: Long,
        skipForwardMs: Long,
    ): PlayerNotificationManager {
        // The channel id string is also the channel given to the Builder, so the notification
        // posts into the channel created below.
        val channel = context.getString(mediaNotificationChannel)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26, so older versions skip this block.
        if (Util.SDK_INT >= 26) {
            val channelObj = NotificationChannel(channel,
                context.getString(mediaNotificationChannelTitle),
                NotificationManager.IMPORTANCE_LOW)
            // A description id of 0 means none, and the channel is then created without a
            // description.
            if (mediaNotificationChannelDescription != 0) {
                channelObj.description = context.getString(mediaNotificationChannelDescription)
            }
            notificationManager.createNotificationChannel(channelObj)
        }
        return PlayerNotificationManager.Builder(context, NOW_PLAYING_NOTIFICATION_ID, channel)
            .setMediaDescriptionAdapter(mediaDescriptionHolder)
            .setNotificationListener(notificationListener)
            .setSmallIconResourceId(smallIcon)
            .build()
            .apply {
                // The session token links the notification's media-style controls to the session.
                this.setMediaSessionToken(mediaSessionToken)
                // An increment of 0 hides the rewind or fast-forward button.
                setUseRewindAction(skipBackwardMs > 0)
                setUseFastForwardAction(skipForwardMs > 0)
            }
    }

    companion object {
        /**
         * One fixed id, so each update replaces the same notification instead of posting another.
         */
        const val NOW_PLAYING_NOTIFICATION_ID = 0xb339
    }
}
