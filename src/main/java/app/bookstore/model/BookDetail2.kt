package app.bookstore.model

import com.elritix.domain.model.Image

/**
 * A book as it sits on the shelf: reading progress, folder and pin state. status 2 means
 * finished; isTop 0 means not pinned.
 */
data class BookDetail2(
    @JvmField val chapterCount: Int = 0,
    @JvmField val wordCount: Int = 0,
    @JvmField val updateTime: Long = 0L,
    @JvmField val lastChapterId: Int = 0,
    @JvmField val readChapterId: Int = 0,
    @JvmField val lastChapterName: String = "",
    @JvmField val status: Int = 0,
    @JvmField val cover: Image? = null,
    @JvmField val category: String = "",
    @JvmField val intro: String = "",
    @JvmField val itemKey: String = "",
    @JvmField val bookId: Int = 0,
    @JvmField val folderName: String = "",
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val author: String = "",
    @JvmField val readProgress: String = "",
    @JvmField val orderNum: Long = 0L,
    @JvmField val lastUse: Long = 0L,
    @JvmField val syncTime: Long = 0L,
    @JvmField val isTop: Int = 0,
    @JvmField val source: String = "default",
    @JvmField val isSubscribed: Boolean = false,
    @JvmField val tag: String = "",
    @JvmField val isPublish: Boolean = false,
    @JvmField val bookType: Int = 0,
    @JvmField val localChapterId: String = "",
    @JvmField val sortIndex: Int = 0,
    @JvmField val isUpdate: Boolean = false,
    @JvmField val badge: String = "",
    @JvmField val badgeColor: String = "",
    /** For a recommended shelf entry (bookId -1): the book it recommends. */
    @JvmField val recommendBookId: String = ""
) {
    @JvmField val name: String = title
    @JvmField val localGroup: String = folderName
    @JvmField val localGroupName: String = folderName
    @JvmField val defaultFolderName: String = folderName
    @JvmField val top: Int = isTop
}
