/*
 * Binds the bookshelf folder grid. Each row is one of three kinds: the add-folder tile, an empty
 * folder, or a folder showing up to four book covers. Folder rows also carry pin and default
 * markers, an update badge, an edit-mode shadow and a checkbox. Selection is kept by folder name
 * in selectedFolderNames. selectAll and clearSelection publish the resulting count on
 * selectSubject and then redraw every row, so the checkboxes and any listeners stay in step.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.R
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.collection.ArraySet
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import image.ImageOptions
import io.reactivex.subjects.PublishSubject
import app.bookstore.model.ExtendBookShelfFolder
import app.bookstore.model.ShelfBookItem

class ShelfFolderSelectAdapter :
    BaseQuickAdapter<ExtendBookShelfFolder, BaseViewHolder>(mutableListOf()),
    ItemMoveListener {

    /**
     * Only read during binding. Rows with top below 2 get the shadow only while this is true, so a
     * change shows only after the rows are rebound.
     */
    var editMode = false

    /**
     * Emits the selection count: the set size after selectAll and 0 after clearSelection. As a
     * PublishSubject, it gives no earlier value to a new subscriber.
     */
    val selectSubject = PublishSubject.create<Int>()

    /**
     * Keyed by folder name rather than position, so a selection survives reordering and list
     * reloads as long as the name stays the same.
     */
    val selectedFolderNames: ArraySet<String> = ArraySet()

    override fun convert(helper: BaseViewHolder, folder: ExtendBookShelfFolder) {
        helper.setText(R.id.bookshelf_folder_name, folder.folderName)

        // The add tile shows only its add graphic and sets no checkbox state. The folder name is
        // still set above for every row.
        if (folder.addFolderType) {
            helper.run {
                setVisible(R.id.bookshelf_group, false)
                setVisible(R.id.bookshelf_folder_default, false)
                setVisible(R.id.item_bookshelf_empty, false)
                setVisible(R.id.item_bookshelf_add, true)
                setVisible(R.id.item_folder_shadow, false)
                setGone(R.id.item_folder_top, false)
                setVisible(R.id.item_shelf_update, false)
            }
        } else {
            val books = folder.books
            if (books.isEmpty()) {
                helper.run {
                    setVisible(R.id.bookshelf_group, false)
                    // The markers follow top. For example, a pinned folder (top 1) in edit mode
                    // gets the shadow and the pin marker, while the default folder (top 2) gets
                    // the default marker and never the shadow.
                    setVisible(R.id.bookshelf_folder_default, folder.top == 2)
                    setVisible(R.id.item_bookshelf_empty, true)
                    setVisible(R.id.item_bookshelf_add, false)
                    setVisible(R.id.item_folder_shadow, editMode && folder.top < 2)
                    setGone(R.id.item_folder_top, folder.top == 1)

                    setVisible(R.id.item_shelf_update, false)

                    setChecked(
                        R.id.item_folder_checkbox,
                        selectedFolderNames.contains(folder.folderName)
                    )
                }
            } else {
                helper.run {
                    setVisible(R.id.bookshelf_group, true)
                    setVisible(R.id.bookshelf_folder_default, folder.top == 2)
                    setVisible(R.id.item_bookshelf_empty, false)
                    setVisible(R.id.item_bookshelf_add, false)
                    // All four cover slots are hidden first because row views are recycled.
                    // loadCover then reshows one slot per book, so a folder with two books shows
                    // slots 1 and 2 and leaves 3 and 4 hidden.
                    setVisible(R.id.item_bookshelf_1, false)
                    setVisible(R.id.item_bookshelf_2, false)
                    setVisible(R.id.item_bookshelf_3, false)
                    setVisible(R.id.item_bookshelf_4, false)
                    setVisible(R.id.item_folder_shadow, editMode && folder.top < 2)
                    setGone(R.id.item_folder_top, folder.top == 1)
                    setChecked(
                        R.id.item_folder_checkbox,
                        selectedFolderNames.contains(folder.folderName)
                    )
                    setVisible(R.id.item_shelf_update, folder.bookUpdateState)
                }

                // Books after the fourth match no branch and are not drawn.
                books.forEachIndexed { index, ud ->
                    when (index) {
                        0 -> {
                            loadCover(
                                helper.getView(R.id.item_bookshelf_1),
                                ud
                            )
                        }
                        1 -> {
                            loadCover(
                                helper.getView(R.id.item_bookshelf_2),
                                ud
                            )
                        }
                        2 -> {
                            loadCover(
                                helper.getView(R.id.item_bookshelf_3),
                                ud
                            )
                        }
                        3 -> {
                            loadCover(
                                helper.getView(R.id.item_bookshelf_4),
                                ud
                            )
                        }
                    }
                }
            }
        }
    }

    override fun getItem(position: Int): ExtendBookShelfFolder {
        // Adapter positions count header rows, so the header count is subtracted to index mData.
        // With one header, position 1 maps to the first folder.
        return mData[position - headerLayoutCount]
    }

    override fun onCreateDefViewHolder(viewGroup: ViewGroup, itemViewType: Int): BaseViewHolder {
        return createBaseViewHolder(
            viewGroup,
            R.layout.cqsc_item_shelf_folder_grid
        )
    }

    override fun setNewData(data: List<ExtendBookShelfFolder>?) {
        // Swaps in the list reference directly and redraws every row; a null list becomes an empty
        // one.
        mData = data ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        // Payloads are ignored, so any partial update still rebinds the whole row through convert.
        convert(holder, getItem(position))
    }

    /**
     * Only the rows move while a folder is dragged; the fragment reorders the list once the drag
     * ends (onItemSwap).
     */
    override fun onItemMove(from: Int, to: Int) {
        notifyItemMoved(from, to)
    }

    /** Selects every folder the reader made (not the default folder or the add tile). */
    fun selectAll() {
        // Adds to the current set, so earlier selections are kept and repeats collapse. For
        // example, three reader folders plus the default folder and the add tile select three
        // names.
        data.filter { !it.addFolderType && it.top < 2 }.forEach { selectedFolderNames.add(it.folderName) }
        selectSubject.onNext(selectedFolderNames.size)
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedFolderNames.clear()
        // Emits 0 and rebinds, so every checkbox unchecks.
        selectSubject.onNext(0)
        notifyDataSetChanged()
    }

    companion object {
        private fun loadCover(view: AppCompatImageView, book: ShelfBookItem) {
            // Reshows the slot hidden in convert before the load. The placeholder is shown until
            // Glide delivers the vertical cover.
            view.visibility = View.VISIBLE
            Glide.with(view.context)
                .load(book.book.cover?.vert)
                .placeholder(R.drawable.place_holder_cover)
                .apply(ImageOptions.defaultOptions())
                .into(view)
        }
    }
}
