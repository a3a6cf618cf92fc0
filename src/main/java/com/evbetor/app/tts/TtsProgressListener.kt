/*
 * Receives text-to-speech callbacks and moves the read-aloud service's shared reading position
 * forward. onDone and onError both lead into notifyPageChange. Unless the utterance is the
 * service's current one, it steps past the finished chunk; it then checks for a page turn and for
 * the end of the chapter, reporting either over the event bus. onStart only reports the progress
 * count.
 */
package com.evbetor.app.tts

import android.speech.tts.UtteranceProgressListener
import app.reader.render.TextPage

class TtsProgressListener(private val service: TTSReadAloudService) : UtteranceProgressListener() {

    fun notifyPageChange(utteranceId: String) {
        if (utteranceId != service.currentUtteranceId) {
            // Must run before chunkIndex++ so the finished chunk's length is used, plus one
            // character; a 120-character chunk at offset 0 gives 121.
            service.charOffset += service.chunks[service.chunkIndex].length + 1
            service.chunkIndex++
        }

        service.chapterPager?.let { chapterPager ->
            val nextPageIndex = service.pageIndex + 1
            val pages = chapterPager.pages
            // With no next page this is -1, which falls outside 1..charOffset, so no page turn
            // happens; a next page starting at 300 with offset 321 turns the page.
            val charIndex = if (nextPageIndex >= pages.size) -1 else (pages.getOrNull(nextPageIndex) as TextPage).startOffset
            // Turn the page once the spoken text has reached the start of the next page
            if(charIndex in 1..service.charOffset) {
                service.pageIndex++
                EventBus.changePage(dir = 1, service.pageIndex, service.progress)
            }

            // Every chunk has been spoken: move on to the next chapter
            if (service.chunkIndex >= service.chunks.size) {
                EventBus.changePage(dir = 1, service.pageIndex, service.progress, chapterChange = true)
            }
        }
    }

    override fun onDone(utteranceId: String) {
        if (utteranceId != service.currentUtteranceId) {
            service.progress++
        }
        notifyPageChange(utteranceId)
    }

    override fun onError(utteranceId: String) {
        notifyPageChange(utteranceId)
    }

    /**
     * A null utterance id is ignored.
     */
    override fun onError(utteranceId: String?, errorCode: Int) {
        utteranceId?.let { onError(it) }
    }

    override fun onStart(utteranceId: String) {
        EventBus.ttsStart(progress = service.progress)
    }
}
