/*
 * Data class state for a readable chapter, holding its detail, unlock price, actualUnlock flag and
 * neighbour ids.
 */
package app.chapter.state

import com.elritix.domain.model.ChapterDetail

data class ChapterReady(
    val bookId: String,
    override val chapterId: Int,
    val unlockPrice: Int,
    val actualUnlock: Boolean,
    val content: ChapterDetail,
    override val preChapterId: Int?,
    override val nextChapterId: Int?,
) : ChapterItem(chapterId, preChapterId, nextChapterId, content)
