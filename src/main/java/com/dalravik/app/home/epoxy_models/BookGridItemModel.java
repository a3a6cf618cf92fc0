/*
 * Wraps a BookGridItem view in an Epoxy model that holds a book, a position id, a title action,
 * sensor data, an int realPos and three optional callbacks. The typed setters record the four
 * required data fields in a bitset, which addTo checks when the model joins an EpoxyController.
 * Binding copies every field through bindItem, either directly or when no previous model of this
 * type was bound; otherwise only changed fields are written. handlePostBind then calls bindData on
 * the view. Visibility states are routed to the view's visibleChangeListener and
 * fullVisibleChangeListener, and unbind clears all three callbacks.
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

public final class BookGridItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * Data fields are copied onto the view's public fields by bindItem. Assign them through the
     * setters so the required bits and the mutation check stay in step.
     */
    public Book2 book;
    public String posId;
    public String titleAction;
    public com.dalravik.app.home.ItemSensorData sensorData;

    /**
     * The setters mark index 1 (book), 2 (posId), 3 (titleAction) and 4 (sensorData). addTo
     * requires all four; realPos and the listeners set no bit.
     */
    public final BitSet assignedFields = new BitSet(8);
    /**
     * realPos takes part in equals, hashCode and toString but is never copied to the view.
     * Changing it therefore only makes Epoxy see the model as changed.
     */
    public int realPos = 0;
    /**
     * Optional callbacks. Equality, hashing and the diffing bind compare them only by null-ness.
     */
    public Function2 visibleChangeListener = null;
    public Function2 fullVisibleChangeListener = null;
    public ItemListener listener = null;

    /**
     * Shared by bind(Object) and the fallback in bind(Object, EpoxyModel), so both paths set the
     * same fields in the same order. Callbacks go through the view's setters and data goes into
     * its public fields.
     */
    public final void bindItem(BookGridItem item) {
        item.posId = this.posId;
        item.setVisibleChangeListener(this.visibleChangeListener);
        item.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        item.titleAction = this.titleAction;
        item.book = this.book;
        item.sensorData = this.sensorData;
        item.setListener(this.listener);
    }

    /**
     * Checks run after super.addTo has registered the model. A setter called with null still sets
     * its bit, so only a setter that was never called makes this throw IllegalStateException.
     */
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
     * Typed counterpart of id(CharSequence), so a chain of calls keeps the BookGridItemModel type.
     */
    public final BookGridItemModel setId(String str) {
        super.id(str);
        return this;
    }

    @Override
    public final void bind(Object obj) {
        bindItem((BookGridItem) obj);
    }

    /**
     * The view is built in code. -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the
     * item fills its cell's width and sizes its own height.
     */
    @Override
    public final View buildView(ViewGroup viewGroup) {
        BookGridItem bookGridItem = new BookGridItem(viewGroup.getContext());
        bookGridItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return bookGridItem;
    }

    /**
     * Typed wrapper that keeps the chain going. When a callback is set, Epoxy asks it for the span
     * size instead of using getSpanSize.
     */
    public final BookGridItemModel setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Epoxy's diffing uses equals to decide on a rebind. realPos and the data fields compare by
     * value, but listeners compare only by null-ness, so replacing one non-null lambda with
     * another compares equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BookGridItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BookGridItemModel bookGridItemModel = (BookGridItemModel) obj;
        bookGridItemModel.getClass();
        if (this.realPos != bookGridItemModel.realPos) {
            return false;
        }
        Book2 book = this.book;
        if (book == null ? bookGridItemModel.book != null : !book.equals(bookGridItemModel.book)) {
            return false;
        }
        String posId = this.posId;
        if (posId == null ? bookGridItemModel.posId != null : !posId.equals(bookGridItemModel.posId)) {
            return false;
        }
        String titleAction = this.titleAction;
        if (titleAction == null ? bookGridItemModel.titleAction != null : !titleAction.equals(bookGridItemModel.titleAction)) {
            return false;
        }
        com.dalravik.app.home.ItemSensorData sensorData = this.sensorData;
        if (sensorData == null ? bookGridItemModel.sensorData != null : !sensorData.equals(bookGridItemModel.sensorData)) {
            return false;
        }
        if ((this.visibleChangeListener == null) != (bookGridItemModel.visibleChangeListener == null)) {
            return false;
        }
        if ((this.fullVisibleChangeListener == null) != (bookGridItemModel.fullVisibleChangeListener == null)) {
            return false;
        }
        return (this.listener == null) == (bookGridItemModel.listener == null);
    }

    /**
     * The view comes from buildView, so there is no layout resource to return.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Without an override the model takes the full row; with 2 total spans it returns 2.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Runs after bind. It checks the hash code against the value taken at addTo, catching setters
     * called during bind, and then lets the view render from the copied fields.
     */
    @Override
    public final void handlePostBind(Object obj, int position) {
        BookGridItem bookGridItem = (BookGridItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        bookGridItem.bindData();
    }

    /**
     * Same hash check before binding, which catches changes made between addTo and bind.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        BookGridItem bookGridItem = (BookGridItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * realPos goes into the first term, so models differing only in realPos 1 versus 2 hash
     * differently. That lets the add-time check catch a realPos change. Listeners add only 1 or 0,
     * which matches equals.
     */
    @Override
    public final int hashCode() {
        int hash1 = (((super.hashCode() + 0) * 28629151) + this.realPos) * 31;
        Book2 book = this.book;
        int hash2 = (hash1 + (book != null ? book.hashCode() : 0)) * 31;
        String posId = this.posId;
        int hash3 = (hash2 + (posId != null ? posId.hashCode() : 0)) * 31;
        String titleAction = this.titleAction;
        int hash4 = (hash3 + (titleAction != null ? titleAction.hashCode() : 0)) * 31;
        com.dalravik.app.home.ItemSensorData sensorData = this.sensorData;
        return ((((((hash4 + (sensorData != null ? sensorData.hashCode() : 0)) * 31) + (this.visibleChangeListener != null ? 1 : 0)) * 31) + (this.fullVisibleChangeListener != null ? 1 : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    /**
     * hide, show and the id overloads call the base method and return this, so calls can be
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
        BookGridItem bookGridItem = (BookGridItem) obj;
        bookGridItem.getClass();
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, bookGridItem);
    }

    /**
     * Reads the callbacks stored on the view by bind, not the model's fields. States 5 and 6 call
     * visibleChangeListener with TRUE and FALSE, while states 4 and 3 call
     * fullVisibleChangeListener with TRUE and FALSE, each with the view's sensorData. Other states
     * call nothing, and the base handler always runs last.
     */
    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object obj) {
        BookGridItem bookGridItem = (BookGridItem) obj;
        if (visibilityState == 5) {
            Function2 visibleChangeListener = bookGridItem.getVisibleChangeListener();
            if (visibleChangeListener != null) {
                visibleChangeListener.invoke(Boolean.TRUE, bookGridItem.getSensorData());
            }
        } else if (visibilityState == 6) {
            Function2 visibleChangeListener = bookGridItem.getVisibleChangeListener();
            if (visibleChangeListener != null) {
                visibleChangeListener.invoke(Boolean.FALSE, bookGridItem.getSensorData());
            }
        } else if (visibilityState == 3) {
            Function2 fullVisibleChangeListener = bookGridItem.getFullVisibleChangeListener();
            if (fullVisibleChangeListener != null) {
                fullVisibleChangeListener.invoke(Boolean.FALSE, bookGridItem.getSensorData());
            }
        } else if (visibilityState == 4) {
            Function2 fullVisibleChangeListener = bookGridItem.getFullVisibleChangeListener();
            if (fullVisibleChangeListener != null) {
                fullVisibleChangeListener.invoke(Boolean.TRUE, bookGridItem.getSensorData());
            }
        } else {
            bookGridItem.getClass();
        }
        super.onVisibilityStateChanged(visibilityState, bookGridItem);
    }

    /**
     * Clears the bits, so addTo fails again until the four data setters are called anew. It also
     * puts realPos back to 0 and nulls every other field before the base reset.
     */
    @Override
    public final EpoxyModel reset() {
        this.assignedFields.clear();
        this.realPos = 0;
        this.book = null;
        this.posId = null;
        this.titleAction = null;
        this.sensorData = null;
        this.visibleChangeListener = null;
        this.fullVisibleChangeListener = null;
        this.listener = null;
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
     * Lists realPos and the four data fields but not the callbacks.
     */
    @Override
    public final String toString() {
        return "BookGridItemModel_{realPos_Int=" + this.realPos + ", book_Book=" + this.book + ", posId_String=" + this.posId + ", titleAction_String=" + this.titleAction + ", sensorData_ItemSensorData=" + this.sensorData + "}" + super.toString();
    }

    /**
     * Detaches all three callbacks so a recycled view drops the old model's lambdas. The data
     * fields stay on the view until the next bind overwrites them.
     */
    @Override
    public final void unbind(Object obj) {
        BookGridItem bookGridItem = (BookGridItem) obj;
        super.unbind(bookGridItem);
        bookGridItem.setVisibleChangeListener(null);
        bookGridItem.setFullVisibleChangeListener(null);
        bookGridItem.setListener(null);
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
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Diffing bind: against a previous BookGridItemModel, only fields that differ are written to
     * the view. For example, if only titleAction changed, just that field is set. A callback is
     * pushed only when its null-ness differs, so a different non-null lambda is not handed over.
     */
    @Override
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        BookGridItem bookGridItem = (BookGridItem) obj;
        // A previous model of any other type gives nothing to compare with, so every field is
        // copied.
        if (!(previouslyBoundModel instanceof BookGridItemModel)) {
            bindItem(bookGridItem);
            return;
        }
        BookGridItemModel bookGridItemModel = (BookGridItemModel) previouslyBoundModel;
        String posId = this.posId;
        if (posId == null ? bookGridItemModel.posId != null : !posId.equals(bookGridItemModel.posId)) {
            bookGridItem.posId = this.posId;
        }
        if ((this.visibleChangeListener == null) != (bookGridItemModel.visibleChangeListener == null)) {
            bookGridItem.setVisibleChangeListener(this.visibleChangeListener);
        }
        if ((this.fullVisibleChangeListener == null) != (bookGridItemModel.fullVisibleChangeListener == null)) {
            bookGridItem.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        }
        String titleAction = this.titleAction;
        if (titleAction == null ? bookGridItemModel.titleAction != null : !titleAction.equals(bookGridItemModel.titleAction)) {
            bookGridItem.titleAction = this.titleAction;
        }
        Book2 book = this.book;
        if (book == null ? bookGridItemModel.book != null : !book.equals(bookGridItemModel.book)) {
            bookGridItem.book = this.book;
        }
        com.dalravik.app.home.ItemSensorData sensorData = this.sensorData;
        if (sensorData == null ? bookGridItemModel.sensorData != null : !sensorData.equals(bookGridItemModel.sensorData)) {
            bookGridItem.sensorData = this.sensorData;
        }
        ItemListener listener = this.listener;
        if ((listener == null) != (bookGridItemModel.listener == null)) {
            bookGridItem.setListener(listener);
        }
        // A realPos difference leaves the view untouched, since the view holds no copy of it.
        if (this.realPos != bookGridItemModel.realPos) {
            bookGridItem.getClass();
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
     * Each data setter marks its bit for addTo and then calls onMutation. onMutation lets Epoxy
     * reject changes to a model that has already been added to a controller.
     */
    public final BookGridItemModel book(app.bookstore.model.Book2 value) {
        assignedFields.set(1);
        onMutation();
        this.book = value;
        return this;
    }

    public final BookGridItemModel posId(String value) {
        assignedFields.set(2);
        onMutation();
        this.posId = value;
        return this;
    }

    public final BookGridItemModel titleAction(String value) {
        assignedFields.set(3);
        onMutation();
        this.titleAction = value;
        return this;
    }

    public final BookGridItemModel sensorData(com.dalravik.app.home.ItemSensorData value) {
        assignedFields.set(4);
        onMutation();
        this.sensorData = value;
        return this;
    }

    /**
     * No bit is set, so realPos is optional and stays 0 unless this setter is called.
     */
    public final BookGridItemModel realPos(int value) {
        onMutation();
        this.realPos = value;
        return this;
    }

    /**
     * The callback setters also skip the bitset, so addTo accepts models without callbacks.
     */
    public final BookGridItemModel item_listener(listeners.ItemListener value) {
        onMutation();
        this.listener = value;
        return this;
    }

    public final BookGridItemModel visible_listener(kotlin.jvm.functions.Function2<Boolean, com.dalravik.app.home.ItemSensorData, kotlin.Unit> value) {
        onMutation();
        this.visibleChangeListener = value;
        return this;
    }

    public final BookGridItemModel full_item_listener(kotlin.jvm.functions.Function2<Boolean, com.dalravik.app.home.ItemSensorData, kotlin.Unit> value) {
        onMutation();
        this.fullVisibleChangeListener = value;
        return this;
    }
}
