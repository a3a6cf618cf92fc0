/*
 * Describes one full-width search result row for an Epoxy list. A caller fills in the book, sensor
 * data, position and two callbacks through the chained setters, then adds the model to a
 * controller, which rejects it unless book and sensor data were set. When bound, the model copies
 * its fields onto a SearchResultItem view built in code and then has the view bind itself. On
 * unbind it removes the callbacks and clears the view's items. Equality and hashing cover the
 * position, book and sensor data, and only whether each callback is present, so they decide when a
 * row counts as changed and what a partial rebind pushes again.
 */
package com.evbetor.app.ui.search;

import kotlin.Unit;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.evbetor.app.ui.home.ItemSensorData;

import java.util.BitSet;

import kotlin.jvm.functions.Function2;
import app.bookstore.model.SearchBook;

public final class SearchResultItemModel
        extends EpoxyModel
        implements GeneratedModel {
    /**
     * Bits 1 and 2 record that setBook and setSensorData have been called; addTo checks them and
     * reset clears them, while bits 0, 3 and 4 are never set in this class.
     */
    public final BitSet requiredFields = new BitSet(5);
    /**
     * Copied onto the view's position field; it has no required bit, so it stays 0 unless position
     * or setRealPos is called.
     */
    int realPos = 0;
    SearchBook book;
    ItemSensorData sensorData;
    /**
     * Both callbacks count in equals and hashCode only by whether they are null, so swapping one
     * non-null callback for another does not make the model differ.
     */
    public Function2<SearchBook, Integer, Unit> listener = null;
    public Function2<Boolean, ItemSensorData, Unit> visibleChangeListener = null;

    public final SearchResultItemModel withId(String id) {
        super.id(id);
        return this;
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        // The required-field checks run after the model has been added, so a missing value throws
        // from this call; with neither value set, the book message wins because it is checked
        // first.
        super.addTo(epoxyController);
        this.addWithDebugValidation(epoxyController);
        BitSet bitSet = this.requiredFields;
        if (!bitSet.get(1)) throw new IllegalStateException("A value is required for book");
        if (!bitSet.get(2)) throw new IllegalStateException("A value is required for sensorData");
    }

    @Override
    public final void bind(Object object) {
        // Full bind pushes every field onto the view; the view's own bind runs later in
        // handlePostBind, once these values are in place.
        SearchResultItem searchResultItem = (SearchResultItem) object;
        searchResultItem.setVisibleChangeListener(this.visibleChangeListener);
        searchResultItem.book = this.book;
        searchResultItem.sensorData = this.sensorData;
        searchResultItem.setListener(this.listener);
        searchResultItem.position = this.realPos;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new SearchResultItem(parent.getContext());
        // -1 and -2 are the match-parent and wrap-content sizes, so the row fills the parent's
        // width and is as tall as its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof SearchResultItemModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        SearchResultItemModel searchResultItemModel = (SearchResultItemModel) object;
        if (this.realPos != searchResultItemModel.realPos) {
            return false;
        }
        SearchBook searchBook = this.book;
        if (searchBook != null) {
            if (!searchBook.equals(searchResultItemModel.book)) {
                return false;
            }
        } else if (searchResultItemModel.book != null) {
            return false;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData != null) {
            if (!itemSensorData.equals(searchResultItemModel.sensorData)) {
                return false;
            }
        } else if (searchResultItemModel.sensorData != null) {
            return false;
        }
        // Callbacks are compared by presence only, the same way hashCode treats them, so the two
        // methods agree.
        if ((this.listener == null) != (searchResultItemModel.listener == null)) {
            return false;
        }
        return (this.visibleChangeListener == null) == (searchResultItemModel.visibleChangeListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        // The view is built in buildView, so there is no layout resource; layout(int) refuses one
        // for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        SearchResultItem searchResultItem = (SearchResultItem) object;
        // Runs after the properties were copied: it first checks that the model was not mutated
        // during binding, then lets the view bind itself from the new book, sensor data and
        // position.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        searchResultItem.bind();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        // Checked before any property is copied, so edits made after addTo are caught here.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        int position = this.realPos;
        Object object = this.book;
        int bookHash = object != null ? object.hashCode() : 0;
        object = this.sensorData;
        int sensorDataHash = object != null ? object.hashCode() : 0;
        // Mixes the same fields that equals compares, with each callback adding 1 when set and 0
        // when null, so models that equals accepts get equal hashes.
        return ((((result * 28629151 + position) * 31 + bookHash) * 31 + sensorDataHash) * 31 + (this.listener != null ? 1 : 0)) * 31 + (this.visibleChangeListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(long l) {
        super.id(l);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        SearchResultItem searchResultItem = (SearchResultItem) object;
        // Logs the view's binding identity before the base class handles the visibility numbers.
        searchResultItem.logBindingIdentity();
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, searchResultItem);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object object) {
        SearchResultItem searchResultItem = (SearchResultItem) object;
        // Hands the raw visibility state to the view before the base class sees it.
        searchResultItem.onEvent(visibilityState);
        super.onVisibilityStateChanged(visibilityState, searchResultItem);
    }

    @Override
    public final EpoxyModel reset() {
        // The required bits are cleared too, so after reset the book and sensor data must be set
        // again before addTo accepts the model.
        this.requiredFields.clear();
        this.realPos = 0;
        this.book = null;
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
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public final String toString() {
        return "SearchResultItemModel_{realPos_Int=" + this.realPos + ", book_SearchBook=" + this.book + ", sensorData_ItemSensorData=" + this.sensorData + "}" + super.toString();
    }

    @Override
    public final void unbind(Object object) {
        SearchResultItem searchResultItem = (SearchResultItem) object;
        super.unbind(searchResultItem);
        // The view is given null callbacks and an empty item list before it is reused for another
        // row.
        searchResultItem.setListener(null);
        searchResultItem.setVisibleChangeListener(null);
        searchResultItem.items.clear();
    }

    @Override
    public final EpoxyModel id(Number... numbers) {
        super.id(numbers);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean visible) {
        super.show(visible);
        return this;
    }

    @Override
    public final EpoxyModel id(long l, long l2) {
        super.id(l, l2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence... charSequences) {
        super.id(charSequence, charSequences);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long l) {
        super.id(charSequence, l);
        return this;
    }

    // Rebinds only the properties that differ from the previously bound model.
    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        SearchResultItem searchResultItem = (SearchResultItem) object;
        // A previous model of another type gives nothing to compare with, so every property is
        // copied, as in the plain bind.
        if (!(previousModel instanceof SearchResultItemModel)) {
            searchResultItem.setVisibleChangeListener(this.visibleChangeListener);
            searchResultItem.book = this.book;
            searchResultItem.sensorData = this.sensorData;
            searchResultItem.setListener(this.listener);
            searchResultItem.position = this.realPos;
            return;
        }
        SearchResultItemModel previous = (SearchResultItemModel) previousModel;
        // Matches equals: the callback is pushed only when its presence changes, for example from
        // null to set.
        if ((this.visibleChangeListener == null) != (previous.visibleChangeListener == null)) {
            searchResultItem.setVisibleChangeListener(this.visibleChangeListener);
        }
        SearchBook searchBook = this.book;
        if (searchBook != null ? !searchBook.equals(previous.book) : previous.book != null) {
            searchResultItem.book = this.book;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData != null ? !itemSensorData.equals(previous.sensorData) : previous.sensorData != null) {
            searchResultItem.sensorData = this.sensorData;
        }
        if ((this.listener == null) != (previous.listener == null)) {
            searchResultItem.setListener(this.listener);
        }
        // Example: a previous realPos of 3 and a new realPos of 3 return without touching the
        // view, while a new realPos of 4 writes 4 to its position.
        if (this.realPos == previous.realPos) return;
        {
            searchResultItem.position = this.realPos;
            return;
        }
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count, so in a grid of 3 spans each row takes all 3.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    public SearchBook getBook() { return book; }
    /**
     * Setting the book marks bit 1 even when the value is null, and that bit is what addTo checks.
     */
    public void setBook(SearchBook value) { book = value; requiredFields.set(1); }
    public ItemSensorData getSensorData() { return sensorData; }
    public void setSensorData(ItemSensorData value) { sensorData = value; requiredFields.set(2); }
    public int getRealPos() { return realPos; }
    public void setRealPos(int value) { realPos = value; }
    public SearchResultItemModel book(SearchBook value) { setBook(value); return this; }
    public SearchResultItemModel sensorData(ItemSensorData value) { setSensorData(value); return this; }
    /**
     * Unlike book and sensorData, this leaves requiredFields untouched.
     */
    public SearchResultItemModel position(int value) { realPos = value; return this; }
    public SearchResultItemModel listener(Function2<SearchBook, Integer, Unit> value) { listener = value; return this; }
    public SearchResultItemModel visibleChangeListener(Function2<Boolean, ItemSensorData, Unit> value) { visibleChangeListener = value; return this; }
}
