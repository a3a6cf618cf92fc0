/*
 * Describes one full-width row for an audio search result. It holds a SearchBook, sensor data, a
 * position and two Kotlin callbacks. buildView creates an AudioSearchResultItem in code, bind
 * copies the values onto it, and handlePostBind then calls bindBook. Each setter calls onMutation
 * before writing, and the pre-bind and post-bind hooks check that nothing changed after the model
 * was added. Both book and sensorData must be set before addTo. equals, hashCode and the diffing
 * bind compare the data fields by value but the listeners only by whether they are null.
 */
package com.dalravik.app.search;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;

import java.util.BitSet;

import kotlin.jvm.functions.Function2;

import com.dalravik.app.home.ItemSensorData;
import app.bookstore.model.SearchBook;

public final class AudioSearchResultItemModel extends EpoxyModel<AudioSearchResultItem> implements GeneratedModel<AudioSearchResultItem> {

    /**
     * Bit 1 records that book was set and bit 2 that sensorData was set. No other bit is read, and
     * reset clears them all.
     */
    public final BitSet setFlags = new BitSet(5);
    /**
     * Position copied to the view's position field. It defaults to 0 and addTo does not require
     * it.
     */
    public int realPos_Int = 0;
    public SearchBook book;
    public ItemSensorData sensorData;
    public Function2 clickListener;
    public Function2 visibleChangeListener;

    public AudioSearchResultItemModel() {}

    public AudioSearchResultItemModel id(String key) {
        super.id(key);
        return this;
    }

    public AudioSearchResultItemModel book(SearchBook book) {
        // The flag records the call, not the value, so book(null) still passes the check in addTo.
        setFlags.set(1);
        // onMutation runs before the write so the base model can detect a change made after the
        // model was added to a controller.
        onMutation();
        this.book = book;
        return this;
    }

