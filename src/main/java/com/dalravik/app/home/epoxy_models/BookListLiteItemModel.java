/*
 * Epoxy model that builds a BookListLiteItem view in code, gives it a book, a position id, a title
 * action, sensor data and three callbacks, and passes Epoxy visibility states on to the view's
 * visibility callbacks. Builder setters record required values in assignedAttributes and call
 * onMutation. addTo then rejects the model unless posId, titleAction, book and sensorData were all
 * set. Binding copies every field through applyFieldsTo, or copies only what changed when the
 * previous model is known, and handlePostBind then calls bindData on the view. equals and hashCode
 * compare data fields by value but compare callbacks only by whether they are null.
 */
package com.dalravik.app.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.dalravik.app.home.ItemSensorData;

import java.util.BitSet;

import kotlin.jvm.functions.Function2;

import listeners.ItemListener;

import app.bookstore.model.Book2;

public final class BookListLiteItemModel extends EpoxyModel implements GeneratedModel {
    public String posId;
    public ItemListener listener;
    /**
     * Read back from the view in onVisibilityStateChanged and called with a Boolean and the view's
     * sensor data; like the other two callbacks, it counts in equals and bind only by null-ness.
     */
    public Function2 fullVisibleChangeListener;
    public String titleAction;
    /**
     * isLast and realPos appear in equals, hashCode and toString but are never copied to the view,
     * and their setters set no required bit, so both stay optional.
     */
    public boolean isLast = false;
    public int realPos = 0;
    public Book2 book;
    public ItemSensorData sensorData;
    public Function2 visibleChangeListener = null;
    // Tracks which required attributes have been set.
    public final BitSet assignedAttributes = new BitSet(9);

    @Override
    public final View buildView(ViewGroup parent) {
        BookListLiteItem bookListLiteItem = new BookListLiteItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the parent's width and
        // takes its height from its content.
        bookListLiteItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return bookListLiteItem;
    }

    /**
     * Returns this class instead of EpoxyModel, so a chain can go on to this model's own setters,
     * e.g. withId("x").book(b).
     */
    public final BookListLiteItemModel withId(String s) {
        super.id(s);
        return this;
    }

    public final BookListLiteItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final void addTo(EpoxyController v) {
        super.addTo(v);
        addWithDebugValidation(v);
        // The checks run after super.addTo and addWithDebugValidation. They go in the order posId,
        // titleAction, book, sensorData, and only the first missing value is reported. A setter
        // called with null still sets its bit, so null counts as assigned.
        BitSet bitSet = this.assignedAttributes;
        if (!(bitSet.get(3))) {
            throw new IllegalStateException("A value is required for posId");
        } else if (!(bitSet.get(4))) {
            throw new IllegalStateException("A value is required for titleAction");
        } else if (!(bitSet.get(2))) {
            throw new IllegalStateException("A value is required for book");
        } else if (!(this.assignedAttributes.get(5))) {
            throw new IllegalStateException("A value is required for sensorData");
        }
    }

    @Override
    public final void bind(Object obj) {
        applyFieldsTo((BookListLiteItem) obj);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        BookListLiteItem bookListLiteItem = (BookListLiteItem) obj;
        // A previous model of another type says nothing about the view's current fields, so
        // everything is written, just as in a first bind.
        if (!(previouslyBoundModel instanceof BookListLiteItemModel)) {
            applyFieldsTo(bookListLiteItem);
            return;
        }
        BookListLiteItemModel bookListLiteItemModel = (BookListLiteItemModel) previouslyBoundModel;
        String str = this.posId;
        // Each data field is written only when it differs from the previous model's. For example,
        // the same book with a new posId updates posId alone.
        if (str == null ? bookListLiteItemModel.posId != null : !str.equals(bookListLiteItemModel.posId)) {
            bookListLiteItem.posId = this.posId;
        }
        // Callbacks are rewritten only when exactly one side is null. If both models hold
        // different non-null lambdas, the view keeps the one it already has.
        if ((this.visibleChangeListener == null) != (bookListLiteItemModel.visibleChangeListener == null)) {
            bookListLiteItem.setVisibleChangeListener(this.visibleChangeListener);
        }
        if ((this.fullVisibleChangeListener == null) != (bookListLiteItemModel.fullVisibleChangeListener == null)) {
            bookListLiteItem.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        }
        String str2 = this.titleAction;
        if (str2 == null ? bookListLiteItemModel.titleAction != null : !str2.equals(bookListLiteItemModel.titleAction)) {
            bookListLiteItem.titleAction = this.titleAction;
        }
        Book2 book2 = this.book;
        if (book2 == null ? bookListLiteItemModel.book != null : !book2.equals(bookListLiteItemModel.book)) {
            bookListLiteItem.book = this.book;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData != null ? !itemSensorData.equals(bookListLiteItemModel.sensorData) : bookListLiteItemModel.sensorData != null) {
            bookListLiteItem.sensorData = this.sensorData;
        }
        if ((this.listener == null) != (bookListLiteItemModel.listener == null)) {
            bookListLiteItem.setListener(this.listener);
        }
    }

