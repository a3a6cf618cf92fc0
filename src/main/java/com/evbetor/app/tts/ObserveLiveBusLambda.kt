/*
 * Applies a play request from a bundle: on an IO coroutine it copies the chapter and page offsets
 * into the service, splits the text from the current page into non-empty lines, then starts
 * playback on the main thread if asked.
 */
package com.evbetor.app.tts

import android.os.Bundle
import group.deny.app.reader.coroutine.CoroutineCatchBlock
import group.deny.app.reader.coroutine.ReaderCoroutineJob
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ObserveLiveBusLambda(
    private val service: BaseReadAloudService
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        val play = bundle.getBoolean("play")
        val pageIndex = bundle.getInt("pageIndex")
        val startPos = bundle.getInt("startPos")
        val job = ReaderCoroutineJob.execute(service, Dispatchers.IO) {
            service.pageIndex = pageIndex
            val chapter = TtsState.chapter
            service.textChapter = chapter
            // A missing or incomplete chapter ends the job early, leaving only pageIndex and
            // textChapter updated.
            if (chapter == null) {
                return@execute
            }
            if (!chapter.isCompleted) {
                return@execute
            }
            service.startPos = startPos
            val pages = chapter.pages
            // Assumes the chapter's current page has at least one line; first() throws otherwise.
            service.pageLinePosition = pages[chapter.currentPageIndex].lines.first().position
            service.requestedPageStart =
                if (pageIndex < 0) 0 else pages[min(pageIndex, pages.lastIndex)].startPosition
            service.currentPageStart = pages[chapter.currentPageIndex].startPosition
            val content = chapter.content
            // 从当前页起始位置截取正文，按行拆分并去掉空行
            service.contentList = if (service.currentPageStart > 0) {
                content.substring(service.currentPageStart).split("\n").filter { it.isNotEmpty() }
            } else {
                content.split("\n").filter { it.isNotEmpty() }
            }
            // 切回主线程开始朗读
            launch(Dispatchers.Main) {
                if (play) service.play()
            }
        }
        job.errorBlock = CoroutineCatchBlock(null) { it.localizedMessage }
    }
}
