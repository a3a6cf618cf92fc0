/*
 * Describes one full-width book introduction row for an Epoxy list: it creates a BookIntroItem in
 * code, hands it the Book2 set through book(), and asks it to draw in handlePostBind. A controller
 * must call book() before addTo, because addTo throws when bit 0 of assignedFlags is unset. The
 * one-argument bind copies the book onto the view. The two-argument bind copies it only when it
 * differs from the previously bound model, and equals and hashCode both cover the book so that
 * such a difference is visible.
 */
package com.evbetor.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.bookstore.model.Book2;

public final class BookIntroItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * Value handed to the view; it may be null if book(null) was called, which still counts as
     * assigned.
     */
    public Book2 book;
    // Bit 0: book has been assigned
    public final BitSet assignedFlags = new BitSet(1);

    /**
     * Always takes the whole row of a grid, whatever the position or item count; for example, 3 of
     * 3 spans.
     */
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public BookIntroItemModel withSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * The view is built in code, not inflated, with -1 (MATCH_PARENT) width and -2 (WRAP_CONTENT)
     * height.
     */
    public View buildView(ViewGroup viewGroup) {
        View bookIntroItem = new BookIntroItem(viewGroup.getContext());
        bookIntroItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return bookIntroItem;
    }

    /**
     * Both layout hooks throw because buildView is the only way this model makes its view.
     */
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Registration with the controller happens before the required-value check; for example, a
     * model built with only setBookIntroId() fails here with "A value is required for book".
     */
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    /**
     * Only assigns the field; bindView is called afterwards in handlePostBind, once the state
     * check has passed.
     */
    public void bind(Object o) {
        ((BookIntroItem) o).book = this.book;
    }

    public void handlePreBind(EpoxyViewHolder holder, Object o, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void handlePostBind(Object o, int position) {
        BookIntroItem bookIntroItem = (BookIntroItem) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        bookIntroItem.bindView();
    }

    /**
     * Rebinds against the previously bound model: a different model type forces the assignment,
     * otherwise the book is assigned only when it changed by equals.
     */
    public void bind(Object o, EpoxyModel epoxyModel) {
        BookIntroItem bookIntroItem = (BookIntroItem) o;
        if (!(epoxyModel instanceof BookIntroItemModel)) {
            bookIntroItem.book = this.book;
            return;
        }
        BookIntroItemModel bookIntroItemModel = (BookIntroItemModel) epoxyModel;
        Book2 book2 = this.book;
        // Null-safe comparison: both null or equal books skip the assignment, while a null old
        // book with a non-null new one falls through to assign.
        if (book2 != null) {
            if (book2.equals(bookIntroItemModel.book)) {
                return;
            }
        } else if (bookIntroItemModel.book == null) {
            return;
        }
        bookIntroItem.book = this.book;
    }

    public void unbind(Object o) {
        BookIntroItem bookIntroItem = (BookIntroItem) o;
        super.unbind(bookIntroItem);
        // null check
        bookIntroItem.getClass();
    }

    /**
     * Gives the fixed id "bookIntroItem", so two such rows added in one build would share an id.
     */
    public BookIntroItemModel setBookIntroId() {
        super.id((CharSequence) "bookIntroItem");
        return this;
    }

    public int getViewType() {
        return 0;
    }

    /**
     * Requires equal base state from EpoxyModel plus equal books, with two null books counted as
     * equal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BookIntroItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BookIntroItemModel bookIntroItemModel = (BookIntroItemModel) obj;
        bookIntroItemModel.getClass();
        Book2 book2 = this.book;
        Book2 otherBook = bookIntroItemModel.book;
        if (book2 != null) {
            return book2.equals(otherBook);
        }
        if (otherBook != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds the base hash, scaled by a fixed multiplier, with the book hash or 0 for null,
     * matching what equals compares.
     */
    public int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        Book2 book2 = this.book;
        return hashCode + (book2 != null ? book2.hashCode() : 0);
    }

    public String toString() {
        return "BookIntroItemModel_{book_Book=" + this.book + "}" + super.toString();
    }

    public BookIntroItemModel id(long id) {
        super.id(id);
        return this;
    }

    public BookIntroItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public BookIntroItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public BookIntroItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public BookIntroItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public BookIntroItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Clears the assigned bit along with the book, so after reset the model fails addTo until
     * book() is called again.
     */
    public EpoxyModel reset() {
        this.assignedFlags.clear();
        this.book = null;
        super.reset();
        return this;
    }

    public BookIntroItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public EpoxyModel show() {
        super.show();
        return this;
    }

    public EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    public void onVisibilityStateChanged(int visibilityState, Object o) {
        super.onVisibilityStateChanged(visibilityState, (BookIntroItem) o);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object o) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (BookIntroItem) o);
    }

    /**
     * Marks the book as assigned and lets onMutation run before storing it; the bit is set even
     * for null.
     */
    public BookIntroItemModel book(Book2 book) {
        assignedFlags.set(0);
        onMutation();
        this.book = book;
        return this;
    }
}