    /**
     * Writes all seven view fields without any comparison. It does not call bindData, because
     * handlePostBind does that after the bind finishes.
     */
    public final void applyFieldsTo(BookListLiteItem view) {
        view.posId = this.posId;
        view.setVisibleChangeListener(this.visibleChangeListener);
        view.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        view.titleAction = this.titleAction;
        view.book = this.book;
        view.sensorData = this.sensorData;
        view.setListener(this.listener);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Epoxy passes the total span count as the first argument, so returning it makes the item
        // take a full row in a grid.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void unbind(Object obj) {
        BookListLiteItem bookListLiteItem = (BookListLiteItem) obj;
        super.unbind(bookListLiteItem);
        // Only the callbacks are cleared, so a recycled view stops calling into this model's
        // listeners. The data fields stay until the next bind overwrites them.
        bookListLiteItem.setVisibleChangeListener(null);
        bookListLiteItem.setFullVisibleChangeListener(null);
        bookListLiteItem.setListener(null);
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        BookListLiteItem bookListLiteItem = (BookListLiteItem) obj;
        String bookName = bookListLiteItem.getBook().name;
        int bookId = bookListLiteItem.getBook().id;
        System.identityHashCode(bookListLiteItem);
        super.onVisibilityChanged(f, f2, i, i2, bookListLiteItem);
    }

