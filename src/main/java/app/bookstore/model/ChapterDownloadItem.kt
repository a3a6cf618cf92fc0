/*
 * Describes one chapter offered for download with its title, code text, count, discount and price
 * fields. It also carries a mutable download state that sits outside the generated data-class
 * members.
 */
package app.bookstore.model

data class ChapterDownloadItem(
    val chapterNum: Int,
    val chapterTitle: String,
    val chapterCodeDesc: String,
    val count: Int,
    val discount: Float,
    val discountRelief: String,
    val ifDiscountPrice: Int,
    val originPrice: Int,
    val realPrice: Int,
    val discountReliefZH: String,
    val chapterId: Int
) {
    // Mutable state kept outside equals/hashCode/toString; not carried over by withChapterNum
    var downloadState: Int = 0

    /**
     * Returns a new item that differs only in chapterNum, so callers must set downloadState again
     * on the result.
     */
    fun withChapterNum(chapterNum: Int): ChapterDownloadItem {
        return ChapterDownloadItem(
            chapterNum,
            chapterTitle,
            chapterCodeDesc,
            count,
            discount,
            discountRelief,
            ifDiscountPrice,
            originPrice,
            realPrice,
            discountReliefZH,
            chapterId
        )
    }
}
