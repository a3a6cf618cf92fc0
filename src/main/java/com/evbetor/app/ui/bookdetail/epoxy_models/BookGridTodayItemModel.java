/*
 * Describes one full-width grid row that shows a book with its today-book detail and tracking
 * data, and binds those values plus three callbacks onto a BookGridTodayItem view built in code.
 * Callers chain the setter methods. Each setter first calls onMutation, and the setters for book,
 * bookDetailTodayBook and sensorData also mark a required flag, which addTo checks before it
 * accepts the model. On binding, the model pushes its fields onto the view, either all at once or,
 * given the previously bound model, only those that differ, and then calls afterPropsSet. equals
 * and hashCode cover the same fields so that a changed row is rebound, and unbind strips the
 * callbacks from a recycled view.
 */
package com.evbetor.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import com.evbetor.app.ui.home.ItemSensorData;
import app.bookstore.model.BookDetailTodayBook;
import app.bookstore.model.BookList;

import kotlin.jvm.functions.Function2;

public final class BookGridTodayItemModel extends EpoxyModel<BookGridTodayItem> implements GeneratedModel<BookGridTodayItem> {

    /**
     * Row position. It is optional and bind never pushes it to the view, but equals and hashCode
     * include it, so a changed position alone makes the model unequal and causes a rebind.
     */
    public int realPos = 0;

    public BookDetailTodayBook bookDetailTodayBook;

    public BookList book;

    public ItemSensorData sensorData;

    /**
     * Called with a Boolean and the row's ItemSensorData. Like the other two callbacks, equals,
     * hashCode and the diffing bind look only at whether it is null.
     */
    public Function2 visibleChangeListener = null;

    public Function2 fullVisibleChangeListener = null;

    /**
     * Receives the row's book, today-book detail and sensor data. Because it is compared only by
     * nullness, replacing one non-null listener with another does not reach the view through
     * bind(object, previousModel).
     */
    public kotlin.jvm.functions.Function3 listener = null;

    /**
     * Chainable form of id(String) that returns this type, so further setters can follow without a
     * cast.
     */
    public BookGridTodayItemModel withStringId(String id) {
        super.id(id);
        return this;
    }

    public BookGridTodayItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public View buildView(ViewGroup parent) {
        BookGridTodayItem view = new BookGridTodayItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row fills the parent's width and is as
        // tall as its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    // region com.airbnb.epoxy.EpoxyModel#getSpanSize
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Every position takes the whole row. With a spanCount of 3, the item occupies all 3
        // columns.
        return spanCount;
    }
    // endregion

