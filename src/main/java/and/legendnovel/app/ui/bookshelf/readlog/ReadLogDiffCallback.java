/*
 * DiffUtil callback for two lists of BookDetail read-log entries. Two entries are the same item
 * when their book ids match, and unchanged only when their book and library-item fields all match.
 * Both lists are public fields with no constructor, so they must be assigned before DiffUtil calls
 * in.
 */
package and.legendnovel.app.ui.bookshelf.readlog;

import and.legendnovel.app.ui.bookshelf.shelf.ShelfSelectAdapter;

import androidx.recyclerview.widget.DiffUtil;

import com.evbetor.app.util.AppUtils;

import java.util.List;

import app.bookstore.model.Book2;
import app.bookstore.model.BookDetail;
import app.bookstore.model.LibraryItem;

public final class ReadLogDiffCallback extends DiffUtil.Callback {
    public List oldList;
    public List newList;

    @Override
    public final boolean areContentsTheSame(int i, int i1) {
        // Elements are cast to BookDetail, so any other element type throws ClassCastException,
        // and a null book or libraryItem throws NullPointerException.
        BookDetail bookDetail = (BookDetail) this.oldList.get(i);
        BookDetail newBookDetail = (BookDetail) newList.get(i1);
        Book2 book = bookDetail.book;
        int id = book.id;
        Book2 newBook = newBookDetail.book;
        boolean sameId = id == newBook.id;
        // The non-short-circuit & evaluates every comparison even after a mismatch; e.g. old id 7
        // titled A against new id 7 titled B is the same item with changed contents.
        boolean sameTitle = AppUtils.objectEquals(book.title, newBook.title) & sameId;
        LibraryItem libraryItem = bookDetail.libraryItem;
        String name = libraryItem.name;
        LibraryItem newLibraryItem = newBookDetail.libraryItem;
        boolean sameName = sameTitle & AppUtils.objectEquals(name, newLibraryItem.name);
        Book2 book2 = bookDetail.book;
        String author = book2.author;
        Book2 newBook2 = newBookDetail.book;
        boolean sameFields = sameName & AppUtils.objectEquals(author, newBook2.author) & AppUtils.objectEquals(book2.cover, newBook2.cover)
                & AppUtils.objectEquals(book2.updateTime, newBook2.updateTime) & book2.type == newBook2.type & libraryItem.status == newLibraryItem.status;
        return AppUtils.objectEquals(book2.lastChapter, newBook2.lastChapter) & sameFields;
    }

    @Override
    public final boolean areItemsTheSame(int i, int i1) {
        return ((BookDetail) oldList.get(i)).book.id == ((BookDetail) newList.get(i1)).book.id;
    }

    @Override
    public final Object getChangePayload(int i, int i1) {
        // Every change carries NONE, whichever field differed.
        return ShelfSelectAdapter.PayLoadType.NONE;
    }

    @Override
    public final int getNewListSize() {
        return newList.size();
    }

    @Override
    public final int getOldListSize() {
        return oldList.size();
    }
}
