/*
 * Epoxy model for one full-width EndBookRecommendItem row in a list. A controller sets a required
 * endPageBook, an optional refresh callback and a loading flag through chained setters, then adds
 * the model. bind copies the values into the view, the two-argument bind pushes only what changed
 * since the previous model, and unbind clears the callback. equals and hashCode cover the same
 * values so Epoxy's diffing can tell whether the row changed. The pre-bind and post-bind hooks
 * check that the model was not mutated after it was added.
 */
package com.evbetor.app.ui.reader.end.epoxy_model;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.bookstore.model.EndPageBook;

import kotlin.jvm.functions.Function0;

public final class EndBookRecommendItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * Only bit 1 (endPageBook) is ever set or read; addTo throws while it is clear.
     */
    public final BitSet assignedFlags = new BitSet(3);
    public Function0 endRefreshListener = null;
    public EndPageBook endPageBook;
    public boolean startAnim = false;

    /**
     * Uses a fixed string id, so every instance built this way shares the same id.
     */
    public final EndBookRecommendItemModel endBookRecommendId() {
        super.id("endBookRecommendItem");
        return this;
    }

    public final EndBookRecommendItemModel endRefreshListener(Function0 listener) {
        onMutation();
        this.endRefreshListener = listener;
        return this;
    }

    /**
     * The flag is set even when book is null, so a null book still passes the addTo check.
     */
    public final EndBookRecommendItemModel endPageBook(EndPageBook book) {
        assignedFlags.set(1);
        onMutation();
        this.endPageBook = book;
        return this;
    }

    public final EndBookRecommendItemModel startAnim(boolean startAnim) {
        onMutation();
        this.startAnim = startAnim;
        return this;
    }

    /**
     * The required-value check runs after the model has already been handed to the controller, so
     * the exception comes from the add call itself.
     */
    public final void addTo(EpoxyController vVar) {
        super.addTo(vVar);
        addWithDebugValidation(vVar);
        if (!this.assignedFlags.get(1)) {
            throw new IllegalStateException("A value is required for endPageBook");
        }
    }

    public final View buildView(ViewGroup parent) {
        View v = new EndBookRecommendItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    /**
     * Full bind copies all three values; the view redraws from them later, in handlePostBind
     * through updateViews.
     */
    public final void bind(Object obj) {
        EndBookRecommendItem endBookRecommendItem = (EndBookRecommendItem) obj;
        endBookRecommendItem.endPageBook = this.endPageBook;
        endBookRecommendItem.setListenerEndRefresh(this.endRefreshListener);
        endBookRecommendItem.setLoading(this.startAnim);
    }

    // Only pushes the properties that differ from the previously bound model
    public final void bind(Object obj, EpoxyModel previousModel) {
        EndBookRecommendItem endBookRecommendItem = (EndBookRecommendItem) obj;
        // A null previous model or one of another type gives no baseline, so every value is copied
        // as in the full bind.
        if (!(previousModel instanceof EndBookRecommendItemModel)) {
            endBookRecommendItem.endPageBook = this.endPageBook;
            endBookRecommendItem.setListenerEndRefresh(this.endRefreshListener);
            endBookRecommendItem.setLoading(this.startAnim);
            return;
        }
        EndBookRecommendItemModel that = (EndBookRecommendItemModel) previousModel;
        // Reassigns the book when it differs by equals or when exactly one side is null. For
        // example, old null and new non-null gives a reassignment.
        if (this.endPageBook != null) {
            if (!this.endPageBook.equals(that.endPageBook)) {
                endBookRecommendItem.endPageBook = this.endPageBook;
            }
        } else if (that.endPageBook != null) {
            endBookRecommendItem.endPageBook = this.endPageBook;
        }
        // Listeners are compared only by whether they are null, so swapping one non-null callback
        // for another is not pushed to the view here.
        if ((this.endRefreshListener == null) != (that.endRefreshListener == null)) {
            endBookRecommendItem.setListenerEndRefresh(this.endRefreshListener);
        }
        if (this.startAnim != that.startAnim) {
            endBookRecommendItem.setLoading(this.startAnim);
        }
    }

    /**
     * Clears the refresh callback so a recycled view keeps no reference to this model's listener.
     */
    public final void unbind(Object obj) {
        EndBookRecommendItem endBookRecommendItem = (EndBookRecommendItem) obj;
        super.unbind(endBookRecommendItem);
        endBookRecommendItem.setListenerEndRefresh(null);
    }

    /**
     * This and the id, show, hide and spanSizeOverride methods below delegate to EpoxyModel and
     * return this so calls can be chained.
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
     * Always takes the whole row, whatever the grid's span count.
     */
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public final void onVisibilityStateChanged(int visibilityState, Object obj) {
        super.onVisibilityStateChanged(visibilityState, (EndBookRecommendItem) obj);
    }

    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (EndBookRecommendItem) obj);
    }

    /**
     * Runs after bind: it fails if the model changed during the bind call, then asks the view to
     * refresh from the values just set.
     */
    public final void handlePostBind(Object obj, int i) {
        EndBookRecommendItem endBookRecommendItem = (EndBookRecommendItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        endBookRecommendItem.updateViews();
    }

    /**
     * Performs only the immutability check; the view is not touched before bind.
     */
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        EndBookRecommendItem endBookRecommendItem = (EndBookRecommendItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * The view is created in code by buildView, so a layout resource is rejected here and in
     * getDefaultLayout.
     */
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Returns every value to its default and clears the required flag, so endPageBook must be set
     * again before the next addTo.
     */
    public final EpoxyModel reset() {
        this.assignedFlags.clear();
        this.startAnim = false;
        this.endPageBook = null;
        this.endRefreshListener = null;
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
     * After super.equals compares the base state, compares startAnim, then endPageBook by equals
     * with null handling, then the callback by null-ness only.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EndBookRecommendItemModel) || !super.equals(o)) {
            return false;
        }
        EndBookRecommendItemModel that = (EndBookRecommendItemModel) o;
        that.getClass();
        if (this.startAnim != that.startAnim) {
            return false;
        }
        if (this.endPageBook != null) {
            if (!this.endPageBook.equals(that.endPageBook)) {
                return false;
            }
        } else if (that.endPageBook != null) {
            return false;
        }
        return (this.endRefreshListener == null) == (that.endRefreshListener == null);
    }

    public final int hashCode() {
        int i = 0;
        // Worked example with base hash h, startAnim true and no book: (h*28629151+1)*31+0; the
        // return then multiplies by 31 and adds 1 if a callback is set.
        int result = (((super.hashCode() * 28629151) + (this.startAnim ? 1 : 0)) * 31) + (this.endPageBook != null ? this.endPageBook.hashCode() : 0);
        if (this.endRefreshListener != null) {
            i = 1;
        }
        return (result * 31) + i;
    }

    /**
     * Shows startAnim and endPageBook only; the callback is left out.
     */
    public final String toString() {
        return "EndBookRecommendItemModel_{startAnim_Boolean=" + this.startAnim + ", endPageBook_EndPageBook=" + this.endPageBook + "}" + super.toString();
    }
}
