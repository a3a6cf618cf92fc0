/*
 * Builds and posts a custom media notification for the player, using RemoteViews with a title,
 * subtitle, cover, play/pause button, close button and a tap target that opens AudioActivity for
 * the current chapter. updateNotification turns the player state and the controller's metadata
 * into either a rebuilt notification or a call to hideNotification. scheduleUpdate and
 * IconCallback post messages 0 and 1 to a main-looper handler, and handleMessage turns them into
 * updates. The first post registers the broadcast receiver for the buttons and can move the
 * service to the foreground; hideNotification undoes both.
 */
package com.dalravik.app.audio.notification

import playerutil.HandlerCallback
import com.google.android.exoplayer2.util.Util
import playerutil.VibrationUtils
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.MediaControllerCompat
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import app.resources.AudioStrings
import app.resources.DrawableResourceIds
import app.resources.LayoutResource
import app.resources.ViewIds
import com.dalravik.app.audio.service.BookAudioDataProvider
import com.dalravik.app.audio.service.ReaderAudioService
import com.dalravik.app.audio.service.ReaderServiceRef
import com.dalravik.app.audio.ui.AudioActivity
import com.google.android.exoplayer2.BasePlayer as a_2
import and.legendnovel.app.ui.bookshelf.shelf.LoginReloadReceiver
import com.google.android.exoplayer2.Timeline.Window as m2_2
import com.google.android.exoplayer2.Timeline as n2_2
import com.google.android.exoplayer2.Player as r_2
import com.google.android.exoplayer2.Player as x1_2
import kotlinx.coroutines.launch
import androidx.core.app.NotificationCompat.Action as NotificationAction
import notifications.NotificationBuilder
import notifications.NotificationManagerWrapper
import notifications.SideChannelDispatcher
import notifications.SideChannelNotification
import java.util.Arrays
import kotlin.math.max
import kotlin.math.min

