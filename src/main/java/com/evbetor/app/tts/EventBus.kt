package com.evbetor.app.tts

import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus

/** Read-aloud's messages to the reader screen. */
object EventBus {
    /**
     * Read-aloud reached page [pageIndex] ([dir] 1 forward), or the end of the chapter when
     * [chapterChange] is set; [progress] is the paragraph being read.
     */
    fun changePage(dir: Int, pageIndex: Int, progress: Int, chapterChange: Boolean = false) {
        val bundle = Bundle()
        bundle.putInt("dir", dir)
        bundle.putInt("pageIndex", pageIndex)
        bundle.putInt("progress", progress)
        bundle.putBoolean("chapterChange", chapterChange)
        LiveEventBus.get<Bundle>("changePage").post(bundle)
    }

    /** A paragraph started; the reader highlights it from [TtsState.progress]. */
    fun ttsStart(progress: Int) {
        TtsState.progress = progress
    }
}
