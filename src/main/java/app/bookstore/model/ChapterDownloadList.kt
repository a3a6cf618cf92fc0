/*
 * Wraps the downloadable chapters with subscription values and a mutable default selection.
 */
package app.bookstore.model

data class ChapterDownloadList(
    val data: List<ChapterDownloadItem>,
    val wholeSubscribe: Int,
    val dedicatedPremium: Int,
    var defaultSelected: Int,
){
    /**
     * Keeps every other field, including the current defaultSelected, around the given list.
     */
    fun withData(data: List<ChapterDownloadItem>): ChapterDownloadList {
        return ChapterDownloadList(
            data,
            wholeSubscribe,
            dedicatedPremium,
            defaultSelected,
        )
    }
}
