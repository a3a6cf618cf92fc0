/*
 * Holds one ranked book's data as immutable values, where only bookCover may be null.
 */
package app.bookstore.model

import com.elritix.domain.model.Image

data class RankBook(
    val bookId: Int,
    val sectionId: Int,
    @JvmField val name: String,
    val wordCount: Int,
    val status: Int,
    val intro: String,
    val category: String,
    val bookCover: Image?,
    val subCategory: String,
    val bookTags: String,
    val shortIntro: String,
    val authorName: String,
    val score: Double,
    val totalPv: String,
    val vipBookLabel: Int,
    val dataId: String,
    val rankGroupId: Int,
    val rankType: String,
    val sourceTotalPv: Int,
    val traceId: String
)
