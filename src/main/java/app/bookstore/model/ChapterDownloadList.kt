package app.bookstore.model

data class ChapterDownloadList(
    val data: List<Any>,
    val wholeSubscribe: Int,
    val dedicatedPremium: Int,
    var defaultSelected: Int,
){
    /**
     * Keeps the other fields, reading defaultSelected's current value because it is mutable.
     */
    fun withData(data: ArrayList<Any>): ChapterDownloadList {
        return ChapterDownloadList(
            data,
            wholeSubscribe,
            dedicatedPremium,
            defaultSelected,
        )
    }
}
