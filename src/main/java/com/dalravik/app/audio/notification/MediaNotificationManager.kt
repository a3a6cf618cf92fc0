package com.dalravik.app.audio.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.work.impl.model.k_2
import com.dalravik.app.audio.service.ReaderAudioService
import com.dalravik.app.audio.service.ReaderServiceRef
import com.google.android.exoplayer2.r_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import playerutil.Assertions
import playerutil.Util
import app.resources.AudioStrings
import resources.MipmapResourceIds

/**
 * Owns the media notification for the service; the notification channel is created while this
 * object is built.
 */
class MediaNotificationManager(
    private val service: ReaderAudioService,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: ReaderServiceRef,
) {

    private val scope = CoroutineScope(Dispatchers.Main.plus(SupervisorJob()))
    private val notificationManager: PlayerNotificationManager

    init {
        val mediaController = k_2(service, sessionToken)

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

    /**
     * Must run on the main thread, and player.G() must equal the main looper when player is
     * non-null.
     */
    fun setPlayer(player: r_2) {
        notificationManager.apply {
            Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
            Assertions.checkArgument(player == null || player.G() == Looper.getMainLooper())
            val oldPlayer = this.player
            // Setting the same player again changes nothing, so stateListener is never handed to
            // one player twice.
            if (oldPlayer != player) {
                val listener = stateListener
                if (oldPlayer != null) {
                    oldPlayer.o(listener)
                    // The notification is hidden only when the player is cleared, not when one
                    // player replaces another.
                    if (player == null) {
                        hideNotification()
                    }
                }
                this.player = player
                // An update is scheduled only when a non-null player is attached.
                if (player != null) {
                    player.x(listener)
                    scheduleUpdate()
                }
            }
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
        // This one string is both the NotificationChannel id and the channel passed to
        // PlayerNotificationManager, so both must stay in step.
        val channel = context.getString(mediaNotificationChannel)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26; on older devices nothing is registered and
        // the id is just passed along.
        if (Util.SDK_INT >= 26) {
            val channelObj = NotificationChannel(channel,
                context.getString(mediaNotificationChannelTitle),
                NotificationManager.IMPORTANCE_LOW)
            // A resource id of 0 means no description; getString(0) would throw
            // Resources.NotFoundException.
            if (mediaNotificationChannelDescription != 0) {
                channelObj.description = context.getString(mediaNotificationChannelDescription)
            }
            // Creating a channel that already exists does not fail; it only updates the name and
            // description.
            notificationManager.createNotificationChannel(channelObj)
        }
        return PlayerNotificationManager(context, channel, mediaDescriptionHolder, notificationListener)
            .apply {
                this.setMediaSessionToken(mediaSessionToken)
                setSmallIcon(smallIcon)
                setRewindIncrementMs(skipBackwardMs)
                setFastForwardIncrementMs(skipForwardMs)
            }
    }
}
