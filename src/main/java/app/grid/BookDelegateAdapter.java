package app.grid;

import app.bookstore.model.Book2;

import com.alibaba.android.vlayout.DelegateAdapter;

/**
 * Defaults expose no books; subclasses that hold books must override both methods.
 */
public abstract class BookDelegateAdapter extends DelegateAdapter.Adapter {

    public int getBookCount() {
        return 0;
    }

    public Book2 getBookItem(int position) {
        // Callers must check getBookCount first, because with the default count of 0 any lookup
        // throws.
        throw new UnsupportedOperationException("getBookItem");
    }

    /** The book shown at position within this section. */
    public Book2 getItem(int position) {
        return getBookItem(position);
    }

    public Book2 getBook(int position) {
        return getItem(position);
    }

    /** Columns of the section's grid. */
    public int getSpanCount() {
        return 1;
    }

    /** The id of the recommend section this adapter shows; 0 when it shows none. */
    public int getRecommendId() {
        return 0;
    }
}