    @Override
    public final void onVisibilityStateChanged(int value, Object obj) {
        BookListLiteItem bookListLiteItem = (BookListLiteItem) obj;
        // Only states 3 to 6 reach a callback. States 3 and 4 call the full-visibility callback
        // with false and true, and states 5 and 6 call the visible callback with true and false.
        // The callback is read from the view, so nothing is called when bind left it null, or
        // after unbind cleared it.
        switch (value) {
            case 0: {
                String bookName = bookListLiteItem.getBook().name;
                int bookId = bookListLiteItem.getBook().id;
                break;
            }
            case 1: {
                String bookName = bookListLiteItem.getBook().name;
                int bookId = bookListLiteItem.getBook().id;
                break;
            }
            case 2: {
                String bookName = bookListLiteItem.getBook().name;
                int bookId = bookListLiteItem.getBook().id;
                break;
            }
            case 3: {
                Function2 fullVisibleChangeListener = bookListLiteItem.getFullVisibleChangeListener();
                if (fullVisibleChangeListener != null) {
                    fullVisibleChangeListener.invoke(Boolean.FALSE, bookListLiteItem.getSensorData());
                }
                String bookName = bookListLiteItem.getBook().name;
                int bookId = bookListLiteItem.getBook().id;
                break;
            }
            case 4: {
                Function2 fullVisibleChangeListener2 = bookListLiteItem.getFullVisibleChangeListener();
                if (fullVisibleChangeListener2 != null) {
                    fullVisibleChangeListener2.invoke(Boolean.TRUE, bookListLiteItem.getSensorData());
                }
                String bookName = bookListLiteItem.getBook().name;
                int bookId = bookListLiteItem.getBook().id;
                break;
            }
            case 5: {
                Function2 visibleChangeListener = bookListLiteItem.getVisibleChangeListener();
                if (visibleChangeListener != null) {
                    visibleChangeListener.invoke(Boolean.TRUE, bookListLiteItem.getSensorData());
                }
                String bookName = bookListLiteItem.getBook().name;
                int bookId = bookListLiteItem.getBook().id;
                break;
            }
            case 6: {
                Function2 visibleChangeListener2 = bookListLiteItem.getVisibleChangeListener();
                if (visibleChangeListener2 != null) {
                    visibleChangeListener2.invoke(Boolean.FALSE, bookListLiteItem.getSensorData());
                }
                String bookName = bookListLiteItem.getBook().name;
                int bookId = bookListLiteItem.getBook().id;
                break;
            }
            default:
                bookListLiteItem.getClass();
                break;
        }
        // The base class is told about the state only after this model's callbacks have run.
        super.onVisibilityStateChanged(value, obj);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        BookListLiteItem bookListLiteItem = (BookListLiteItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // bindData runs last, after the check, so it sees every field that bind has just written.
        bookListLiteItem.bindData();
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookListLiteItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BookListLiteItemModel bookListLiteItemModel = (BookListLiteItemModel) obj;
        bookListLiteItemModel.getClass();
        // Fields are compared in order, and the first difference returns false. Callbacks come
        // last and are compared only by null-ness.
        if (this.isLast != bookListLiteItemModel.isLast) {
            return false;
        }
        if (this.realPos != bookListLiteItemModel.realPos) {
            return false;
        }
        Book2 book2 = this.book;
        if (book2 == null ? bookListLiteItemModel.book != null : !book2.equals(bookListLiteItemModel.book)) {
            return false;
        }
        String str = this.posId;
        if (str == null ? bookListLiteItemModel.posId != null : !str.equals(bookListLiteItemModel.posId)) {
            return false;
        }
        String str2 = this.titleAction;
        if (str2 == null ? bookListLiteItemModel.titleAction != null : !str2.equals(bookListLiteItemModel.titleAction)) {
            return false;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData == null ? bookListLiteItemModel.sensorData != null : !itemSensorData.equals(bookListLiteItemModel.sensorData)) {
            return false;
        }
        if ((this.visibleChangeListener == null) != (bookListLiteItemModel.visibleChangeListener == null)) {
            return false;
        }
        if ((this.fullVisibleChangeListener == null) != (bookListLiteItemModel.fullVisibleChangeListener == null)) {
            return false;
        }
        // Returns true only when both listeners are null or both are set.
        if ((this.listener == null) == (bookListLiteItemModel.listener == null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        // 28629151 is 31 to the fifth. Each later field is added and then multiplied by 31, with
        // booleans and callbacks adding 0 or 1. A realPos larger by one shifts the result by 31 to
        // the seventh, wrapping on int overflow. Models that are equal give equal hashes, because
        // the callbacks enter only by null-ness.
        int i2 = ((((hashCode * 28629151) + (this.isLast ? 1 : 0)) * 31) + this.realPos) * 31;
        Book2 book2 = this.book;
        int hashCode2 = (i2 + (book2 != null ? book2.hashCode() : 0)) * 31;
        String str = this.posId;
        int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.titleAction;
        int hashCode4 = (hashCode3 + (str2 != null ? str2.hashCode() : 0)) * 31;
        ItemSensorData itemSensorData = this.sensorData;
        return ((((((hashCode4 + (itemSensorData != null ? itemSensorData.hashCode() : 0)) * 31) + (this.visibleChangeListener != null ? 1 : 0)) * 31) + (this.fullVisibleChangeListener != null ? 1 : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The three callbacks are left out of the text.
        return "BookListLiteItemModel_{isLast_Boolean=" + this.isLast + ", realPos_Int=" + this.realPos
                + ", book_Book=" + this.book + ", posId_String=" + this.posId + ", titleAction_String="
                + this.titleAction + ", sensorData_ItemSensorData=" + this.sensorData + "}" + super.toString();
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel layout(int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the bits means a reset model needs all four required values set again before
        // addTo accepts it.
        this.assignedAttributes.clear();
        this.isLast = false;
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
    public final EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    public final BookListLiteItemModel isLast(boolean value) {
        // onMutation comes before the write, so Epoxy can report a change made after the model was
        // added. No required bit is set.
        onMutation();
        this.isLast = value;
        return this;
    }

    public final BookListLiteItemModel book(app.bookstore.model.Book2 value) {
        // Bit 2 is the one addTo checks for book. Bits 3, 4 and 5 below match posId, titleAction
        // and sensorData in the same way.
        assignedAttributes.set(2);
        onMutation();
        this.book = value;
        return this;
    }

    public final BookListLiteItemModel posId(String value) {
        assignedAttributes.set(3);
        onMutation();
        this.posId = value;
        return this;
    }

    public final BookListLiteItemModel titleAction(String value) {
        assignedAttributes.set(4);
        onMutation();
        this.titleAction = value;
        return this;
    }

    public final BookListLiteItemModel sensorData(com.dalravik.app.home.ItemSensorData value) {
        assignedAttributes.set(5);
        onMutation();
        this.sensorData = value;
        return this;
    }

    public final BookListLiteItemModel realPos(int value) {
        onMutation();
        this.realPos = value;
        return this;
    }

    public final BookListLiteItemModel item_listener(listeners.ItemListener value) {
        onMutation();
        this.listener = value;
        return this;
    }

    /**
     * The lambda takes a visibility flag and the item's sensor data. It is called with true for
     * state 5 and false for state 6.
     */
    public final BookListLiteItemModel visible_listener(kotlin.jvm.functions.Function2<Boolean, com.dalravik.app.home.ItemSensorData, kotlin.Unit> value) {
        onMutation();
        this.visibleChangeListener = value;
        return this;
    }

    public final BookListLiteItemModel full_item_listener(kotlin.jvm.functions.Function2<Boolean, com.dalravik.app.home.ItemSensorData, kotlin.Unit> value) {
        onMutation();
        this.fullVisibleChangeListener = value;
        return this;
    }
}