    public AudioSearchResultItemModel sensorData(ItemSensorData sensorData) {
        setFlags.set(2);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    /**
     * No flag is set here, so realPos stays optional.
     */
    public AudioSearchResultItemModel realPos(int realPos) {
        onMutation();
        this.realPos_Int = realPos;
        return this;
    }

    public AudioSearchResultItemModel listener(Function2<SearchBook, Integer, kotlin.Unit> listener) {
        onMutation();
        this.clickListener = listener;
        return this;
    }

    public AudioSearchResultItemModel visibleChangeListener(Function2<Boolean, ItemSensorData, kotlin.Unit> listener) {
        onMutation();
        this.visibleChangeListener = listener;
        return this;
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // The required fields are checked only after the model is added. book is tested first, so
        // if both are missing the error names book.
        addWithDebugValidation(modelCollector);
        if (!setFlags.get(1)) {
            throw new IllegalStateException("A value is required for book");
        } else if (!setFlags.get(2)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
    }

    @Override
    public int getDefaultLayout() {
        // The view comes from buildView rather than a layout resource, so asking for a layout is
        // an error; layout(int) below throws the same way.
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    @SuppressWarnings({"deprecation", "unchecked"})
    public View buildView(ViewGroup parent) {
        AudioSearchResultItem view = new AudioSearchResultItem(parent.getContext());
        // Full width with natural height, which matches getSpanSize filling every span.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(AudioSearchResultItem object) {
        // Full bind that assigns every field. bindBook is not called here; handlePostBind calls it
        // once binding is done.
        object.setVisibleChangeListener(visibleChangeListener);
        object.book = book;
        object.sensorData = sensorData;
        object.setListener(clickListener);
        object.position = realPos_Int;
    }

    @Override
    @SuppressWarnings({"deprecation", "unchecked"})
    public void bind(AudioSearchResultItem object, EpoxyModel previousModel) {
        // With no earlier model of this type there is nothing to diff against, so every field is
        // assigned as in the plain bind.
        if (!(previousModel instanceof AudioSearchResultItemModel)) {
            object.setVisibleChangeListener(visibleChangeListener);
            object.book = book;
            object.sensorData = sensorData;
            object.setListener(clickListener);
            object.position = realPos_Int;
            return;
        }

        AudioSearchResultItemModel that = (AudioSearchResultItemModel) previousModel;
        // A listener is reapplied only when its null-ness changes, the same test equals uses.
        // Swapping one non-null listener for another therefore leaves the view's listener as it
        // was.
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            object.setVisibleChangeListener(visibleChangeListener);
        }
        // book and sensorData use equals, so an equal but separate instance is not reassigned.
        if (book == null ? that.book != null : !book.equals(that.book)) {
            object.book = book;
        }
        if (sensorData == null ? that.sensorData != null : !sensorData.equals(that.sensorData)) {
            object.sensorData = sensorData;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            object.setListener(clickListener);
        }
        if (realPos_Int != that.realPos_Int) {
            object.position = realPos_Int;
        }
    }

    @Override
    @SuppressWarnings({"deprecation", "unchecked"})
    public void handlePreBind(EpoxyViewHolder holder, AudioSearchResultItem object, int position) {
        // Fails if any setter ran between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    @SuppressWarnings({"deprecation", "unchecked"})
    public void handlePostBind(AudioSearchResultItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // bindBook runs after bind has assigned book, sensorData and position, so it works with
        // the current values.
        object.bindBook();
    }

    @Override
    public void unbind(AudioSearchResultItem object) {
        super.unbind(object);
        // Clears both callbacks and the view's items list so a recycled view keeps nothing from
        // its previous row.
        object.setListener(null);
        object.setVisibleChangeListener(null);
        object.items.clear();
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, AudioSearchResultItem view) {
        // The view receives the visibility state before the base model handles it.
        view.dispatchEvent(visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AudioSearchResultItem view) {
        // The view's debugBinding runs on every visibility change before the base class is told.
        view.debugBinding();
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes the whole row in any grid; with 3 spans it returns 3.
        return totalSpanCount;
    }

    @Override
    public AudioSearchResultItemModel reset() {
        // Restores the defaults, flags included, so book and sensorData must be set again before
        // the next addTo.
        setFlags.clear();
        realPos_Int = 0;
        book = null;
        sensorData = null;
        clickListener = null;
        visibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public String toString() {
        // Listeners are left out; only the data fields and the base state are printed.
        return "AudioSearchResultItemModel_" + "{" +
                "realPos_Int=" + realPos_Int +
                ", book_SearchBook=" + book +
                ", sensorData_ItemSensorData=" + sensorData +
                "}" + super.toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // 28629151 is 31 to the fifth power.
        result = 28629151 * result + realPos_Int;
        result = 31 * result + (book != null ? book.hashCode() : 0);
        result = 31 * result + (sensorData != null ? sensorData.hashCode() : 0);
        // Listeners add 1 or 0 depending on whether they are set. This mirrors equals, so models
        // that are equal always hash the same.
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (visibleChangeListener != null ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioSearchResultItemModel)) return false;
        // The base comparison covers the shared model state before this class compares its own
        // fields.
        if (!super.equals(o)) return false;

        AudioSearchResultItemModel that = (AudioSearchResultItemModel) o;

        if (realPos_Int != that.realPos_Int) return false;
        if (book == null ? that.book != null : !book.equals(that.book)) return false;
        if (sensorData == null ? that.sensorData != null : !sensorData.equals(that.sensorData)) return false;
        if ((clickListener == null) != (that.clickListener == null)) return false;
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) return false;
        return true;
    }

    @Override
    public AudioSearchResultItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AudioSearchResultItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AudioSearchResultItemModel id(CharSequence key1) {
        super.id(key1);
        return this;
    }

    @Override
    public AudioSearchResultItemModel id(CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public AudioSearchResultItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AudioSearchResultItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AudioSearchResultItemModel layout(int layoutRes) {
        // Rejected for the same reason getDefaultLayout throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public AudioSearchResultItemModel spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public AudioSearchResultItemModel show() {
        super.show();
        return this;
    }

    @Override
    public AudioSearchResultItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AudioSearchResultItemModel hide() {
        super.hide();
        return this;
    }
}
