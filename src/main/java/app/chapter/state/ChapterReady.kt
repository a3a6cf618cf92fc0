package app.chapter.state

import com.elritix.domain.model.ChapterDetail

/**
 * The chapter detail is handed to ChapterItem as its content; every field counts for equality.
 */
data class ChapterReady(
    val bookId: String,
    val chapterId: Int,
    val unlockPrice: Int,
    val actualUnlock: Boolean,
    val content: ChapterDetail,
    val preChapterId: Int?,
    val nextChapterId: Int?,
) : ChapterItem(chapterId, preChapterId, nextChapterId, content)
