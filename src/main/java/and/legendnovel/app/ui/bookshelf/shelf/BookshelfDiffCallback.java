/*
 * DiffUtil callback comparing two lists of ShelfBookItem, both fixed at construction. Items match
 * by detail id. Contents match only when title, author, book type, word count, pin flag, cover,
 * position, update time and last chapter name all agree.
 */
package and.legendnovel.app.ui.bookshelf.shelf;

import androidx.recyclerview.widget.DiffUtil;

import com.evbetor.app.util.AppUtils;

import java.util.List;

import app.bookstore.model.BookDetail2;
import app.bookstore.model.ShelfBookItem;

public final class BookshelfDiffCallback extends DiffUtil.Callback {
    public final List oldItems;
    public final List newItems;

    public BookshelfDiffCallback(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public final boolean areContentsTheSame(int i, int i1) {
        // Both lists must hold ShelfBookItem elements with a non-null detail, or the cast or the
        // field access throws.
        ShelfBookItem oldItem = (ShelfBookItem) oldItems.get(i);
        ShelfBookItem newItem = (ShelfBookItem) newItems.get(i1);
        BookDetail2 detail = oldItem.detail;
        int id = detail.id;
        BookDetail2 newDetail = newItem.detail;
        boolean sameId = id == newDetail.id;
        boolean sameTitle = AppUtils.objectEquals(detail.title, newDetail.title) & sameId;
        BookDetail2 detail2 = oldItem.detail;
        String author = detail2.author;
        BookDetail2 newDetail2 = newItem.detail;
        // Position is compared too, so a book that only moves on the shelf still counts as
        // changed; e.g. id 5 moving from position 0 to 2 is the same item but is reported as
        // changed.
        return sameTitle & AppUtils.objectEquals(author, newDetail2.author) & detail2.bookType == newDetail2.bookType
                & detail2.wordCount == newDetail2.wordCount & detail2.isTop == newDetail2.isTop
                & AppUtils.objectEquals(detail2.cover, newDetail2.cover) & oldItem.position == newItem.position
                & AppUtils.objectEquals(detail2.updateTime, newDetail2.updateTime)
                & AppUtils.objectEquals(detail2.lastChapterName, newDetail2.lastChapterName);
    }

    @Override
    public final boolean areItemsTheSame(int i, int i1) {
        return ((ShelfBookItem) oldItems.get(i)).detail.id == ((ShelfBookItem) newItems.get(i1)).detail.id;
    }

    @Override
    public final Object getChangePayload(int i, int i1) {
        // Every change carries NONE, whichever field differed.
        return ShelfSelectAdapter.PayLoadType.NONE;
    }

    @Override
    public final int getNewListSize() {
        return newItems.size();
    }

    @Override
    public final int getOldListSize() {
        return oldItems.size();
    }
}
