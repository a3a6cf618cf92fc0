package mapper

import com.dalravik.app.audio.model.AudioChapterAudioItem
import com.dalravik.app.audio.model.AudioChapterReady

/** Turns a ready chapter into the item the player service plays. */
object ViewFinder {
    /** [audioType] is the voice the chapter is read in; the item starts at 0 and lasts the audio's span in seconds. */
    @JvmStatic
    fun toAudioItem(ready: AudioChapterReady, audioType: Int): AudioChapterAudioItem {
        val info = ready.content.audioInfo
        return AudioChapterAudioItem(
            ready.content.name,
            ready.bookId,
            ready.bookName,
            info?.url ?: "",
            ready.chapterId,
            (((info?.endTime ?: 0L) - (info?.startTime ?: 0L)) / 1000L).toInt(),
            ready.bookCover,
            0,
            audioType
        )
    }
}
