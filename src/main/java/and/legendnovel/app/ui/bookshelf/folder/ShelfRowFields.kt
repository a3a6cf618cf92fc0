package and.legendnovel.app.ui.bookshelf.folder

import app.bookstore.model.BookDetail2
import app.bookstore.model.ShelfBookItem

// The names the folder view models read from a shelf row, on the columns the row carries.
internal val BookDetail2.tId: String get() = itemKey
internal val BookDetail2.order: Float get() = orderNum.toFloat()
internal val BookDetail2.sortKey: Float get() = orderNum.toFloat()
internal val BookDetail2.createTime: Long get() = lastUse
internal val BookDetail2.hasUpdate: Boolean get() = isUpdate
internal val ShelfBookItem.lastSyncTime: Long get() = book.updateTime
