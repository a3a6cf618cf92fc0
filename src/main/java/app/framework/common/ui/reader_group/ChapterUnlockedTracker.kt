/*
 * Sends an unlock_content analytics event for a ready chapter, always marked as a single,
 * first-time unlock by reading.
 */
package app.framework.common.ui.reader_group

import com.evbetor.app.util.SharedHelpers
import app.chapter.state.ChapterReady
import com.telrezo.app.analytics.SensorsAnalytics

internal object ChapterUnlockedTracker : (ChapterReady) -> Unit {

    override fun invoke(state: ChapterReady) {
        val bookId = state.bookId
        val content = state.content
        // A first locked chapter is a vip 1 chapter whose previous chapter is vip 0 or absent; vip
        // 1 after vip 0 gives true, vip 1 after vip 1 gives false.
        val isFirstLocked = if (content.vip == 1) {
            content.prevChapter?.vip == 0 || content.prevChapter == null
        } else false
        // The last-chapter flag is true whenever there is no next chapter, whatever the vip value.
        val isLastLocked = content.nextChapter == null
        val chapterCode = content.chapterCode
        val chapterId = content.id.toString()
        val properties = SharedHelpers.emptyProperties(bookId, "bookId", chapterId, "chapterId")
        properties.put("book_id", bookId)
        properties.put("is_first_locked", isFirstLocked)
        properties.put("is_last_chapter", isLastLocked)
        properties.put("chapter_code", chapterCode)
        properties.put("chapter_id", chapterId)
        properties.put("is_batch", false)
        properties.put("price", state.unlockPrice)
        properties.put("reading_method", "read")
        properties.put("\$is_first_time", true)
        SensorsAnalytics.track("unlock_content", properties)
    }
}
