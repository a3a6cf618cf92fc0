/*
 * Describes one AudioLikeItem row as an Epoxy model. Builder setters record the book, sensor data,
 * position and two callbacks, and bind copies these into a view built in code. book and sensorData
 * must be set before the model is added to a controller; assignedFields bits 2 and 3 track this.
 * equals and hashCode compare callbacks only by whether they are null. Epoxy visibility state
 * codes are turned into calls of the item's visible and full-visible callbacks with its sensor
 * data.
 */
package com.dalravik.app.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.bookstore.model.Book2;

import com.dalravik.app.home.ItemSensorData;

import kotlin.jvm.functions.Function2;

public final class AudioLikeItemModel extends EpoxyModel implements GeneratedModel {
    public Book2 book;
    public ItemSensorData sensorData;
    /**
     * Bit 2 marks book as set and bit 3 marks sensorData; the shown setters touch no other bit,
     * and reset clears them all.
     */
    public final BitSet assignedFields = new BitSet(7);
    /**
     * Optional; it has no assignedFields bit and stays 0 unless realPos is called.
     */
    public int realPos = 0;
    /**
     * Click callback; item_listener types it as taking the book and the sensor data.
     */
    public Function2 listener = null;
    /**
     * Visibility callback; visible_listener types it as taking a Boolean and the sensor data.
     */
    public Function2 visibleListener = null;

