/*
 * Wraps a BookChannelFreeItem view in an Epoxy model that holds a book, a position id, a title
 * action, sensor data and two optional callbacks. Callers chain the typed setters and then add the
 * model to an EpoxyController; addTo insists that the four data setters have been called. Epoxy
 * then builds the view in code and binds it. It copies every field, or only the changed ones when
 * a previous model of this type was bound, and handlePostBind then calls bindData on the view.
 * Visibility states trigger the view's visibility callback, and unbind clears both callbacks from
 * the recycled view.
 */
package com.dalravik.app.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import listeners.ItemListener;
import app.bookstore.model.Book2;

import kotlin.jvm.functions.Function2;

public final class BookChannelFreeItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * Data fields are public and are copied straight onto the view's public fields in bind. Assign
     * them through the typed setters so that the required-field bits and Epoxy's mutation check
     * are updated.
     */
    public Book2 book;
    public String posId;
    public String titleAction;
    public com.dalravik.app.home.ItemSensorData sensorData;
    /**
     * The setters mark index 1 (book), 2 (posId), 3 (titleAction) and 4 (sensorData), and addTo
     * requires all four.
     */
    public final BitSet assignedFields = new BitSet(7);
    /**
     * Both callbacks are optional because no bit is set for them. equals, hashCode and the diffing
     * bind look only at whether each one is null, not at which instance it holds.
     */
    public ItemListener listener = null;
    public Function2 visibleChangeListener = null;

    /**
     * The checks run after super.addTo has registered the model with the controller. A bit records
     * that a setter was called, not that its value is non-null. So sensorData(null) passes, while
     * never calling sensorData throws IllegalStateException.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        BitSet bitSet = this.assignedFields;
        if (!bitSet.get(2)) {
            throw new IllegalStateException("A value is required for posId");
        }
        if (!bitSet.get(3)) {
            throw new IllegalStateException("A value is required for titleAction");
        }
        if (!bitSet.get(1)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!bitSet.get(4)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
    }

    /**
     * Typed counterpart of id(CharSequence), so a chain of calls keeps the
     * BookChannelFreeItemModel type.
     */
    public final BookChannelFreeItemModel setId(String str) {
        super.id(str);
        return this;
    }

    /**
     * Full bind, used when there is no comparable previous model. Listeners go through the view's
     * setters and data goes into its public fields; bindData runs afterwards in handlePostBind.
     */
    @Override
    public final void bind(Object obj) {
        BookChannelFreeItem view = (BookChannelFreeItem) obj;
        view.posId = this.posId;
        view.setVisibleChangeListener(this.visibleChangeListener);
        view.titleAction = this.titleAction;
        view.book = this.book;
        view.sensorData = this.sensorData;
        view.setListener(this.listener);
    }

    /**
     * The view is created in code rather than inflated. -2 and -1 are WRAP_CONTENT width and
     * MATCH_PARENT height, so the view takes its own width and the parent's height.
     */
    @Override
    public final View buildView(ViewGroup viewGroup) {
        BookChannelFreeItem bookChannelFreeItem = new BookChannelFreeItem(viewGroup.getContext());
        bookChannelFreeItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -1));
        return bookChannelFreeItem;
    }

    /**
     * Epoxy's diffing uses equals to decide whether a model with the same id must be rebound. Data
     * fields compare by value, but listeners compare only by null-ness, so swapping one non-null
     * lambda for another still compares equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BookChannelFreeItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BookChannelFreeItemModel bookChannelFreeItemModel = (BookChannelFreeItemModel) obj;
        bookChannelFreeItemModel.getClass();
        Book2 book = this.book;
        if (book == null ? bookChannelFreeItemModel.book != null : !book.equals(bookChannelFreeItemModel.book)) {
            return false;
        }
        String posId = this.posId;
        if (posId == null ? bookChannelFreeItemModel.posId != null : !posId.equals(bookChannelFreeItemModel.posId)) {
            return false;
        }
        String titleAction = this.titleAction;
        if (titleAction == null ? bookChannelFreeItemModel.titleAction != null : !titleAction.equals(bookChannelFreeItemModel.titleAction)) {
            return false;
        }
        com.dalravik.app.home.ItemSensorData sensorData = this.sensorData;
        if (sensorData == null ? bookChannelFreeItemModel.sensorData != null : !sensorData.equals(bookChannelFreeItemModel.sensorData)) {
            return false;
        }
        if ((this.listener == null) != (bookChannelFreeItemModel.listener == null)) {
            return false;
        }
        return (this.visibleChangeListener == null) == (bookChannelFreeItemModel.visibleChangeListener == null);
    }

    /**
     * The view comes from buildView, so there is no layout resource to return.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * The model always takes the full row of a grid; with 3 total spans it returns 3.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Runs after bind. It first checks that the hash code still matches the value taken when the
     * model was added, which catches setters called during bind. It then lets the view render from
     * the fields just copied.
     */
    @Override
    public final void handlePostBind(Object obj, int position) {
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        bookChannelFreeItem.bindData();
    }

    /**
     * Same hash check before binding, which catches changes made between addTo and bind.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Hashes the same fields in the same order as equals, with each listener adding 1 or 0. This
     * keeps hashCode consistent with equals and lets the add-time check notice a changed value.
     */
    @Override
    public final int hashCode() {
        int hash1 = (super.hashCode() + 0) * 887503681;
        Book2 book = this.book;
        int hash2 = (hash1 + (book != null ? book.hashCode() : 0)) * 31;
        String posId = this.posId;
        int hash3 = (hash2 + (posId != null ? posId.hashCode() : 0)) * 31;
        String titleAction = this.titleAction;
        int hash4 = (hash3 + (titleAction != null ? titleAction.hashCode() : 0)) * 31;
        com.dalravik.app.home.ItemSensorData sensorData = this.sensorData;
        return ((((hash4 + (sensorData != null ? sensorData.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0)) * 31) + (this.visibleChangeListener != null ? 1 : 0);
    }

    /**
     * hide, show and the id overloads below call the base method and return this, so calls can be
     * chained.
     */
    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Layout ids cannot be used because buildView creates the view.
     */
    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * The visible-area numbers pass to the base handler unchanged.
     */
    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible, Object obj) {
        BookChannelFreeItem view = (BookChannelFreeItem) obj;
        int bookId = view.getBook().bookId;
        System.identityHashCode(view);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, view);
    }

    /**
     * Uses the callback stored on the view by bind, not the model's field. State 5 invokes it with
     * TRUE and state 6 with FALSE, each time with the view's sensorData. Other states invoke
     * nothing, and the base handler always runs last.
     */
    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object obj) {
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) obj;
        if (visibilityState == 0) {
            int bookId = bookChannelFreeItem.getBook().bookId;
        } else if (visibilityState != 1) {
            if (visibilityState == 2) {
                int bookId = bookChannelFreeItem.getBook().bookId;
            } else if (visibilityState == 5) {
                Function2 visibleChangeListener = bookChannelFreeItem.getVisibleChangeListener();
                if (visibleChangeListener != null) {
                    visibleChangeListener.invoke(Boolean.TRUE, bookChannelFreeItem.getSensorData());
                }
                int bookId = bookChannelFreeItem.getBook().bookId;
            } else if (visibilityState == 6) {
                Function2 visibleChangeListener = bookChannelFreeItem.getVisibleChangeListener();
                if (visibleChangeListener != null) {
                    visibleChangeListener.invoke(Boolean.FALSE, bookChannelFreeItem.getSensorData());
                }
                int bookId = bookChannelFreeItem.getBook().bookId;
            } else if (visibilityState == 3) {
                int bookId = bookChannelFreeItem.getBook().bookId;
            } else if (visibilityState != 4) {
                bookChannelFreeItem.getClass();
            } else {
                int bookId = bookChannelFreeItem.getBook().bookId;
            }
        } else {
            int bookId = bookChannelFreeItem.getBook().bookId;
        }
        super.onVisibilityStateChanged(visibilityState, bookChannelFreeItem);
    }

    /**
     * Clears the required-field bits, so addTo fails again until the four data setters are called
     * anew. It also nulls every field before the base reset.
     */
    @Override
    public final EpoxyModel reset() {
        this.assignedFields.clear();
        this.book = null;
        this.posId = null;
        this.titleAction = null;
        this.sensorData = null;
        this.listener = null;
        this.visibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Lists the four data fields but not the listeners. realPos is written as a constant 0 because
     * this model has no such field.
     */
    @Override
    public final String toString() {
        return "BookChannelFreeItemModel_{realPos_Int=0, book_Book=" + this.book + ", posId_String=" + this.posId + ", titleAction_String=" + this.titleAction + ", sensorData_ItemSensorData=" + this.sensorData + "}" + super.toString();
    }

    /**
     * Detaches both callbacks so a recycled view no longer holds the old model's lambdas. Data
     * fields stay on the view until the next bind overwrites them.
     */
    @Override
    public final void unbind(Object obj) {
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) obj;
        super.unbind(bookChannelFreeItem);
        bookChannelFreeItem.setListener(null);
        bookChannelFreeItem.setVisibleChangeListener(null);
    }

    @Override
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Diffing bind: against a previous BookChannelFreeItemModel, only fields that differ are
     * written. For example, if only posId changed from "a" to "b", just view.posId is set. A
     * listener is pushed only when its null-ness differs, so a new non-null lambda that replaces
     * an old one is not handed over.
     */
    @Override
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) obj;
        // Any other previous model type gives nothing to compare with, so every field is copied as
        // in bind(Object).
        if (!(previouslyBoundModel instanceof BookChannelFreeItemModel)) {
            bookChannelFreeItem.posId = this.posId;
            bookChannelFreeItem.setVisibleChangeListener(this.visibleChangeListener);
            bookChannelFreeItem.titleAction = this.titleAction;
            bookChannelFreeItem.book = this.book;
            bookChannelFreeItem.sensorData = this.sensorData;
            bookChannelFreeItem.setListener(this.listener);
            return;
        }
        BookChannelFreeItemModel bookChannelFreeItemModel = (BookChannelFreeItemModel) previouslyBoundModel;
        String posId = this.posId;
        if (posId == null ? bookChannelFreeItemModel.posId != null : !posId.equals(bookChannelFreeItemModel.posId)) {
            bookChannelFreeItem.posId = this.posId;
        }
        if ((this.visibleChangeListener == null) != (bookChannelFreeItemModel.visibleChangeListener == null)) {
            bookChannelFreeItem.setVisibleChangeListener(this.visibleChangeListener);
        }
        String titleAction = this.titleAction;
        if (titleAction == null ? bookChannelFreeItemModel.titleAction != null : !titleAction.equals(bookChannelFreeItemModel.titleAction)) {
            bookChannelFreeItem.titleAction = this.titleAction;
        }
        Book2 book = this.book;
        if (book == null ? bookChannelFreeItemModel.book != null : !book.equals(bookChannelFreeItemModel.book)) {
            bookChannelFreeItem.book = this.book;
        }
        com.dalravik.app.home.ItemSensorData sensorData = this.sensorData;
        if (sensorData == null ? bookChannelFreeItemModel.sensorData != null : !sensorData.equals(bookChannelFreeItemModel.sensorData)) {
            bookChannelFreeItem.sensorData = this.sensorData;
        }
        ItemListener listener = this.listener;
        if ((listener == null) != (bookChannelFreeItemModel.listener == null)) {
            bookChannelFreeItem.setListener(listener);
        }
    }

    /**
     * Returns 0 rather than a layout id, since getDefaultLayout throws.
     */
    @Override
    public final int getViewType() {
        return 0;
    }

    /**
     * Each data setter marks its bit for addTo and calls onMutation before assigning. onMutation
     * lets Epoxy reject changes to a model that is already added to a controller.
     */
    public final BookChannelFreeItemModel book(app.bookstore.model.Book2 value) {
        assignedFields.set(1);
        onMutation();
        this.book = value;
        return this;
    }

    public final BookChannelFreeItemModel posId(String value) {
        assignedFields.set(2);
        onMutation();
        this.posId = value;
        return this;
    }

    public final BookChannelFreeItemModel titleAction(String value) {
        assignedFields.set(3);
        onMutation();
        this.titleAction = value;
        return this;
    }

    public final BookChannelFreeItemModel sensorData(com.dalravik.app.home.ItemSensorData value) {
        assignedFields.set(4);
        onMutation();
        this.sensorData = value;
        return this;
    }

    /**
     * Listener setters skip the bitset, which is why addTo treats the callbacks as optional.
     */
    public final BookChannelFreeItemModel item_listener(listeners.ItemListener value) {
        onMutation();
        this.listener = value;
        return this;
    }

    public final BookChannelFreeItemModel visible_listener(kotlin.jvm.functions.Function2<Boolean, com.dalravik.app.home.ItemSensorData, kotlin.Unit> value) {
        onMutation();
        this.visibleChangeListener = value;
        return this;
    }
}
