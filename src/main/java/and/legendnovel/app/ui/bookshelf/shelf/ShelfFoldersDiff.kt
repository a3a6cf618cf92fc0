/*
 * Tells DiffUtil how two lists of nullable shelf folders differ. Folders count as the same item
 * when their ids match. Contents are unchanged only when id, name, position, selection and the
 * titles of each folder's four newest books all agree. Every change carries the NONE payload.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import androidx.recyclerview.widget.DiffUtil
import app.bookstore.model.ShelfBookItem
import app.bookstore.model.ShelfFolder

/**
 * 默认diff工具
 */
class ShelfFoldersDiff(
  val oldList: List<ShelfFolder?>,
  _newList: List<ShelfFolder?>
) : DiffUtil.Callback() {

  val newList = _newList

  override fun getOldListSize(): Int {
    return oldList.size
  }

  override fun getNewListSize(): Int {
    return newList.size
  }

  override fun areItemsTheSame(
    oldItemPosition: Int,
    newItemPosition: Int
  ): Boolean {
    val folder1 = oldList[oldItemPosition]
    val folder2 = newList[newItemPosition]
    // A null entry gives a null id, so two null entries count as the same item.
    return folder1?.id == folder2?.id
  }

  override fun areContentsTheSame(
    oldItemPosition: Int,
    newItemPosition: Int
  ): Boolean {
    // A null old entry has unchanged contents only when the new entry is also null.
    val folder1 = oldList[oldItemPosition] ?: return newList[newItemPosition] == null
    val folder2 = newList[newItemPosition] ?: return false
    var isSame = folder1.id == folder2.id
    isSame = isSame and (folder1.name == folder2.name)
    isSame = isSame and (folder1.position == folder2.position)
    isSame = isSame and (folder1.isSelected == folder2.isSelected)

    //遍历四本书进行比较
    var result1 = ""
    var result2 = ""

    val comparator =
      compareBy<ShelfBookItem>({ it.book.updateTime }, { it.book.sortIndex })

    // Books sort ascending by updateTime, then sortIndex, and are then reversed, so the first four
    // are the latest updated. Their titles are joined into one string, e.g. A, B, C, D becomes
    // "ABCD".
    folder1.books.sortedWith(comparator).reversed().forEachIndexed { index, s ->
      if (index < 4) {
        result1 += s.book.title
      }
    }

    folder2.books.sortedWith(comparator).reversed().forEachIndexed { index, s ->
      if (index < 4) {
        result2 += s.book.title
      }
    }

    if (result1 != result2 || !isSame) {
      return false
    }


    return true
  }

  override fun getChangePayload(
    oldItemPosition: Int,
    newItemPosition: Int
  ): Any {
    // The same payload is returned whichever field differed.
    return ShelfSelectAdapter.PayLoadType.NONE
  }
}
