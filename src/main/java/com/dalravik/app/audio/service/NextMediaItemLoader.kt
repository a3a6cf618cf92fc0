/*
 * For a non-null next chapter, replaces the service's single-item queue with that chapter and
 * prepares the player at the service's saved start position, with playback set to start when
 * ready. A null item does nothing.
 */
package com.dalravik.app.audio.service

import shrunk.*
import com.dalravik.app.audio.model.AudioChapterAudioItem

class NextMediaItemLoader(val service: ReaderAudioService): (AudioChapterAudioItem?) -> Unit {
    override fun invoke(nextMediaItem: AudioChapterAudioItem?) {
        nextMediaItem?.also {
            val nextMetadata = service.createMediaMetadata(it)
            // The old entry is dropped before the new one is added, because prepareAndSeek appends
            // every mediaItems entry to the playlist.
            service.mediaItems.clear()
            service.playlist.y()
            service.mediaItems.add(nextMetadata)
            val size = service.mediaItems.size
            service.prepareAndSeek(service.mediaItems, nextMetadata, true, service.startPosition.toLong())
        }
    }
}
