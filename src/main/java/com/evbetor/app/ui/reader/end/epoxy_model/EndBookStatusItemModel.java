/*
 * Epoxy model for one full-width EndBookStatusItem row. A controller must give it a Book2 and may
 * give store and comment callbacks through chained setters, then adds it. bind copies these values
 * into the view, the two-argument bind pushes only what changed since the previous model, and
 * unbind clears both callbacks. equals and hashCode cover the book and the callbacks' null-ness so
 * list diffing can detect changes. Mutation after adding is caught by the pre-bind and post-bind
 * checks.
 */
package com.evbetor.app.ui.reader.end.epoxy_model;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.bookstore.model.Book2;

import kotlin.jvm.functions.Function0;

public final class EndBookStatusItemModel extends EpoxyModel implements GeneratedModel {
    public Book2 book;
    /**
     * Only bit 0 (book) is ever set or read; addTo throws while it is clear.
     */
    public final BitSet assignedFlags = new BitSet(3);
    public Function0 storeListener = null;
    public Function0 commentListener = null;

    /**
     * Fixed string id, shared by every instance built this way.
     */
    public final EndBookStatusItemModel endBookStatusId() {
        super.id("endBookStatusItem");
        return this;
    }

    public final EndBookStatusItemModel storeListener(Function0 listener) {
        onMutation();
        this.storeListener = listener;
        return this;
    }

    public final EndBookStatusItemModel commentListener(Function0 listener) {
        onMutation();
        this.commentListener = listener;
        return this;
    }

    /**
     * The flag is set even for a null book, so null still satisfies addTo.
     */
    public final EndBookStatusItemModel book(Book2 book) {
        assignedFlags.set(0);
        onMutation();
        this.book = book;
        return this;
    }

    /**
     * The check runs after registering with the controller, so a missing book makes the add call
     * itself throw.
     */
    public final void addTo(EpoxyController vVar) {
        super.addTo(vVar);
        addWithDebugValidation(vVar);
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    public final View buildView(ViewGroup parent) {
        View v = new EndBookStatusItem(parent.getContext());
        // Full width (MATCH_PARENT) and height wrapped to content (WRAP_CONTENT).
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    /**
     * Full bind copies the book and both callbacks; handlePostBind then calls updateViews to draw
     * them.
     */
    public final void bind(Object obj) {
        EndBookStatusItem endBookStatusItem = (EndBookStatusItem) obj;
        endBookStatusItem.book = this.book;
        endBookStatusItem.setListenerToStore(this.storeListener);
        endBookStatusItem.setListenerToComment(this.commentListener);
    }

    // Only pushes the properties that differ from the previously bound model
    public final void bind(Object obj, EpoxyModel previousModel) {
        EndBookStatusItem endBookStatusItem = (EndBookStatusItem) obj;
        // A null or differently typed previous model gives nothing to compare, so all values are
        // copied.
        if (!(previousModel instanceof EndBookStatusItemModel)) {
            endBookStatusItem.book = this.book;
            endBookStatusItem.setListenerToStore(this.storeListener);
            endBookStatusItem.setListenerToComment(this.commentListener);
            return;
        }
        EndBookStatusItemModel that = (EndBookStatusItemModel) previousModel;
        // The book is reassigned when equals reports a difference or when exactly one side is
        // null.
        if (this.book != null) {
            if (!this.book.equals(that.book)) {
                endBookStatusItem.book = this.book;
            }
        } else if (that.book != null) {
            endBookStatusItem.book = this.book;
        }
        // Each callback is compared by null-ness only, so a different non-null callback replacing
        // another is not passed on here.
        if ((this.storeListener == null) != (that.storeListener == null)) {
            endBookStatusItem.setListenerToStore(this.storeListener);
        }
        if ((this.commentListener == null) != (that.commentListener == null)) {
            endBookStatusItem.setListenerToComment(this.commentListener);
        }
    }

    /**
     * Clears both callbacks so a recycled view holds no reference to this model's listeners.
     */
    public final void unbind(Object obj) {
        EndBookStatusItem endBookStatusItem = (EndBookStatusItem) obj;
        super.unbind(endBookStatusItem);
        endBookStatusItem.setListenerToStore(null);
        endBookStatusItem.setListenerToComment(null);
    }

    /**
     * These id, show, hide and spanSizeOverride overrides delegate to EpoxyModel and return this
     * for chaining.
     */
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public final EpoxyModel id(CharSequence key1, CharSequence[] keys) {
        super.id(key1, keys);
        return this;
    }

    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public final EpoxyModel show() {
        super.show();
        return this;
    }

    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Always spans the full row regardless of the grid's span count.
     */
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public final void onVisibilityStateChanged(int visibilityState, Object obj) {
        super.onVisibilityStateChanged(visibilityState, (EndBookStatusItem) obj);
    }

    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (EndBookStatusItem) obj);
    }

    /**
     * Fails if the model was changed during bind, then has the view redraw from the bound values.
     */
    public final void handlePostBind(Object obj, int i) {
        EndBookStatusItem endBookStatusItem = (EndBookStatusItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        endBookStatusItem.updateViews();
    }

    /**
     * Immutability check only; the view is left unchanged before bind.
     */
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        EndBookStatusItem endBookStatusItem = (EndBookStatusItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * The view is built in code by buildView, so layout resources are refused here and in
     * getDefaultLayout.
     */
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Resets the book and both callbacks and clears the required flag, so book must be set again
     * before reuse.
     */
    public final EpoxyModel reset() {
        this.assignedFlags.clear();
        this.book = null;
        this.storeListener = null;
        this.commentListener = null;
        super.reset();
        return this;
    }

    public final int getViewType() {
        return 0;
    }

    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * After super.equals, compares the book with null handling and each callback only by whether
     * it is null.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EndBookStatusItemModel) || !super.equals(o)) {
            return false;
        }
        EndBookStatusItemModel that = (EndBookStatusItemModel) o;
        that.getClass();
        if (this.book != null) {
            if (!this.book.equals(that.book)) {
                return false;
            }
        } else if (that.book != null) {
            return false;
        }
        if ((this.storeListener == null) != (that.storeListener == null)) {
            return false;
        }
        return (this.commentListener == null) == (that.commentListener == null);
    }

    public final int hashCode() {
        int i;
        // Worked example with base hash h, no book and both callbacks set: h*28629151, then times
        // 31 plus 1, then times 31 plus 1.
        int result = (super.hashCode() * 28629151) + (this.book != null ? this.book.hashCode() : 0);
        if (this.storeListener != null) {
            i = 1;
        } else {
            i = 0;
        }
        result = (result * 31) + i;
        return (result * 31) + (this.commentListener != null ? 1 : 0);
    }

    /**
     * Shows only the book; the callbacks are left out.
     */
    public final String toString() {
        return "EndBookStatusItemModel_{book_Book=" + this.book + "}" + super.toString();
    }
}
