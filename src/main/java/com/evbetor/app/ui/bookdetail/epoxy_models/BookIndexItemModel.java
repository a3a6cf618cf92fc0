/*
 * Describes the book index row. It carries one Book2 and an optional no-argument callback, and
 * binds them onto a full-width BookIndexItem view built in code. The book setter marks required
 * flag 0, and addTo throws if that setter was never called. Every setter calls onMutation before
 * writing. Binding pushes both values, or only those that differ from a previous index model, and
 * then calls afterPropsSet. equals and hashCode compare the book by value and the callback only by
 * presence.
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

import kotlin.jvm.functions.Function0;

public final class BookIndexItemModel extends EpoxyModel<BookIndexItem> implements GeneratedModel<BookIndexItem> {

    public Book2 book;

    /**
     * Takes no arguments. Only whether it is null affects equality, hashing and rebinding.
     */
    public Function0 listener = null;

    /**
     * Uses the fixed id "bookIndexItem", so every index model built this way shares the same id.
     */
    public BookIndexItemModel withBookIndexId() {
        super.id("bookIndexItem");
        return this;
    }

    public BookIndexItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public View buildView(ViewGroup parent) {
        BookIndexItem view = new BookIndexItem(parent.getContext());
        // MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    // region com.airbnb.epoxy.EpoxyModel#getSpanSize
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Full span at every position and for any spanCount.
        return spanCount;
    }
    // endregion

    // region com.airbnb.epoxy.EpoxyModel#addTo
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Runs after the controller has received the model, so a missing book surfaces as an
        // exception after the add.
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }

    }
    // endregion

    // region com.airbnb.epoxy.EpoxyModel#getViewType
    @Override
    public int getViewType() {
        return 0;
    }
    // endregion

    public final BitSet requiredFlags = new BitSet(2);

    @Override
    public void handlePostBind(BookIndexItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called once both the book and the listener have been pushed.
        object.afterPropsSet();
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public BookIndexItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel<BookIndexItem> reset() {
        // Clearing flag 0 means book must be set again before the next addTo.
        requiredFlags.clear();
        book = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, BookIndexItem object, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void bind(BookIndexItem object) {
        object.book = book;
        object.setListener(listener);
    }

    @Override
    public void bind(final BookIndexItem object, EpoxyModel<?> previousModel) {
        // Without a previous index model there is nothing to diff, so both values are set.
        if (!(previousModel instanceof BookIndexItemModel)) {
            object.book = book;
            object.setListener(listener);
            return;
        }
        BookIndexItemModel that = (BookIndexItemModel) previousModel;
        // book is compared with equals, and the listener is re-set only when its nullness changes.
        if (book != null ? !book.equals(that.book) : that.book != null) {
            object.book = book;
        }
        if ((listener == null) != (that.listener == null)) {
            object.setListener(listener);
        }
    }

    @Override
    public EpoxyModel<BookIndexItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<BookIndexItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<BookIndexItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public BookIndexItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BookIndexItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BookIndexItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BookIndexItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BookIndexItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BookIndexItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel<BookIndexItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, BookIndexItem object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BookIndexItem object) {
        // The view is not told about the visibility change. Only the base class sees it.
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void unbind(BookIndexItem object) {
        super.unbind(object);
        // Only the listener is removed. book remains on the recycled view.
        object.setListener(null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BookIndexItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BookIndexItemModel that = (BookIndexItemModel) o;
        if (book != null ? !book.equals(that.book) : that.book != null) {
            return false;
        }
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        // With no book and no listener, the result is super.hashCode() * 28629151 * 31 in wrapping
        // int arithmetic. Adding a listener raises it by 1.
        return (result + (book != null ? book.hashCode() : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints only the book.
        return "BookIndexItemModel_{book_Book=" + book + "}" + super.toString();
    }


    public BookIndexItemModel book(Book2 book) {
        // Marks the book as provided even when the argument is null.
        requiredFlags.set(0);
        onMutation();
        this.book = book;
        return this;
    }

    public BookIndexItemModel listener(kotlin.jvm.functions.Function0<kotlin.Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }
}
