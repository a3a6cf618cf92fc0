/*
 * Epoxy model that builds a BookDiscountItem view in code and feeds it a required DiscountInfo
 * plus an optional Function1<Integer, Unit> listener. The controller sets info(...), which marks
 * bit 0 of requiredFlags, and may set listener(...), then adds the model; addTo throws if info was
 * never set. Binding either copies both values or, when rebinding over a previous model of this
 * type, copies only what changed. Listeners are compared only by whether they are present, both in
 * equals/hashCode and in the partial bind. unbind clears the listener so recycled views drop the
 * callback.
 */
package com.evbetor.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.bookstore.model.DiscountInfo;

import kotlin.jvm.functions.Function1;

public final class BookDiscountItemModel extends EpoxyModel<BookDiscountItem> implements GeneratedModel<BookDiscountItem> {
    /**
     * Optional callback, null by default and after reset. It is not tracked in requiredFlags, so
     * addTo never demands it.
     */
    public Function1 listener = null;
    // One bit per required attribute; bit 0 is the discount info.
    public final BitSet requiredFlags = new BitSet(2);
    public DiscountInfo info;

    /**
     * Assigns a constant string id so the item keeps the same identity across controller rebuilds.
     */
    public final BookDiscountItemModel withDefaultId() {
        super.id("bookDiscountItem");
        return this;
    }

    /**
     * Only info is required. The exception fires after the model has already been added if
     * info(...) was never called; passing null through info(...) still counts as set.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for info");
        }
    }

    /**
     * Alias for spanSizeOverride that keeps the concrete return type for chaining.
     */
    public final BookDiscountItemModel withSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Full bind: hands the view both properties. The view applies them later in afterPropsSet,
     * which handlePostBind calls.
     */
    @Override
    public final void bind(BookDiscountItem bookDiscountItem) {
        bookDiscountItem.setListener(this.listener);
        bookDiscountItem.info = this.info;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        BookDiscountItem bookDiscountItem = new BookDiscountItem(viewGroup.getContext());
        // MATCH_PARENT width and WRAP_CONTENT height.
        bookDiscountItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return bookDiscountItem;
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
     * Always spans the whole row, e.g. 4 of 4 spans.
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
     * Function objects can't be compared by content, so only a listener's presence counts.
     * Replacing one non-null listener with another leaves the models equal, and the diff reports
     * no change for that swap.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BookDiscountItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BookDiscountItemModel bookDiscountItemModel = (BookDiscountItemModel) obj;
        bookDiscountItemModel.getClass();
        DiscountInfo discountInfo = this.info;
        if (discountInfo == null ? bookDiscountItemModel.info != null : !discountInfo.equals(bookDiscountItemModel.info)) {
            return false;
        }
        return (this.listener == null) == (bookDiscountItemModel.listener == null);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void handlePostBind(BookDiscountItem bookDiscountItem, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        bookDiscountItem.afterPropsSet();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, BookDiscountItem bookDiscountItem, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Folds info's hash and the listener's presence into the base hash. Example: with a null info
     * and a listener set, the result is (base*28629151 + 0)*31 + 1.
     */
    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        DiscountInfo discountInfo = this.info;
        return ((hashCode + (discountInfo != null ? discountInfo.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final BookDiscountItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final BookDiscountItemModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final BookDiscountItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BookDiscountItem bookDiscountItem) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, bookDiscountItem);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, BookDiscountItem bookDiscountItem) {
        super.onVisibilityStateChanged(visibilityState, bookDiscountItem);
    }

    /**
     * Restores the defaults, so a reused model needs info(...) again before addTo.
     */
    @Override
    public final EpoxyModel reset() {
        this.requiredFlags.clear();
        this.info = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public final BookDiscountItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        return "BookDiscountItemModel_{info_DiscountInfo=" + this.info + "}" + super.toString();
    }

    /**
     * Drops the listener so a recycled view cannot call back into a model that no longer owns it.
     */
    @Override
    public final void unbind(BookDiscountItem bookDiscountItem) {
        super.unbind(bookDiscountItem);
        bookDiscountItem.setListener(null);
    }

    @Override
    public final BookDiscountItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final BookDiscountItemModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final BookDiscountItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Rebinding over a model of this type copies only what changed. The listener is re-set only
     * when its presence flips, and info only when it differs, with null equal to null. A new
     * non-null listener replacing an old non-null one is therefore not pushed to the view.
     */
    @Override
    public final void bind(BookDiscountItem bookDiscountItem, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof BookDiscountItemModel)) {
            bookDiscountItem.setListener(this.listener);
            bookDiscountItem.info = this.info;
            return;
        }
        BookDiscountItemModel bookDiscountItemModel = (BookDiscountItemModel) previouslyBoundModel;
        if ((this.listener == null) != (bookDiscountItemModel.listener == null)) {
            bookDiscountItem.setListener(this.listener);
        }
        DiscountInfo discountInfo = this.info;
        DiscountInfo discountInfo2 = bookDiscountItemModel.info;
        if (discountInfo != null) {
            if (discountInfo.equals(discountInfo2)) {
                return;
            }
        } else if (discountInfo2 == null) {
            return;
        }
        bookDiscountItem.info = this.info;
    }

    /**
     * Sets the required bit, then lets onMutation check the model is still mutable before storing
     * the value.
     */
    public BookDiscountItemModel info(DiscountInfo info) {
        requiredFlags.set(0);
        onMutation();
        this.info = info;
        return this;
    }

    /**
     * Does not touch requiredFlags; null is allowed and is the value that reset restores.
     */
    public BookDiscountItemModel listener(kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }
}
