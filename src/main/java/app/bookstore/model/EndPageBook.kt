package app.bookstore.model

import com.elritix.domain.model.Image

import java.util.ArrayList

/**
 * cover is the only nullable field. bookTags is star-projected, so its elements read back as Any?
 * and cannot be added.
 */
data class EndPageBook(
    val bookId: Int,
    val wordCount: Int,
    val label: String,
    val status: Int,
    val subclassId: Int,
    val authorName: String,
    val shortIntro: String,
    val sectionId: Int,
    val lastChapterId: Int,
    val lastChapterTitle: String,
    val name: String,
    val bookAddonIcon: String,
    val intro: String,
    val subclassName: String,
    val readNumber: Int,
    val cover: Image?,
    val totalRows: Int,
    val posId: Int,
    val continueChapterId: Int,
    val badgeText: String,
    val recommendText: String,
    val chapters: ArrayList<EndPageChapter>,
    val score: Float,
    val totalPv: String,
    val bookTags: List<*>
)
