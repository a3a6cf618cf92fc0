/*
 * Describes one full-width list row for a BookListLiteItem view that is built in code. It carries
 * a book, a position id, an action title, sensor data, a four-argument click listener and two
 * visibility listeners. The setters store values and record the four required ones in
 * assignedFields, which addTo checks. bindTo copies everything onto the view, and the two-argument
 * bind copies only what differs from the previous model. afterPropsSet runs on the view after
 * either bind. Visibility states are turned into true or false calls on the view's listeners, and
 * unbind detaches all three listeners. The model must not change once it has been added to a
 * controller.
 */
package com.evbetor.app.ui.home.epoxy_models;

import kotlin.jvm.functions.Function4;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.bookstore.model.Book2;
import com.evbetor.app.ui.home.ItemSensorData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Model for {@link BookListLiteItem}.
 */
public final class BookListLiteItemModel extends EpoxyModel<BookListLiteItem> implements GeneratedModel<BookListLiteItem> {

    /**
     * Bits 2 to 5 track book, posId, titleAction and sensorData, and addTo requires all four.
     * isLast and realPos have no bit and are optional.
     */
    public final BitSet assignedFields = new BitSet(9);
    /**
     * isLast and realPos are part of equals, hashCode and toString but are never written to the
     * view, so changing either only affects diffing.
     */
    boolean isLast_Boolean = false;
    int realPos_Int = 0;
    Book2 book_Book;
    String posId_String;
    String titleAction_String;
    ItemSensorData sensorData_ItemSensorData;
    public Function2<Boolean, ItemSensorData, Unit> visibleChangeListener_Function2 = null;
    public Function2<Boolean, ItemSensorData, Unit> fullVisibleChangeListener_Function2 = null;
    /**
     * Like the two visibility listeners, this listener counts only by nullness in equals, hashCode
     * and the partial bind. A new non-null lambda does not replace an old non-null one on a bound
     * view unless a full bind runs.
     */
    public Function4<Book2, String, String, ItemSensorData, Unit> listener_ItemListener = null;

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void handlePreBind(final EpoxyViewHolder controller, final BookListLiteItem object, final int position) {
        // Epoxy throws with this message if the model's state differs from its state when added,
        // so fields must not change after addTo.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void handlePostBind(final BookListLiteItem object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called after every bind path, so the view can act on the complete set of properties at
        // once.
        object.afterPropsSet();
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
            final int visibleHeight, final int visibleWidth, final BookListLiteItem object) {
        // Dereferences the view's book, so a null book on the view fails here. The values read are
        // not used further.
        final String id_String =  object.getBook().name;
        final int position_Int =  object.getBook().id;

        System.identityHashCode(object);

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    // Forwards visibility state changes to the item's listeners.
    @Override public void onVisibilityStateChanged(final int visibilityState, final BookListLiteItem object) {
        String id_String="";
        int position_Int = 0 ;
        // Only states 3 to 6 notify a listener. States 3 and 4 send false and true to the
        // full-visible listener, and states 5 and 6 send true and false to the visible listener.
        // Each call is skipped when the listener is null. This model binds its own full-visible
        // listener, so states 3 and 4 can reach it.
        switch(visibilityState) {
            case 0: {
                id_String =  object.getBook().name;
                position_Int =  object.getBook().id;
                break;
            }
            case 1: {
                id_String =  object.getBook().name;
                position_Int =  object.getBook().id;
                break;
            }
            case 2: {
                id_String =  object.getBook().name;
                position_Int =  object.getBook().id;
                break;
            }
            case 3: {
                if (object.fullVisibleChangeListener != null) {
                    object.fullVisibleChangeListener.invoke(Boolean.FALSE, object.getSensorData());
                }
                id_String =  object.getBook().name;
                position_Int =  object.getBook().id;
                break;
            }
            case 4: {
                if (object.fullVisibleChangeListener != null) {
                    object.fullVisibleChangeListener.invoke(Boolean.TRUE, object.getSensorData());
                }
                id_String =  object.getBook().name;
                position_Int =  object.getBook().id;
                break;
            }
            case 5: {
                if (object.visibleChangeListener != null) {
                    object.visibleChangeListener.invoke(Boolean.TRUE, object.getSensorData());
                }
                id_String =  object.getBook().name;
                position_Int =  object.getBook().id;
                break;
            }
            case 6: {
                if (object.visibleChangeListener != null) {
                    object.visibleChangeListener.invoke(Boolean.FALSE, object.getSensorData());
                }
                id_String =  object.getBook().name;
                position_Int =  object.getBook().id;
                break;
            }
            default:
                object.getClass();
        }
        // The base class receives every state after any listener call, including states outside 0
        // to 6.
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always spans the whole grid: for 4 spans it returns 4.
        return totalSpanCount;
    }

    @Override
    public int getDefaultLayout() {
        // buildView creates the view in code, so this method and layout(int) both throw instead of
        // returning a layout resource.
        throw new UnsupportedOperationException(
"Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public BookListLiteItemModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public View buildView(ViewGroup parent) {
        BookListLiteItem v = new BookListLiteItem(parent.getContext());
        // The view matches the parent's width and wraps its content's height.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void bind(BookListLiteItem object) {
        // A full bind has no previous model to compare with, so it always goes through bindTo and
        // every property is written.
        bindTo(object);
    }

    /**
     * Applies every bound property to the view.
     */
    public void bindTo(BookListLiteItem object) {
        // Writes all seven view properties. isLast and realPos are not among them.
        object.posId = posId_String;
        object.setVisibleChangeListener(visibleChangeListener_Function2);
        object.setFullVisibleChangeListener(fullVisibleChangeListener_Function2);
        object.titleAction = titleAction_String;
        object.book = book_Book;
        object.sensorData = sensorData_ItemSensorData;
        object.setListener(listener_ItemListener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(BookListLiteItem object, EpoxyModel previousModel) {
        // A previous model of another class cannot be compared field by field, so the full bindTo
        // runs.
        if (!(previousModel instanceof BookListLiteItemModel)) {
            bindTo(object);
            return;
        }

        BookListLiteItemModel that = (BookListLiteItemModel) previousModel;
        // Each following check writes a property only if it differs from the previous model.
        // Strings, the book and the sensor data are compared with null-safe equals, and the three
        // listeners only by nullness.
        if ((posId_String != null ? !posId_String.equals(that.posId_String) : that.posId_String != null)) {
            object.posId = posId_String;
        }
        if ((this.visibleChangeListener_Function2 == null) != (that.visibleChangeListener_Function2 == null)) {
            object.setVisibleChangeListener(visibleChangeListener_Function2);
        }
        if ((this.fullVisibleChangeListener_Function2 == null) != (that.fullVisibleChangeListener_Function2 == null)) {
            object.setFullVisibleChangeListener(fullVisibleChangeListener_Function2);
        }
        if (isLast_Boolean != that.isLast_Boolean) {
            object.getClass();
        }
        if ((titleAction_String != null ? !titleAction_String.equals(that.titleAction_String) : that.titleAction_String != null)) {
            object.titleAction = titleAction_String;
        }
        if ((book_Book != null ? !book_Book.equals(that.book_Book) : that.book_Book != null)) {
            object.book = book_Book;
        }
        if ((sensorData_ItemSensorData != null ? !sensorData_ItemSensorData.equals(that.sensorData_ItemSensorData) : that.sensorData_ItemSensorData != null)) {
            object.sensorData = sensorData_ItemSensorData;
        }
        if ((listener_ItemListener == null) != (that.listener_ItemListener == null)) {
            object.setListener(listener_ItemListener);
        }
        if (realPos_Int != that.realPos_Int) {
            object.getClass();
        }
    }

    @Override
    public void unbind(BookListLiteItem object) {
        // Detaches every listener so a recycled view does not call back into this model.
        super.unbind(object);
        object.setVisibleChangeListener(null);
        object.setFullVisibleChangeListener(null);
        object.setListener(null);

    }

    /**
     * withId and withSpanSizeOverride forward to the base class and return this, as do the id,
     * show and hide overrides below.
     */
    public BookListLiteItemModel withId(String id) {
        super.id(id);
        return this;
    }

    public BookListLiteItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public BookListLiteItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checks run in the order posId, titleAction, book, sensorData, so only the first missing
        // value is reported. For example, if only setBook was called, the error names posId. A
        // setter called with null still sets its bit and passes.
        if (!assignedFields.get(3)) {
            throw new IllegalStateException("A value is required for posId");
        }
        if (!assignedFields.get(4)) {
            throw new IllegalStateException("A value is required for titleAction");
        }
        if (!assignedFields.get(2)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!assignedFields.get(5)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
    }

    @Override
    public BookListLiteItemModel reset() {
        // Clears the required bits together with the values, so all four required setters must run
        // again before the next addTo.
        assignedFields.clear();
        isLast_Boolean = false;
        realPos_Int = 0;
        book_Book = null;
        posId_String = null;
        titleAction_String = null;
        sensorData_ItemSensorData = null;
        visibleChangeListener_Function2 = null;
        fullVisibleChangeListener_Function2 = null;
        listener_ItemListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BookListLiteItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // All scalar and reference fields are compared by value, and the three listeners only by
        // whether they are null.
        BookListLiteItemModel that = (BookListLiteItemModel) o;
        if (isLast_Boolean != that.isLast_Boolean) {
            return false;
        }
        if (realPos_Int != that.realPos_Int) {
            return false;
        }
        if ((book_Book != null ? !book_Book.equals(that.book_Book) : that.book_Book != null)) {
            return false;
        }
        if ((posId_String != null ? !posId_String.equals(that.posId_String) : that.posId_String != null)) {
            return false;
        }
        if ((titleAction_String != null ? !titleAction_String.equals(that.titleAction_String) : that.titleAction_String != null)) {
            return false;
        }
        if ((sensorData_ItemSensorData != null ? !sensorData_ItemSensorData.equals(that.sensorData_ItemSensorData) : that.sensorData_ItemSensorData != null)) {
            return false;
        }
        if ((visibleChangeListener_Function2 == null) != (that.visibleChangeListener_Function2 == null)) {
            return false;
        }
        if ((fullVisibleChangeListener_Function2 == null) != (that.fullVisibleChangeListener_Function2 == null)) {
            return false;
        }
        return (listener_ItemListener == null) == (that.listener_ItemListener == null);
    }

    @Override
    public int hashCode() {
        // Each listener adds only 1 or 0. For example, with isLast false, all references null and
        // no listeners, the result is super.hashCode() * 28629151 * 31^8 + realPos * 31^7,
        // wrapping on int overflow.
        int result = ((super.hashCode() * 28629151 + (isLast_Boolean ? 1 : 0)) * 31 + realPos_Int) * 31;
        result = (result + (book_Book != null ? book_Book.hashCode() : 0)) * 31;
        result = (result + (posId_String != null ? posId_String.hashCode() : 0)) * 31;
        result = (result + (titleAction_String != null ? titleAction_String.hashCode() : 0)) * 31;
        result = (result + (sensorData_ItemSensorData != null ? sensorData_ItemSensorData.hashCode() : 0)) * 31
                + (visibleChangeListener_Function2 != null ? 1 : 0);
        result = result * 31 + (fullVisibleChangeListener_Function2 != null ? 1 : 0);
        return result * 31 + (listener_ItemListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "BookListLiteItemModel_{"
                + "isLast_Boolean=" + isLast_Boolean
                + ", realPos_Int=" + realPos_Int
                + ", book_Book=" + book_Book
                + ", posId_String=" + posId_String
                + ", titleAction_String=" + titleAction_String
                + ", sensorData_ItemSensorData=" + sensorData_ItemSensorData
                + "}"
                + super.toString();
    }

    @Override
    public BookListLiteItemModel id(CharSequence p0) {
        super.id(p0);
        return this;
    }

    @Override
    public BookListLiteItemModel id(CharSequence p0, CharSequence[] p1) {
        super.id(p0, p1);
        return this;
    }

    @Override
    public BookListLiteItemModel id(CharSequence p0, long p1) {
        super.id(p0, p1);
        return this;
    }

    @Override
    public BookListLiteItemModel id(long p0) {
        super.id(p0);
        return this;
    }

    @Override
    public BookListLiteItemModel id(long p0, long p1) {
        super.id(p0, p1);
        return this;
    }

    @Override
    public BookListLiteItemModel id(Number[] p0) {
        super.id(p0);
        return this;
    }

    @Override
    public BookListLiteItemModel show() {
        super.show();
        return this;
    }

    @Override
    public BookListLiteItemModel show(boolean p0) {
        super.show(p0);
        return this;
    }

    @Override
    public BookListLiteItemModel hide() {
        super.hide();
        return this;
    }

    public boolean isLast() { return isLast_Boolean; }
    public void setLast(boolean value) { isLast_Boolean = value; }
    public int getRealPos() { return realPos_Int; }
    public void setRealPos(int value) { realPos_Int = value; }
    public Book2 getBook() { return book_Book; }
    /**
     * Each required setter marks its bit even for a null value. setLast and setRealPos mark none.
     */
    public void setBook(Book2 value) { book_Book = value; assignedFields.set(2); }
    public String getPosId() { return posId_String; }
    public void setPosId(String value) { posId_String = value; assignedFields.set(3); }
    public String getTitleAction() { return titleAction_String; }
    public void setTitleAction(String value) { titleAction_String = value; assignedFields.set(4); }
    public ItemSensorData getSensorData() { return sensorData_ItemSensorData; }
    public void setSensorData(ItemSensorData value) { sensorData_ItemSensorData = value; assignedFields.set(5); }
    /**
     * The listener setters return this for chaining and set no required bit, so listeners may be
     * left null.
     */
    public BookListLiteItemModel listener(Function4<Book2, String, String, ItemSensorData, Unit> value) { listener_ItemListener = value; return this; }
    public BookListLiteItemModel visibleChangeListener(Function2<Boolean, ItemSensorData, Unit> value) { visibleChangeListener_Function2 = value; return this; }
    public BookListLiteItemModel fullVisibleChangeListener(Function2<Boolean, ItemSensorData, Unit> value) { fullVisibleChangeListener_Function2 = value; return this; }
}
