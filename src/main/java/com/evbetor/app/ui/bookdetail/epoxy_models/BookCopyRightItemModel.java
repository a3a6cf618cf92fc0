/*
 * Epoxy model that builds a BookCopyRightItem view in code and pushes one required Book2 into it.
 * A controller calls book(...), which records the value and marks bit 0 of requiredFlags, then
 * adds the model; addTo throws if that bit was never set. When a view is rebound, the previously
 * bound model is compared so the view gets a new book only if it differs. equals and hashCode
 * include the book so Epoxy's diffing sees content changes. The layout-resource methods throw
 * because the view is created programmatically.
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

public final class BookCopyRightItemModel extends EpoxyModel<BookCopyRightItem> implements GeneratedModel<BookCopyRightItem> {
    public Book2 book;
    // One bit per required attribute; bit 0 is the book.
    public final BitSet requiredFlags = new BitSet(1);

    /**
     * Assigns a constant string id so the item keeps the same identity across controller rebuilds;
     * returns this for chaining.
     */
    public final BookCopyRightItemModel withDefaultId() {
        super.id("bookCopyRightItem");
        return this;
    }

    /**
     * The book check runs only after super.addTo and debug validation have added the model, so a
     * missing book surfaces as an exception during the controller's build. Calling book(null)
     * still satisfies it, since only the flag is tested, not the value.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    /**
     * Alias for spanSizeOverride that keeps the concrete return type for chaining.
     */
    public final BookCopyRightItemModel withSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final void bind(BookCopyRightItem bookCopyRightItem) {
        bookCopyRightItem.book = this.book;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        BookCopyRightItem bookCopyRightItem = new BookCopyRightItem(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the item fills the parent's width and takes
        // the height of its content.
        bookCopyRightItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return bookCopyRightItem;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Always spans the whole row: with a 3-span grid it returns 3, whatever the position.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    /**
     * Equality drives Epoxy's diffing. Two models are equal only if the base model state matches
     * and their books are equal or both null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BookCopyRightItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BookCopyRightItemModel bookCopyRightItemModel = (BookCopyRightItemModel) obj;
        bookCopyRightItemModel.getClass();
        Book2 book = this.book;
        Book2 book2 = bookCopyRightItemModel.book;
        return book != null ? book.equals(book2) : book2 == null;
    }

    /**
     * No layout resource exists because buildView constructs the view directly.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Re-checks that the model was not changed during bind, then has the view apply the book it
     * was just given via afterPropsSet.
     */
    @Override
    public final void handlePostBind(BookCopyRightItem bookCopyRightItem, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        bookCopyRightItem.afterPropsSet();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, BookCopyRightItem bookCopyRightItem, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Mixes the base hash with the book's hash (0 when null), so equal models hash alike.
     */
    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        Book2 book = this.book;
        return hashCode + (book != null ? book.hashCode() : 0);
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final BookCopyRightItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final BookCopyRightItemModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final BookCopyRightItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final BookCopyRightItemModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final BookCopyRightItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final BookCopyRightItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BookCopyRightItem bookCopyRightItem) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, bookCopyRightItem);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, BookCopyRightItem bookCopyRightItem) {
        super.onVisibilityStateChanged(visibilityState, bookCopyRightItem);
    }

    /**
     * Clearing requiredFlags means a reused model must get book(...) again before addTo accepts
     * it.
     */
    @Override
    public final EpoxyModel reset() {
        this.requiredFlags.clear();
        this.book = null;
        super.reset();
        return this;
    }

    @Override
    public final BookCopyRightItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        return "BookCopyRightItemModel_{book_Book=" + this.book + "}" + super.toString();
    }

    @Override
    public final void unbind(BookCopyRightItem bookCopyRightItem) {
        super.unbind(bookCopyRightItem);
        bookCopyRightItem.getClass();
    }

    /**
     * Partial rebind. When the previous model is of this type, the view's book is replaced only if
     * it differs, with two nulls counting as equal. Any other previous model forces a full
     * assignment.
     */
    @Override
    public final void bind(BookCopyRightItem bookCopyRightItem, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof BookCopyRightItemModel)) {
            bookCopyRightItem.book = this.book;
            return;
        }
        BookCopyRightItemModel bookCopyRightItemModel = (BookCopyRightItemModel) previouslyBoundModel;
        Book2 book = this.book;
        Book2 book2 = bookCopyRightItemModel.book;
        if (book != null) {
            if (book.equals(book2)) {
                return;
            }
        } else if (book2 == null) {
            return;
        }
        bookCopyRightItem.book = this.book;
    }

    /**
     * Marks the required bit before anything else. onMutation lets Epoxy's debug validation reject
     * changes to a model that is already added to a controller.
     */
    public BookCopyRightItemModel book(Book2 book) {
        requiredFlags.set(0);
        onMutation();
        this.book = book;
        return this;
    }
}