class PlayerNotificationManager(
    service: ReaderAudioService,
    channelId: String,
    descriptionHolder: MediaDescriptionHolder,
    listener: ReaderServiceRef?,
) : Handler.Callback {
    val context: Context = service.applicationContext
    val channelId = channelId
    val notificationId = 4_5_8_81
    val descriptionHolder = descriptionHolder
    val listener = listener
    /**
     * Reused by timeline.getWindow on every update instead of allocating a new Window each time.
     */
    val window = m2_2()
    /**
     * Taken from a shared counter, so each manager gets its own PendingIntent request code and
     * INSTANCE_ID extra.
     */
    val instanceId = instanceCounter++
    var player: r_2? = null
    /**
     * Bound to the main looper, so messages posted from coroutines or other threads are queued to
     * the main thread.
     */
    val handler: Handler = Handler(
        Looper.getMainLooper(), HandlerCallback(
            this@PlayerNotificationManager,
            1
        )
    )
    val notificationManagerCompat: NotificationManagerWrapper = NotificationManagerWrapper(context)
    val stateListener = PlaybackEventListener(this@PlayerNotificationManager)
    /**
     * Registered with intentFilter only while started is true; hideNotification unregisters it.
     */
    val broadcastReceiver: LoginReloadReceiver = LoginReloadReceiver(
        this@PlayerNotificationManager, 7
    )

    /**
     * Filled in init with every action key plus dismiss, so the receiver hears each notification
     * button.
     */
    val intentFilter: IntentFilter = IntentFilter()
    /**
     * Fixed switches read by updateNotification; all are true, so prev/next, play/pause,
     * colorizing and the timestamp check stay enabled.
     */
    val showPrevNext = true
    val showPlayPause = true
    val colorized = true
    val showTimestamp = true

    var smallIconRes: Int = DrawableResourceIds.exo_notification_small_icon

    /**
     * Null means no notification is shown; updateNotification reuses it while the action list is
     * unchanged and stores its final choice back here.
     */
    var builder: NotificationBuilder? = null
        get() = field
        set(value) {
            if (value == field) return
            field = value
        }
    val priority = 1
    /**
     * Incremented by each update that has no bitmap; handleMessage applies a loaded icon only if
     * its request id still equals this value.
     */
    var iconRequestId = 0
    var mediaSessionToken: MediaSessionCompat.Token? = null
    /**
     * Any positive value enables the fast-forward action; 0 or less removes it from the
     * notification.
     */
    var fastForwardMs: Long = DEFAULT_FAST_FORWARD_MS
        get() = field
        set(value) {
            if (field != value) {
                field = value
            }
        }
    /**
     * Same rule as fastForwardMs: the default 5000 enables the rewind action, while 0 would drop
     * it.
     */
    var rewindMs = DEFAULT_REWIND_MS

    /**
     * The action list the current builder was built from; each new list is compared with it to
     * decide whether to rebuild.
     */
    var currentActions: ArrayList<NotificationAction?>? = null
    /**
     * True between the first successful post and hideNotification; guards receiver registration,
     * unregistration and late icon messages.
     */
    var started = false
    val visibility = 1
    val accentColor = 1
    /**
     * Seven default actions keyed by broadcast action string; each entry owns a PendingIntent
     * carrying instanceId.
     */
    val actionsMap: HashMap<String?, NotificationAction?> = java.util.HashMap<String?, NotificationAction?>()
    /**
     * Empty, so lookups into it return null and it adds nothing to intentFilter.
     */
    val fallbackActions: Map<String?, NotificationAction?> = emptyMap<String?, NotificationAction?>()
    /**
     * Used as the notification's deleteIntent, so swiping the notification away sends the dismiss
     * broadcast.
     */
    val dismissIntent: PendingIntent =
        buildBroadcastIntent(
            context,
            "com.google.android.exoplayer.dismiss",
            instanceId
        )

    /**
     * Each action gets its own broadcast PendingIntent; they share the request code instanceId but
     * differ by action string, so none replaces another.
     */
    init {
        actionsMap["com.google.android.exoplayer.play"] =
            NotificationAction(
                DrawableResourceIds.exo_notification_play,
                context.getString(AudioStrings.exo_controls_play_description),
                buildBroadcastIntent(
                    context,
                    "com.google.android.exoplayer.play",
                    instanceId
                )
            )
        actionsMap["com.google.android.exoplayer.pause"] =
            NotificationAction(
                DrawableResourceIds.exo_notification_pause,
                context.getString(AudioStrings.exo_controls_pause_description),
                buildBroadcastIntent(
                    context,
                    "com.google.android.exoplayer.pause",
                    instanceId
                )
            )
        actionsMap["com.google.android.exoplayer.stop"] =
            NotificationAction(
                DrawableResourceIds.exo_notification_stop,
                context.getString(AudioStrings.exo_controls_stop_description),
                buildBroadcastIntent(
                    context,
                    "com.google.android.exoplayer.stop",
                    instanceId
                )
            )
        actionsMap["com.google.android.exoplayer.rewind"] =
            NotificationAction(
                DrawableResourceIds.exo_notification_rewind,
                context.getString(AudioStrings.exo_controls_rewind_description),
                buildBroadcastIntent(
                    context,
                    "com.google.android.exoplayer.rewind",
                    instanceId
                )
            )
        actionsMap["com.google.android.exoplayer.ffwd"] =
            NotificationAction(
                DrawableResourceIds.exo_notification_fastforward,
                context.getString(AudioStrings.exo_controls_fastforward_description),
                buildBroadcastIntent(
                    context,
                    "com.google.android.exoplayer.ffwd",
                    instanceId
                )
            )
        actionsMap["com.google.android.exoplayer.prev"] =
            NotificationAction(
                DrawableResourceIds.exo_notification_previous,
                context.getString(AudioStrings.exo_controls_previous_description),
                buildBroadcastIntent(
                    context,
                    "com.google.android.exoplayer.prev",
                    instanceId
                )
            )
        actionsMap["com.google.android.exoplayer.next"] =
            NotificationAction(
                DrawableResourceIds.exo_notification_next,
                context.getString(AudioStrings.exo_controls_next_description),
                buildBroadcastIntent(
                    context,
                    "com.google.android.exoplayer.next",
                    instanceId
                )
            )
        for (action in actionsMap.keys) {
            intentFilter.addAction(action)
        }
        for (action in fallbackActions.keys) {
            intentFilter.addAction(action)
        }
        // Dismiss has no map entry, so it is added here by hand for the swipe and close-button
        // broadcasts.
        intentFilter.addAction("com.google.android.exoplayer.dismiss")
    }

    /**
     * Message 0 rebuilds the notification; message 1 brings a loaded large icon, used only when
     * arg1 is the newest icon request.
     */
    override fun handleMessage(msg: Message): Boolean {
        // Without a player there is nothing to show, so the message is consumed and dropped.
        val player = player ?: return true
        when (msg.what) {
            0 -> updateNotification(player, null)
            // started must also be true, so a cover that arrives after hideNotification does not
            // bring the notification back.
            1 -> if (started && msg.arg1 == iconRequestId) updateNotification(player, msg.obj as Bitmap)
            else -> return false
        }
        return true
    }

    /**
     * Coalesces requests: while a rebuild message is pending, further calls add nothing, so many
     * calls before the handler runs cause one update.
     */
    fun scheduleUpdate() {
        if (!handler.hasMessages(0)) {
            handler.sendEmptyMessage(0)
        }
    }

    /**
     * Rebuilds the whole notification from the player. State 1 hides it; any other state builds
     * actions and RemoteViews, posts the notification and may start the foreground service. A
     * non-null bitmap is a loaded cover from message 1 and skips the icon lookup.
     */
    fun updateNotification(player: r_2, bitmap: Bitmap?) {
        // Example: state 3 with playWhenReady true counts as playing; state 3 with playWhenReady
        // false, or state 4, does not.
        val isPlaying = (player.playbackState == 2 || player.playbackState == 3) && player.playWhenReady
        var builder = builder
        val playerState: Int = player.playbackState
        // This branch sets builder to null, which makes the code after the else hide the
        // notification.
        if (playerState == 1) {
            player.currentTimeline.isEmpty
            currentActions = null
            builder = null
        } else {
            val exoPlayer = player as a_2
            var enablePrevious: Boolean
            var enableRewind: Boolean
            var enableFastForward: Boolean
            var enableNext: Boolean
            val timeline: n2_2 = player.currentTimeline
            // With an empty timeline or during an ad, all four navigation actions are hidden and
            // only play/pause remains.
            if (timeline.isEmpty || player.isPlayingAd) {
                enablePrevious = false
                enableRewind = false
                enableFastForward = false
                enableNext = false
            } else {
                val windowIndex: Int = exoPlayer.currentMediaItemIndex
                timeline.getWindow(windowIndex, window)
                // Previous is offered when the window is seekable, or not dynamic, or an earlier
                // item exists, so any non-dynamic window enables it, even for the first item.
                val hasPreviousWindow: Boolean =
                    window.isSeekable || !window.isDynamic || exoPlayer.previousMediaItemIndex != -1
                // Next needs a dynamic window or a following item; for the last item of a
                // non-dynamic window it is hidden.
                val hasNextWindow: Boolean = window.isDynamic || exoPlayer.nextMediaItemIndex != -1
                enablePrevious = showPrevNext && hasPreviousWindow
                enableRewind = rewindMs > 0
                enableFastForward = fastForwardMs > 0
                enableNext = showPrevNext && hasNextWindow
            }
            // 1. Sắp xếp actions
            var actions = mutableListOf<String?>()
            // Keys go in display order: prev, rewind, play/pause, fast forward, next. For example,
            // a playing middle item yields five keys with pause at index 2.
            if (enablePrevious) actions.add("com.google.android.exoplayer.prev")
            if (enableRewind) actions.add("com.google.android.exoplayer.rewind")
            if (showPlayPause) {
                // Play is chosen for states 4 and 1 or when playWhenReady is false; otherwise
                // pause is chosen.
                actions.add(
                    if (player.playbackState == 4 || player.playbackState == 1 || !player.playWhenReady) {
                        "com.google.android.exoplayer.play"
                    } else {
                        "com.google.android.exoplayer.pause"
                    }
                )
            }
            if (enableFastForward) actions.add("com.google.android.exoplayer.ffwd")
            if (enableNext) actions.add("com.google.android.exoplayer.next")
            // 2. Ánh xạ action thành NotificationAction
            val currentActions: ArrayList<NotificationAction?> = ArrayList(actions.size)
            for (actionKey in actions) { // 1. Tìm action trong các định nghĩa mặc định
                var action: NotificationAction? =
                    if (actionsMap.containsKey(actionKey)) actionsMap[actionKey] else fallbackActions[actionKey]

                // 2. Nếu có, thêm vào danh sách
                if (action != null) {
                    currentActions.add(action)
                }
            }
            // 3. Khởi tạo hoặc cập nhật Builder
            if (builder == null || currentActions != this.currentActions) {
                // Runs when there is no builder or the mapped actions differ; list equality
                // compares elements in order, and the same keys map to the same actionsMap
                // instances, so an unchanged set reuses the builder.
                builder = NotificationBuilder(context, channelId)
                this.currentActions = currentActions
                for (action in currentActions) {
                    if (action != null) {
                        builder.actions.add(action)
                    }
                }
            }
            // 4. Cấu hình phần Compact View
            val pauseIndex: Int = actions.indexOf("com.google.android.exoplayer.pause")
            val playIndex: Int = actions.indexOf("com.google.android.exoplayer.play")
            val compactIndices = IntArray(3)

            var count = 0
            if (pauseIndex != -1 && isPlaying) {
                compactIndices[count++] = pauseIndex
            } else if (playIndex != -1 && !isPlaying) {
                compactIndices[count++] = playIndex
            }
            Arrays.copyOf(compactIndices, count)

            val notification = builder.notification
            // Attached on every update, not only when the builder is new.
            notification.deleteIntent = dismissIntent
            // A fresh RemoteViews is created on each update and serves as both the normal and the
            // expanded layout.
            var remoteViews = RemoteViews(
                context.packageName,
                LayoutResource.audio_chapter_reader_notification
            )
            remoteViews.setTextViewText(
                ViewIds.title,
                java.lang.String.valueOf(descriptionHolder.controller.metadata.description.title)
            )
            remoteViews.setTextViewText(
                ViewIds.content,
                java.lang.String.valueOf(descriptionHolder.controller.metadata.description.subtitle)
            )
            builder.contentView = remoteViews
            builder.bigContentView = remoteViews
            builder.visibility = visibility
            builder.setFlag(2, isPlaying)
            builder.color = 0
            builder.colorized = colorized
            builder.colorizedSet = true
            notification.icon = smallIconRes
            builder.accentColor = accentColor
            builder.priority = priority
            builder.notification.defaults = 0
            // The chronometer is used only when every condition holds, including a playback speed
            // of 1.0f; otherwise no time is shown.
            if (Util.SDK_INT >= 21 && showTimestamp && exoPlayer.isPlaying && !player.isPlayingAd && !exoPlayer.isCurrentMediaItemDynamic && player.playbackParameters.speed == 1.0f) {
                // Sets when back by the content position, so the chronometer starts at that offset;
                // for example, 90000 shows 1:30 and counts up.
                notification.`when` = System.currentTimeMillis() - player.contentPosition
                builder.showWhen = true
                builder.usesChronometer = true
            } else {
                builder.showWhen = false
                builder.usesChronometer = false
            }

            // Until the cover art for the current icon URI is loaded, no large icon is shown
            val largeIcon: Bitmap? = if (bitmap == null) {
                // Bumping the request id here invalidates any load started by an earlier update,
                // so only the newest callback can be applied.
                val iconCallback = IconCallback(this, ++iconRequestId)
                val iconUri: Uri? = descriptionHolder.controller.metadata.description.iconUri
                val currentIcon = descriptionHolder.currentIcon
                // This path and MediaDescriptionHolder.getCurrentLargeIcon use the holder's cache;
                // an unchanged URI with a cached bitmap skips loading.
                if (descriptionHolder.currentIconUri != iconUri || currentIcon == null) {
                    descriptionHolder.currentIconUri = iconUri
                    descriptionHolder.currentIcon = null
                    // The load runs in the owner's scope; if its URI is still current when it
                    // finishes, it fills the cache and posts message 1 through iconCallback.
                    descriptionHolder.owner.scope.launch {
                        val loaded = iconUri?.let { descriptionHolder.owner.loadBitmap(it) }
                        // A load whose URI is no longer current is discarded.
                        if (descriptionHolder.currentIconUri == iconUri) {
                            descriptionHolder.currentIcon = loaded
                            loaded?.let { iconCallback.onBitmap(it) }
                        }
                    }
                    // A later rebuild can still pick up the cached bitmap even if this request id
                    // has been superseded.
                    null
                } else {
                    currentIcon
                }
            } else {
                // A bitmap from message 1 is used as is, with no new request id.
                bitmap
            }
            remoteViews.setImageViewBitmap(ViewIds.image, largeIcon)

            // Icon and click intent both branch on isPlaying, so the shown button always sends
            // the matching action.
            remoteViews.setImageViewResource(
                ViewIds.play,
                if (exoPlayer.isPlaying) DrawableResourceIds.audio_player_notification_pause else DrawableResourceIds.audio_player_notification_play
            )
            remoteViews.setOnClickPendingIntent(
                ViewIds.play,
                if (exoPlayer.isPlaying) buildBroadcastIntent(
                    context,
                    "com.google.android.exoplayer.pause",
                    instanceId
                )
                else buildBroadcastIntent(
                    context,
                    "com.google.android.exoplayer.play",
                    instanceId
                )
            )
            // The close button sends the same dismiss broadcast as swiping the notification away.
            remoteViews.setOnClickPendingIntent(
                ViewIds.close,
                buildBroadcastIntent(
                    context,
                    "com.google.android.exoplayer.dismiss",
                    instanceId
                )
            )

            // The tap target opens AudioActivity at the chapter the data provider reports as
            // current, passed as book_id and chapter_id extras.
            val bookId = BookAudioDataProvider.cacheLimiter.currentChapter().bookId
            val chapterId = BookAudioDataProvider.cacheLimiter.currentChapter().chapterId
            val deepLinkIntent = Intent(context, AudioActivity::class.java)
            deepLinkIntent.putExtra("book_id", bookId)
            deepLinkIntent.putExtra("chapter_id", chapterId)
            deepLinkIntent.setPackage(context.packageName)
            // Request code instanceId with cancel-current replaces the previous PendingIntent, so
            // the extras follow chapter changes; API 31 and up also require an explicit mutability
            // flag.
            val deepLinkPendingIntent = PendingIntent.getActivity(
                context,
                instanceId,
                deepLinkIntent,
                if (Build.VERSION.SDK_INT >= 31) {
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_CANCEL_CURRENT
                }
            )
            remoteViews.setOnClickPendingIntent(ViewIds.ll_audio_container, deepLinkPendingIntent)
            // The container tap uses the deep link, while the notification's own content intent is
            // the session activity.
            builder.contentIntent = descriptionHolder.controller.sessionActivity
        }
        // Stored before the null check, so after the idle branch the field is null and the next
        // non-idle update creates a new builder.
        this.builder = builder
        if (builder == null) {
            hideNotification()
            return
        }
        val notification = builder.build()

        val f: NotificationManagerWrapper = notificationManagerCompat
        val notificationManager = f.notificationManager
        // When the built notification asks for the side channel, it is queued on a lazily created
        // shared dispatcher and any normal copy with this id is cancelled; otherwise it is posted
        // with a null tag.
        if (notification.extras != null && notification.extras.getBoolean("android.support.useSideChannel")) {
            val sideChannelNotification: SideChannelNotification =
                SideChannelNotification(f.context.packageName, notificationId, notification)
            // The lock keeps two managers from each creating a dispatcher.
            synchronized(NotificationManagerWrapper.sideChannelLock) {
                if (NotificationManagerWrapper.sideChannelDispatcher == null) {
                    NotificationManagerWrapper.sideChannelDispatcher = SideChannelDispatcher(f.context.applicationContext)
                }
                NotificationManagerWrapper.sideChannelDispatcher.handler.obtainMessage(0, sideChannelNotification).sendToTarget()
            }
            notificationManager.cancel(null, notificationId)
        } else {
            notificationManager.notify(
                null,
                notificationId,
                notification
            )
        }
        // Registration happens once per started period; hideNotification clears started, so the
        // next post registers again.
        if (!started) {
            started = true
            // API 34 and up go through VibrationUtils.registerReceiverCompat; older versions call
            // registerReceiver directly.
            if (Build.VERSION.SDK_INT >= 34) {
                VibrationUtils.registerReceiverCompat(
                    context,
                    broadcastReceiver,
                    intentFilter
                )
            } else {
                context.registerReceiver(broadcastReceiver, intentFilter)
            }
        }
        if (listener != null) {
            // Promotes the service once per playing period: startForegroundService is followed at
            // once by startForeground with this notification, and isPrepared blocks repeats until
            // hideNotification clears it.
            if (isPlaying && !listener.audioService.isPrepared) {
                ContextCompat.startForegroundService(
                    listener.audioService.applicationContext,
                    Intent(
                        listener.audioService.applicationContext,
                        ReaderAudioService::class.java
                    )
                )
                listener.audioService.startForeground(notificationId, notification)
                listener.audioService.isPrepared = true
            }
        }
    }

    /**
     * Only acts while started, so repeated calls cancel, unregister and stop the service at most
     * once.
     */
    fun hideNotification() {
        if (started) {
            started = false
            // Drops a pending rebuild so it cannot repost the notification that is being
            // cancelled.
            handler.removeMessages(0)
            notificationManagerCompat.notificationManager.cancel(
                null,
                notificationId
            )
            // Unregistering only while started matches the single registration in
            // updateNotification, since unregistering a receiver that is not registered throws.
            context.unregisterReceiver(broadcastReceiver)
            if (listener != null) {
                // stopForeground(true) also removes the foreground notification; isPrepared is
                // reset so a later play promotes the service again.
                listener.audioService.stopForeground(true)
                listener.audioService.isPrepared = false
                listener.audioService.stopSelf()
            }
        }
    }

    companion object {
        /**
         * Shared by all managers in the process; each constructor takes the next value.
         */
        var instanceCounter = 0

        /**
         * Creates a broadcast PendingIntent limited to this app's package, tagged with INSTANCE_ID
         * and using instanceId as its request code; API 31 and up add a second flag.
         */
        @JvmStatic
        fun buildBroadcastIntent(
            context: Context,
            action: String,
            instanceId: Int
        ): PendingIntent {
            val intent = Intent(action).setPackage(context.packageName)
            intent.putExtra("INSTANCE_ID", instanceId)
            return if (Build.VERSION.SDK_INT >= 31) {
                PendingIntent.getBroadcast(
                    context,
                    instanceId,
                    intent,
                    268435456 or 67108864
                )
            } else {
                PendingIntent.getBroadcast(
                    context, instanceId, intent,
                    268435456
                )
            }
        }

        /**
         * Seeks within the given media item through BasePlayer's four-argument seekTo, passing
         * COMMAND_SEEK_TO_MEDIA_ITEM and false.
         */
        @JvmStatic
        fun seekTo(player: x1_2, windowIndex: Int, positionMs: Long) {
            val castPlayer = player as a_2
            castPlayer.seekTo(windowIndex, positionMs, r_2.COMMAND_SEEK_TO_MEDIA_ITEM, false)
        }

        /**
         * Moves the position by offsetMs within the current item, clamped to the duration when it
         * is known and never below 0. Example: at 55000 with +15000 and duration 60000 it seeks to
         * 60000; at 3000 with -5000 it seeks to 0.
         */
        @JvmStatic
        fun seekByOffset(player: r_2, offsetMs: Long) {
            val currentPosition = player.getCurrentPosition()
            var positionMs = currentPosition + offsetMs
            val durationMs = player.getDuration()
            // -9223372036854775807 marks an unknown duration
            if (durationMs != -9223372036854775807L) {
                positionMs = min(positionMs, durationMs)
            }
            positionMs = max(positionMs, 0L)
            val windowIndex = (player as a_2).currentMediaItemIndex
            seekTo(player, windowIndex, positionMs)
        }

        /**
         * Default fast-forward and rewind steps; because both are positive, both actions are
         * enabled.
         */
        private val DEFAULT_FAST_FORWARD_MS: Long = 15000
        private val DEFAULT_REWIND_MS: Long = 5000
    }
}

/** Hands a loaded large icon to the notification's handler, tagged with the request it answers. */
class IconCallback(private val manager: PlayerNotificationManager, private val requestId: Int) {
    /**
     * Posts message 1 with requestId as arg1 and the bitmap as obj, so handleMessage can reject
     * results of older requests.
     */
    fun onBitmap(bitmap: Bitmap) {
        manager.handler.obtainMessage(1, requestId, -1, bitmap).sendToTarget()
    }
}