    // region com.airbnb.epoxy.EpoxyModel#addTo
    @Override
    public void addTo(EpoxyController controller) {
        // The required checks run only after the model has been handed to the controller, so a
        // missing value throws after the add has already been attempted.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Flag indices map to setters: 2 is book, 3 is sensorData and 1 is bookDetailTodayBook.
        // This class never sets index 0, and realPos and the listeners are optional.
        if (!requiredFlags.get(2)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!requiredFlags.get(3)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
        if (!requiredFlags.get(1)) {
            throw new IllegalStateException("A value is required for bookDetailTodayBook");
        }

    }
    // endregion

    // region com.airbnb.epoxy.EpoxyModel#getViewType
    @Override
    public int getViewType() {
        return 0;
    }
    // endregion

    public final BitSet requiredFlags = new BitSet(7);

    @Override
    public void handlePostBind(BookGridTodayItem object, int position) {
        // Throws if any field changed while the view was being bound. afterPropsSet runs only
        // after every property has been pushed.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.afterPropsSet();
    }

    @Override
    public int getDefaultLayout() {
        // Views come only from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BookGridTodayItem object) {
        // The view receives the new visibility state before the base class handles it.
        object.onVisibilityStateChanged(visibilityState);
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public BookGridTodayItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel<BookGridTodayItem> reset() {
        // With the flags cleared, a reset model must have book, sensorData and bookDetailTodayBook
        // set again before addTo accepts it.
        requiredFlags.clear();
        realPos = 0;
        bookDetailTodayBook = null;
        book = null;
        sensorData = null;
        visibleChangeListener = null;
        fullVisibleChangeListener = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, BookGridTodayItem object, int i) {
        // Throws if a setter ran between adding the model and binding it at adapter position i.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void bind(BookGridTodayItem object) {
        // Binding with no previous model pushes every field and callback to the view, null
        // callbacks included.
        object.setVisibleChangeListener(visibleChangeListener);
        object.setFullVisibleChangeListener(fullVisibleChangeListener);
        object.book = book;
        object.sensorData = sensorData;
        object.setListener(listener);
        object.bookDetailTodayBook = bookDetailTodayBook;
    }

    @Override
    public void bind(final BookGridTodayItem object, EpoxyModel<?> previousModel) {
        // A previous model of another type offers nothing to compare against, so everything is
        // pushed as in bind(object).
        if (!(previousModel instanceof BookGridTodayItemModel)) {
            object.setVisibleChangeListener(visibleChangeListener);
            object.setFullVisibleChangeListener(fullVisibleChangeListener);
            object.book = book;
            object.sensorData = sensorData;
            object.setListener(listener);
            object.bookDetailTodayBook = bookDetailTodayBook;
            return;
        }
        BookGridTodayItemModel that = (BookGridTodayItemModel) previousModel;
        // Callbacks are re-set only when they switch between null and non-null. The data fields
        // are compared with equals, so a new but equal book object leaves the view holding the old
        // reference.
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            object.setVisibleChangeListener(visibleChangeListener);
        }
        if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
            object.setFullVisibleChangeListener(fullVisibleChangeListener);
        }
        if (book != null ? !book.equals(that.book) : that.book != null) {
            object.book = book;
        }
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
            object.sensorData = sensorData;
        }
        if ((listener == null) != (that.listener == null)) {
            object.setListener(listener);
        }
        if (bookDetailTodayBook != null ? !bookDetailTodayBook.equals(that.bookDetailTodayBook) : that.bookDetailTodayBook != null) {
            object.bookDetailTodayBook = bookDetailTodayBook;
        }
    }

    @Override
    public EpoxyModel<BookGridTodayItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<BookGridTodayItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<BookGridTodayItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public BookGridTodayItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BookGridTodayItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BookGridTodayItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BookGridTodayItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BookGridTodayItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BookGridTodayItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel<BookGridTodayItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, BookGridTodayItem object) {
        // Book values are read here but not used further.
        String name = object.getBook().name;
        int id = object.getBook().bookId;
        System.identityHashCode(object);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void unbind(BookGridTodayItem object) {
        super.unbind(object);
        // Only the three callbacks are dropped here. book, sensorData and bookDetailTodayBook stay
        // on the recycled view until the next bind overwrites them.
        object.setVisibleChangeListener(null);
        object.setFullVisibleChangeListener(null);
        object.setListener(null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BookGridTodayItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BookGridTodayItemModel that = (BookGridTodayItemModel) o;
        // realPos counts here even though bind never uses it. The callbacks count only by
        // nullness, which matches the diffing bind.
        if (realPos != that.realPos) {
            return false;
        }
        if (bookDetailTodayBook != null ? !bookDetailTodayBook.equals(that.bookDetailTodayBook) : that.bookDetailTodayBook != null) {
            return false;
        }
        if (book != null ? !book.equals(that.book) : that.book != null) {
            return false;
        }
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
            return false;
        }
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            return false;
        }
        if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
            return false;
        }
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, multiplying by 31 at each step in wrapping int
        // arithmetic. A set callback adds 1 and a null one adds 0, so two models that differ only
        // in whether listener is set end up exactly 1 apart.
        int result = (super.hashCode() * 28629151 + realPos) * 31;
        result = (result + (bookDetailTodayBook != null ? bookDetailTodayBook.hashCode() : 0)) * 31;
        result = (result + (book != null ? book.hashCode() : 0)) * 31;
        result = (result + (sensorData != null ? sensorData.hashCode() : 0)) * 31;
        result = (result + (visibleChangeListener != null ? 1 : 0)) * 31;
        result = (result + (fullVisibleChangeListener != null ? 1 : 0)) * 31;
        return result + (listener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints only the data fields and leaves out the callbacks.
        return "BookGridTodayItemModel_{realPos_Int=" + realPos + ", bookDetailTodayBook_BookDetailTodayBook=" + bookDetailTodayBook
                + ", book_BookList=" + book + ", sensorData_ItemSensorData=" + sensorData + "}" + super.toString();
    }


    /**
     * onMutation runs before the field is written, so the base class can reject the change if the
     * model has already been added.
     */
    public BookGridTodayItemModel book(BookList book) {
        requiredFlags.set(2);
        onMutation();
        this.book = book;
        return this;
    }

    public BookGridTodayItemModel bookDetailTodayBook(BookDetailTodayBook bookDetailTodayBook) {
        requiredFlags.set(1);
        onMutation();
        this.bookDetailTodayBook = bookDetailTodayBook;
        return this;
    }

    public BookGridTodayItemModel sensorData(ItemSensorData sensorData) {
        requiredFlags.set(3);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    /**
     * No required flag is set, so realPos may stay at its default 0.
     */
    public BookGridTodayItemModel realPos(int realPos) {
        onMutation();
        this.realPos = realPos;
        return this;
    }

    /**
     * Optional. If it is never set, the field stays null and bind passes null to the view.
     */
    public BookGridTodayItemModel listener(kotlin.jvm.functions.Function3<? super BookList, ? super BookDetailTodayBook, ? super ItemSensorData, kotlin.Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public BookGridTodayItemModel visibleChangeListener(kotlin.jvm.functions.Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    public BookGridTodayItemModel fullVisibleChangeListener(kotlin.jvm.functions.Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> fullVisibleChangeListener) {
        onMutation();
        this.fullVisibleChangeListener = fullVisibleChangeListener;
        return this;
    }
}
