package app.bookstore.model

/**
 * The tip of the download dialog.
 */
data class TipsChapterDownload(
    @JvmField val price: Int = 0,
    @JvmField val title: String = "",
    @JvmField val count: Int = 0
)
