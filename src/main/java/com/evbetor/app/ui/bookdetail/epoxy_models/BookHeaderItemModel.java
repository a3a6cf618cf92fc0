/*
 * Describes the book-detail header row. It carries one Book2 and an optional callback that takes a
 * pair of integers, and binds them onto a full-width BookHeaderItem view built in code. The book
 * setter marks required flag 0, and addTo rejects the model if that setter was never called. Every
 * setter goes through onMutation first. Binding pushes both values, or only the changed ones when
 * the previous model is also a header, and then calls afterPropsSet. equals and hashCode compare
 * the book by value and the callback only by whether it is set.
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

import kotlin.jvm.functions.Function1;

public final class BookHeaderItemModel extends EpoxyModel<BookHeaderItem> implements GeneratedModel<BookHeaderItem> {

    public Book2 book;

    /**
     * Receives an Integer pair. equals, hashCode and the diffing bind consider only whether it is
     * present, never which function it is.
     */
    public Function1 listenerTitleLocalY = null;

    /**
     * Uses the fixed id "bookHeaderItem", so any two header models built with this method share
     * the same id.
     */
    public BookHeaderItemModel withBookHeaderId() {
        super.id("bookHeaderItem");
        return this;
    }

    public BookHeaderItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public View buildView(ViewGroup parent) {
        BookHeaderItem view = new BookHeaderItem(parent.getContext());
        // MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    // region com.airbnb.epoxy.EpoxyModel#getSpanSize
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // The header always spans every column of the grid.
        return spanCount;
    }
    // endregion

    // region com.airbnb.epoxy.EpoxyModel#addTo
    @Override
    public void addTo(EpoxyController controller) {
        // Flag 0 is checked only after the add calls, so a header without a book throws once the
        // add has already been attempted.
        super.addTo(controller);
        addWithDebugValidation(controller);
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
    public void handlePostBind(BookHeaderItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after book and the callback have both been pushed to the view.
        object.afterPropsSet();
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public BookHeaderItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel<BookHeaderItem> reset() {
        // After a reset, book must be set again before addTo passes.
        requiredFlags.clear();
        book = null;
        listenerTitleLocalY = null;
        super.reset();
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, BookHeaderItem object, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void bind(BookHeaderItem object) {
        object.book = book;
        object.setListenerTitleLocalY(listenerTitleLocalY);
    }

    @Override
    public void bind(final BookHeaderItem object, EpoxyModel<?> previousModel) {
        // A previous model of another type is not compared, so both values are pushed.
        if (!(previousModel instanceof BookHeaderItemModel)) {
            object.book = book;
            object.setListenerTitleLocalY(listenerTitleLocalY);
            return;
        }
        BookHeaderItemModel that = (BookHeaderItemModel) previousModel;
        // Equal but distinct Book2 instances leave the view's existing reference in place. The
        // callback is re-set only when it changes between null and non-null.
        if (book != null ? !book.equals(that.book) : that.book != null) {
            object.book = book;
        }
        if ((listenerTitleLocalY == null) != (that.listenerTitleLocalY == null)) {
            object.setListenerTitleLocalY(listenerTitleLocalY);
        }
    }

    @Override
    public EpoxyModel<BookHeaderItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<BookHeaderItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<BookHeaderItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public BookHeaderItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BookHeaderItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BookHeaderItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BookHeaderItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BookHeaderItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BookHeaderItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel<BookHeaderItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, BookHeaderItem object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BookHeaderItem object) {
        // Unlike the grid row, this model does not forward the visibility state to the view.
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void unbind(BookHeaderItem object) {
        super.unbind(object);
        // Only the callback is cleared. The view keeps its book reference.
        object.setListenerTitleLocalY(null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BookHeaderItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BookHeaderItemModel that = (BookHeaderItemModel) o;
        if (book != null ? !book.equals(that.book) : that.book != null) {
            return false;
        }
        return (listenerTitleLocalY == null) == (that.listenerTitleLocalY == null);
    }

    @Override
    public int hashCode() {
        // With book null and no callback, the result is super.hashCode() * 28629151 * 31 in
        // wrapping int arithmetic. Setting the callback adds exactly 1.
        int result = super.hashCode() * 28629151;
        return (result + (book != null ? book.hashCode() : 0)) * 31 + (listenerTitleLocalY != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints only the book and leaves out the callback.
        return "BookHeaderItemModel_{book_Book=" + book + "}" + super.toString();
    }


    public BookHeaderItemModel book(Book2 book) {
        // Setting the flag lets addTo accept the model. A null book still counts as set.
        requiredFlags.set(0);
        onMutation();
        this.book = book;
        return this;
    }

    public BookHeaderItemModel listenerTitleLocalY(kotlin.jvm.functions.Function1<? super kotlin.Pair<Integer, Integer>, kotlin.Unit> listenerTitleLocalY) {
        onMutation();
        this.listenerTitleLocalY = listenerTitleLocalY;
        return this;
    }
}
