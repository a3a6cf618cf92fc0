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
}