    /**
     * Returns this typed model so builder calls can keep chaining AudioLikeItemModel setters.
     */
    public final AudioLikeItemModel withStringId(String str) {
        super.id(str);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Only the bits are tested, so book(null) passes the check; only a setter that was never
        // called fails, throwing IllegalStateException.
        BitSet bitSet = this.assignedFields;
        if (!bitSet.get(2)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!bitSet.get(3)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
    }

    /**
     * Same as spanSizeOverride but typed, so chaining continues with this model's setters.
     */
    public final AudioLikeItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj) {
        AudioLikeItem audioLikeItem = (AudioLikeItem) obj;
        audioLikeItem.setVisibleChangeListener(this.visibleListener);
        audioLikeItem.setFullVisibleChangeListener(null);
        audioLikeItem.book = this.book;
        audioLikeItem.sensorData = this.sensorData;
        audioLikeItem.setListener(this.listener);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        AudioLikeItem audioLikeItem = new AudioLikeItem(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height for the programmatically built
        // row.
        audioLikeItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return audioLikeItem;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AudioLikeItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AudioLikeItemModel audioLikeItemModel = (AudioLikeItemModel) obj;
        audioLikeItemModel.getClass();
        if (this.realPos != audioLikeItemModel.realPos) {
            return false;
        }
        Book2 book2 = this.book;
        if (book2 == null ? audioLikeItemModel.book != null : !book2.equals(audioLikeItemModel.book)) {
            return false;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData == null ? audioLikeItemModel.sensorData != null : !itemSensorData.equals(audioLikeItemModel.sensorData)) {
            return false;
        }
        if ((this.listener == null) != (audioLikeItemModel.listener == null)) {
            return false;
        }
        if ((this.visibleListener == null) != (audioLikeItemModel.visibleListener == null)) {
            return false;
        }
        return true;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        // Views come only from buildView, so asking for a layout resource always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(Object obj, int i) {
        AudioLikeItem audioLikeItem = (AudioLikeItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        audioLikeItem.bindData();
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        AudioLikeItem audioLikeItem = (AudioLikeItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        int bookHash;
        int fieldHash;
        int base = super.hashCode() * 887503681;
        int withPos = (base + this.realPos) * 31;
        Book2 book2 = this.book;
        int visibleHash = 0;
        if (book2 != null) {
            bookHash = book2.hashCode();
        } else {
            bookHash = 0;
        }
        int withBook = (withPos + bookHash) * 31;
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData != null) {
            fieldHash = itemSensorData.hashCode();
        } else {
            fieldHash = 0;
        }
        int withSensor = (withBook + fieldHash) * 31;
        Function2 currentListener = this.listener;
        if (currentListener != null) {
            fieldHash = 1;
        } else {
            fieldHash = 0;
        }
        int withListener = (withSensor + fieldHash) * 31;
        Function2 currentVisibleListener = this.visibleListener;
        if (currentVisibleListener != null) {
            visibleHash = 1;
        }
        return ((withListener + visibleHash) * 31) + 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel layout(int i) {
        // Layout resources are rejected for the same reason as getDefaultLayout.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        AudioLikeItem audioLikeItem = (AudioLikeItem) obj;
        String title = audioLikeItem.getBook().title;
        int bookId = audioLikeItem.getBook().id;
        System.identityHashCode(audioLikeItem);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, audioLikeItem);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityStateChanged(int i, Object obj) {
        AudioLikeItem audioLikeItem = (AudioLikeItem) obj;
        if (i == 0) {
            String title = audioLikeItem.getBook().title;
            int bookId = audioLikeItem.getBook().id;
        } else if (i == 1) {
            String title = audioLikeItem.getBook().title;
            int bookId = audioLikeItem.getBook().id;
        } else if (i == 2) {
            String title = audioLikeItem.getBook().title;
            int bookId = audioLikeItem.getBook().id;
        } else if (i == 3) {
            // bind sets this callback to null, so it fires only if something sets it on the view
            // after binding.
            Function2 fullListener = audioLikeItem.getFullVisibleChangeListener();
            if (fullListener != null) {
                fullListener.invoke(Boolean.FALSE, audioLikeItem.getSensorData());
            }
            String title = audioLikeItem.getBook().title;
            int bookId = audioLikeItem.getBook().id;
        } else if (i == 4) {
            Function2 fullListener = audioLikeItem.getFullVisibleChangeListener();
            if (fullListener != null) {
                fullListener.invoke(Boolean.TRUE, audioLikeItem.getSensorData());
            }
            String title = audioLikeItem.getBook().title;
            int bookId = audioLikeItem.getBook().id;
        } else if (i == 5) {
            Function2 partialListener = audioLikeItem.getVisibleChangeListener();
            if (partialListener != null) {
                partialListener.invoke(Boolean.TRUE, audioLikeItem.getSensorData());
            }
            String title = audioLikeItem.getBook().title;
            int bookId = audioLikeItem.getBook().id;
        } else if (i == 6) {
            Function2 partialListener = audioLikeItem.getVisibleChangeListener();
            if (partialListener != null) {
                partialListener.invoke(Boolean.FALSE, audioLikeItem.getSensorData());
            }
            String title = audioLikeItem.getBook().title;
            int bookId = audioLikeItem.getBook().id;
        } else {
            audioLikeItem.getClass();
        }
        super.onVisibilityStateChanged(i, audioLikeItem);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel reset() {
        this.assignedFields.clear();
        this.realPos = 0;
        this.book = null;
        this.sensorData = null;
        this.listener = null;
        this.visibleListener = null;
        super.reset();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AudioLikeItemModel_{isLast_Boolean=");
        sb.append(false);
        sb.append(", realPos_");
        sb.append("Int=");
        sb.append(this.realPos);
        sb.append(", book_");
        sb.append("Book=");
        sb.append(this.book);
        sb.append(", sensorData_");
        sb.append("ItemSensorData=");
        sb.append(this.sensorData);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(Object obj) {
        AudioLikeItem audioLikeItem = (AudioLikeItem) obj;
        super.unbind(audioLikeItem);
        audioLikeItem.setListener(null);
        audioLikeItem.setVisibleChangeListener(null);
        audioLikeItem.setFullVisibleChangeListener(null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel show(boolean visible) {
        super.show(visible);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        boolean hasNoListener;
        AudioLikeItem audioLikeItem = (AudioLikeItem) obj;
        if (!(previouslyBoundModel instanceof AudioLikeItemModel)) {
            audioLikeItem.setVisibleChangeListener(this.visibleListener);
            audioLikeItem.setFullVisibleChangeListener(null);
            audioLikeItem.book = this.book;
            audioLikeItem.sensorData = this.sensorData;
            audioLikeItem.setListener(this.listener);
            return;
        }
        AudioLikeItemModel audioLikeItemModel = (AudioLikeItemModel) previouslyBoundModel;
        Function2 newVisibleListener = this.visibleListener;
        // Listeners count as changed only when their null-ness flips, matching equals; a new
        // non-null lambda replacing an old non-null one is not installed here.
        if ((newVisibleListener == null) != (audioLikeItemModel.visibleListener == null)) {
            audioLikeItem.setVisibleChangeListener(newVisibleListener);
        }
        // Book, and sensor data below it, are compared null-safely with equals and written to the
        // view only when they differ.
        Book2 book2 = this.book;
        if (book2 != null) {
            if (!book2.equals(audioLikeItemModel.book)) {
                audioLikeItem.book = this.book;
            }
        } else {
            if (audioLikeItemModel.book != null) {
                audioLikeItem.book = this.book;
            }
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData != null) {
            if (!itemSensorData.equals(audioLikeItemModel.sensorData)) {
                audioLikeItem.sensorData = this.sensorData;
            }
        } else {
            if (audioLikeItemModel.sensorData != null) {
                audioLikeItem.sensorData = this.sensorData;
            }
        }
        Function2 newListener = this.listener;
        if (newListener == null) {
            hasNoListener = true;
        } else {
            hasNoListener = false;
        }
        if (hasNoListener != (audioLikeItemModel.listener == null)) {
            audioLikeItem.setListener(newListener);
        }
        if (this.realPos != audioLikeItemModel.realPos) {
            audioLikeItem.getClass();
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(CharSequence charSequence, CharSequence[] otherKeys) {
        super.id(charSequence, otherKeys);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }

    /**
     * Sets bit 2 for addTo's check; onMutation runs before the write so Epoxy can reject changes
     * made after the model was added.
     */
    public final AudioLikeItemModel book(app.bookstore.model.Book2 value) {
        assignedFields.set(2);
        onMutation();
        this.book = value;
        return this;
    }

    public final AudioLikeItemModel sensorData(com.dalravik.app.home.ItemSensorData value) {
        // Bit 3 satisfies the sensorData requirement in addTo.
        assignedFields.set(3);
        onMutation();
        this.sensorData = value;
        return this;
    }

    public final AudioLikeItemModel realPos(int value) {
        onMutation();
        this.realPos = value;
        return this;
    }

    public final AudioLikeItemModel item_listener(kotlin.jvm.functions.Function2<app.bookstore.model.Book2, com.dalravik.app.home.ItemSensorData, kotlin.Unit> value) {
        onMutation();
        this.listener = value;
        return this;
    }

    public final AudioLikeItemModel visible_listener(kotlin.jvm.functions.Function2<Boolean, com.dalravik.app.home.ItemSensorData, kotlin.Unit> value) {
        onMutation();
        this.visibleListener = value;
        return this;
    }
}
