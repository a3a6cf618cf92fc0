/*
 * Describes one full-width list row for a BookLikeListItem view that is built in code, and drives
 * that view from a book, its sensor data and two optional callbacks. Callers fill the fields
 * through the setters. The book and sensor data setters record themselves in assignedFields, and
 * addTo refuses the model if either is missing. On bind the values are copied onto the view,
 * either all at once or only the ones that differ from the previous model, and afterPropsSet then
 * runs on the view. The visibility callbacks turn some Epoxy visibility states into calls on the
 * view's listeners, and unbind clears those listeners. Once the model has been added to a
 * controller it must not be changed.
 */
package com.evbetor.app.ui.home.epoxy_models;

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
 * Model for {@link BookLikeListItem}.
 */
public final class BookLikeListItemModel
        extends EpoxyModel<BookLikeListItem>
        implements GeneratedModel<BookLikeListItem> {

    /**
     * Records which required setters have run. setBook sets bit 2 and setSensorData sets bit 3,
     * and addTo rejects the model if either bit is clear. reset clears every bit.
     */
    public final BitSet assignedFields = new BitSet(7);
    /**
     * realPos is part of equals, hashCode and toString, so changing it makes the model differ when
     * lists are diffed. Neither bind method writes it to the view.
     */
    int realPos_Int = 0;
    Book2 book_Book;
    ItemSensorData sensorData_ItemSensorData;
    /**
     * Both listeners are compared only by whether they are null, in equals, hashCode and the
     * partial bind. Replacing one non-null lambda with another therefore leaves the model equal,
     * and the view keeps the old lambda until a full bind runs.
     */
    public Function2<Book2, ItemSensorData, Unit> listener_Function2 = null;
    public Function2<Boolean, ItemSensorData, Unit> visibleChangeListener_Function2 = null;

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void handlePreBind(final EpoxyViewHolder controller, final BookLikeListItem object, final int position) {
        // Runs before bind. Epoxy's check throws with this message if the model's state no longer
        // matches what it was when added to the controller, so setters must not be called after
        // addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void handlePostBind(final BookLikeListItem object, final int position) {
        // This also runs after bind, so an in-place change made during binding is caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // afterPropsSet is called last, after either bind method, so the view sees the book, the
        // sensor data and the listeners together.
        object.afterPropsSet();
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, final int visibleHeight, final int visibleWidth, final BookLikeListItem object) {
        // Dereferences the view's book, so the view must hold a non-null book whenever visibility
        // is reported. The values read here are not passed anywhere.
        final String id_String = object.getBook().name;
        final int position_Int = object.getBook().id;

        System.identityHashCode(object);

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    // Forwards visibility state changes to the item's listeners.
    @Override
    public void onVisibilityStateChanged(final int visibilityState, final BookLikeListItem object) {
        String id_String = "";
        int position_Int = 0;
        // Only states 3 to 6 reach a listener. State 3 sends false and state 4 sends true to the
        // view's full-visible listener; state 5 sends true and state 6 sends false to its visible
        // listener. A call is skipped when that listener is null, and every case from 0 to 6 reads
        // the book first. Because bind sets the full-visible listener to null, states 3 and 4 fire
        // only if the view's listener was set by other means.
        switch (visibilityState) {
            case 0: {
                id_String = object.getBook().name;
                position_Int = object.getBook().id;
            }
            break;
            case 1: {
                id_String = object.getBook().name;
                position_Int = object.getBook().id;
            }
            break;
            case 2: {
                id_String = object.getBook().name;
                position_Int = object.getBook().id;
            }
            break;
            case 3: {
                if (object.fullVisibleChangeListener != null) {
                    object.fullVisibleChangeListener.invoke(Boolean.FALSE, object.getSensorData());
                }
                id_String = object.getBook().name;
                position_Int = object.getBook().id;
            }
            break;
            case 4: {
                if (object.fullVisibleChangeListener != null) {
                    object.fullVisibleChangeListener.invoke(Boolean.TRUE, object.getSensorData());
                }
                id_String = object.getBook().name;
                position_Int = object.getBook().id;
            }
            break;
            case 5: {
                if (object.visibleChangeListener != null) {
                    object.visibleChangeListener.invoke(Boolean.TRUE, object.getSensorData());
                }
                id_String = object.getBook().name;
                position_Int = object.getBook().id;
            }
            break;
            case 6: {
                if (object.visibleChangeListener != null) {
                    object.visibleChangeListener.invoke(Boolean.FALSE, object.getSensorData());
                }
                id_String = object.getBook().name;
                position_Int = object.getBook().id;
            }
            break;
            default:
                object.getClass();
        }
        // The base class receives every state after the listener calls, including states outside 0
        // to 6.
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always takes the whole width of the grid: with 3 spans this returns 3.
        return totalSpanCount;
    }

    @Override
    public int getDefaultLayout() {
        // buildView creates the view in code, so there is no layout resource, and both this method
        // and layout(int) throw.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public BookLikeListItemModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public View buildView(ViewGroup parent) {
        BookLikeListItem v = new BookLikeListItem(parent.getContext());
        // The view fills the parent's width and takes the height of its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void bind(BookLikeListItem object) {
        // A full bind copies every field onto the view. The full-visible listener is set to null
        // because this model has no value for it.
        object.setVisibleChangeListener(visibleChangeListener_Function2);
        object.setFullVisibleChangeListener(null);
        object.book = book_Book;
        object.sensorData = sensorData_ItemSensorData;
        object.setListener(listener_Function2);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(BookLikeListItem object, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare with, so every field is bound
        // again.
        if (!(previousModel instanceof BookLikeListItemModel)) {
            bind(object);
            return;
        }

        BookLikeListItemModel that = (BookLikeListItemModel) previousModel;
        // From here on, only values that differ from the previous model are reassigned: the book
        // and the sensor data by equals, the listeners only by nullness.
        if ((this.visibleChangeListener_Function2 == null) != (that.visibleChangeListener_Function2 == null)) {
            object.setVisibleChangeListener(visibleChangeListener_Function2);
        }
        if ((book_Book != null ? !book_Book.equals(that.book_Book) : that.book_Book != null)) {
            object.book = book_Book;
        }
        if ((sensorData_ItemSensorData != null ? !sensorData_ItemSensorData.equals(that.sensorData_ItemSensorData) : that.sensorData_ItemSensorData != null)) {
            object.sensorData = sensorData_ItemSensorData;
        }
        if ((listener_Function2 == null) != (that.listener_Function2 == null)) {
            object.setListener(listener_Function2);
        }
        if (realPos_Int != that.realPos_Int) {
            object.getClass();
        }
    }

    @Override
    public void unbind(BookLikeListItem object) {
        // Clears all three listeners so a recycled view cannot call back into this model's
        // lambdas.
        super.unbind(object);
        object.setListener(null);
        object.setVisibleChangeListener(null);
        object.setFullVisibleChangeListener(null);

    }

    public BookLikeListItemModel withId(String id) {
        super.id(id);
        return this;
    }

    public BookLikeListItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public BookLikeListItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The required fields are checked after the model is added. A missing book is reported
        // before missing sensor data. setBook(null) still sets bit 2, so a null book passes this
        // check.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedFields.get(2)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!assignedFields.get(3)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
    }

    @Override
    public BookLikeListItemModel reset() {
        // Clears the required bits as well as the values, so book and sensor data must be set
        // again before the next addTo.
        assignedFields.clear();
        realPos_Int = 0;
        book_Book = null;
        sensorData_ItemSensorData = null;
        listener_Function2 = null;
        visibleChangeListener_Function2 = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BookLikeListItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BookLikeListItemModel that = (BookLikeListItemModel) o;
        if (realPos_Int != that.realPos_Int) {
            return false;
        }
        if ((book_Book != null ? !book_Book.equals(that.book_Book) : that.book_Book != null)) {
            return false;
        }
        if ((sensorData_ItemSensorData != null ? !sensorData_ItemSensorData.equals(that.sensorData_ItemSensorData) : that.sensorData_ItemSensorData != null)) {
            return false;
        }
        if ((listener_Function2 == null) != (that.listener_Function2 == null)) {
            return false;
        }
        return (visibleChangeListener_Function2 == null) == (that.visibleChangeListener_Function2 == null);
    }

    @Override
    public int hashCode() {
        // Each listener contributes only 1 or 0. For example, with a null book, null sensor data
        // and no listeners, the result is (super.hashCode() * 887503681 + realPos) * 31^5,
        // wrapping on int overflow.
        int result = (super.hashCode() * 887503681 + realPos_Int) * 31;
        result = (result + (book_Book != null ? book_Book.hashCode() : 0)) * 31;
        result = (result + (sensorData_ItemSensorData != null ? sensorData_ItemSensorData.hashCode() : 0)) * 31
                + (listener_Function2 != null ? 1 : 0);
        result = result * 31 + (visibleChangeListener_Function2 != null ? 1 : 0);
        return result * 31;
    }

    @Override
    public String toString() {
        return "BookLikeListItemModel_{" +
                "isLast_Boolean=false" +
                ", realPos_Int=" + realPos_Int +
                ", book_Book=" + book_Book +
                ", sensorData_ItemSensorData=" + sensorData_ItemSensorData +
                "}" + super.toString();
    }

    @Override
    public BookLikeListItemModel id(CharSequence p0) {
        // Every id, show and hide override delegates to the base class and returns this, so calls
        // can be chained with the setters.
        super.id(p0);
        return this;
    }

    @Override
    public BookLikeListItemModel id(CharSequence p0, CharSequence[] p1) {
        super.id(p0, p1);
        return this;
    }

    @Override
    public BookLikeListItemModel id(CharSequence p0, long p1) {
        super.id(p0, p1);
        return this;
    }

    @Override
    public BookLikeListItemModel id(long p0) {
        super.id(p0);
        return this;
    }

    @Override
    public BookLikeListItemModel id(long p0, long p1) {
        super.id(p0, p1);
        return this;
    }

    @Override
    public BookLikeListItemModel id(Number[] p0) {
        super.id(p0);
        return this;
    }

    @Override
    public BookLikeListItemModel show() {
        super.show();
        return this;
    }

    @Override
    public BookLikeListItemModel show(boolean p0) {
        super.show(p0);
        return this;
    }

    @Override
    public BookLikeListItemModel hide() {
        super.hide();
        return this;
    }

    public int getRealPos() { return realPos_Int; }
    public void setRealPos(int value) { realPos_Int = value; }
    public Book2 getBook() { return book_Book; }
    /**
     * The book and sensor data setters mark their required bit even for a null value. setRealPos
     * marks no bit, so realPos is optional and stays 0 unless set.
     */
    public void setBook(Book2 value) { book_Book = value; assignedFields.set(2); }
    public ItemSensorData getSensorData() { return sensorData_ItemSensorData; }
    public void setSensorData(ItemSensorData value) { sensorData_ItemSensorData = value; assignedFields.set(3); }
    /**
     * The listener setters return this for chaining and mark no required bit, so a model without
     * listeners is still accepted by addTo.
     */
    public BookLikeListItemModel listener(Function2<Book2, ItemSensorData, Unit> value) { listener_Function2 = value; return this; }
    public BookLikeListItemModel visibleChangeListener(Function2<Boolean, ItemSensorData, Unit> value) { visibleChangeListener_Function2 = value; return this; }
}
