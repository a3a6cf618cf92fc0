/*
 * Feeds the media session its queue and skip actions from the player's timeline. publishQueue runs
 * on each timeline change or current-item change. It builds a window of up to ten items around the
 * current one and records the current index as the active queue item id. Queue item ids are
 * timeline window indices, which onSkipToQueueItem turns back into seeks, and each description is
 * read from the service's mediaItems.
 */
package com.dalravik.app.audio.service

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.MediaSessionCompat as y_2
import com.google.android.exoplayer2.Player as a_2
import com.google.android.exoplayer2.Timeline.Window as m2_2
import com.google.android.exoplayer2.Player as r_2
import com.google.android.exoplayer2.Player as x1_2
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import java.util.ArrayDeque
import java.util.Collections
import kotlin.math.min

internal class QueueNavigator(private val service: ReaderAudioService,
    private val mediaSession: y_2) : MediaSessionConnector.QueueNavigator {

    /**
     * One Window reused for every timeline lookup.
     */
    private val window = m2_2()
    /**
     * -1 while the queue is empty.
     */
    private var lastItemId: Long = -1

    override fun onCommand(player: r_2, command: String, extras: android.os.Bundle?, cb: android.os.ResultReceiver?): Boolean = false

    /**
     * The index is capped at the last entry of mediaItems: with 3 items, window 5 reads entry 2.
     */
    fun getMediaDescription(player: x1_2, windowIndex: Int): MediaDescriptionCompat {
        val size = service.mediaItems.size - 1
        val adjustedIndex = if (size > 0) size else 0
        return service.mediaItems[adjustedIndex.coerceAtMost(windowIndex)].description
    }

    fun getAvailableActions(player: r_2): Long {
        val timeline = player.currentTimeline
        // Despite its name, this is true for any non-empty timeline while no ad plays.
        val hasMultipleItems = !timeline.isEmpty && !player.isPlayingAd
        var skipPreviousAbility = false
        var seekAbility = false
        var multipleItemAbility = false

        if (hasMultipleItems) {
            val windowIndex = player.currentMediaItemIndex
            timeline.getWindow(windowIndex, window)

            multipleItemAbility = timeline.windowCount > 1
            // commands: 5 seek in current item, 6 seek to previous item, 8 seek to next item
            skipPreviousAbility = player
                .isCommandAvailable(5) || !window.isLive() || player.isCommandAvailable(6)

            if ((window.isLive() && window.isDynamic) || player.isCommandAvailable(8))
                seekAbility = true
        }

        // Bits from PlaybackStateCompat: two windows, not live, with command 8 available give 4096
        // | 16 | 32 = 4144.
        var enabledActions = 0L

        // Returns the mask with extra added when action holds, else unchanged; the caller stores
        // the result.
        fun checkAction(action: Boolean, extra: Long): Long {
            return if (action) enabledActions or extra else enabledActions
        }

        // skip to queue item
        enabledActions = checkAction(multipleItemAbility, 4096L)
        // skip to previous
        enabledActions = checkAction(skipPreviousAbility, 16L)
        // skip to next
        enabledActions = checkAction(seekAbility, 32L)
        return enabledActions
    }

    fun publishQueue(player: x1_2) {
        val timeline = player.currentTimeline
        // An empty timeline publishes an empty queue and resets the active id.
        if (timeline.isEmpty) {
            mediaSession.setQueue(Collections.emptyList())
            lastItemId = -1
            return
        }

        val queue = ArrayDeque<MediaSessionCompat.QueueItem>()
        val maxQueueSize = 10
        val queueSize = min(maxQueueSize, timeline.windowCount)
        var itemIndex = player.currentMediaItemIndex
        var firstItemIndex = itemIndex
        var lastItemIndex = itemIndex
        var firstItemId = itemIndex.toLong()
        queue.add(MediaSessionCompat.QueueItem(getMediaDescription(player, firstItemIndex), firstItemId))

        val shuffleModeEnabled = player.shuffleModeEnabled
        // Alternately appends the next window and prepends the previous one, with repeat off (0),
        // until both ends run out or the queue is full: 20 windows, current 5 and no shuffle give
        // windows 1 to 10.
        while ((firstItemIndex != -1 || lastItemIndex != -1) && queue.size < queueSize) {
            if (lastItemIndex != -1) {
                lastItemIndex = timeline.getNextWindowIndex(lastItemIndex,
                    0,
                    shuffleModeEnabled)
                if (lastItemIndex != -1) {
                    queue.add(MediaSessionCompat.QueueItem(
                        getMediaDescription(player, lastItemIndex),
                        lastItemIndex.toLong()))
                }
            }
            if (firstItemIndex != -1 && queue.size < queueSize) {
                firstItemIndex = timeline.getPreviousWindowIndex(firstItemIndex,
                    0,
                    shuffleModeEnabled)
                if (firstItemIndex != -1) {
                    queue.addFirst(MediaSessionCompat.QueueItem(
                        getMediaDescription(player, firstItemIndex),
                        firstItemIndex.toLong()))
                }
            }
        }
        // Copied into a plain list for setQueue.
        mediaSession.setQueue(ArrayList(queue))
        lastItemId = itemIndex.toLong()
    }

    override fun getSupportedQueueNavigatorActions(player: r_2): Long = getAvailableActions(player)

    override fun onTimelineChanged(player: r_2) = publishQueue(player)

    override fun onCurrentMediaItemIndexChanged(player: r_2) = publishQueue(player)

    override fun getActiveQueueItemId(player: r_2?): Long = lastItemId

    override fun onSkipToPrevious(player: r_2) = player.seekToPrevious()

    override fun onSkipToQueueItem(player: r_2, id: Long) {
        val timeline = player.currentTimeline
        if (timeline.isEmpty || player.isPlayingAd) return
        val windowIndex = id.toInt()
        // Ids outside the timeline are ignored.
        if (windowIndex in 0 until timeline.windowCount) {
            player.seekToDefaultPosition(windowIndex)
        }
    }

    override fun onSkipToNext(player: r_2) = player.seekToNext()
}
