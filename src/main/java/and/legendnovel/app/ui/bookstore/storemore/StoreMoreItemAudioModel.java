/*
 * Epoxy model for one StoreMoreItemAudio row whose view is built in code rather than inflated from
 * a layout. Callers chain the setters, of which book, recommend and sensorData are required, then
 * add the model to an EpoxyController, and addTo checks those three. On binding, the model copies
 * its data fields and listeners onto the view. It copies everything, or only what changed when the
 * previously bound model was of this class, and handlePostBind then has the view call bindBook.
 * equals and hashCode drive Epoxy's change detection, while unbind and reset clear state so views
 * and models can be reused.
 */
package and.legendnovel.app.ui.bookstore.storemore;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import android.view.View;
import android.view.ViewGroup;

import app.bookstore.model.Book2;
import app.bookstore.model.StoreRecommend;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.evbetor.app.ui.home.ItemSensorData;

import java.util.BitSet;

import kotlin.jvm.functions.Function2;


/**
 * Every typed setter at the end returns this concrete class, while the overridden id, show and
 * hide methods return the EpoxyModel type.
 */
public final class StoreMoreItemAudioModel extends EpoxyModel implements GeneratedModel {
    /**
     * The three data fields must be set through their setters before addTo and are compared by
     * value in equals, hashCode and the diff bind.
     */
    public Book2 book;
    public StoreRecommend recommend;
    public ItemSensorData sensorData;
    // Bits 1, 2 and 3 mark that book, recommend and sensorData have been set.
    public final BitSet requiredFields = new BitSet(7);
    /**
     * Defaults to 0; it counts in equals and hashCode, but neither bind method copies it to the
     * view.
     */
    public int realPos = 0;
    /**
     * The three listeners are optional and null by default; equality and the diff bind look only
     * at whether each one is null, not at which function it holds.
     */
    public Function2<Boolean, ItemSensorData, Unit> visibleChangeListener = null;
    public Function2<Boolean, ItemSensorData, Unit> fullVisibleChangeListener = null;
    public Function3<Book2, StoreRecommend, ItemSensorData, Unit> listener = null;

    /**
     * Registers the model with the controller, then checks the required fields.
     */
    @Override
    public final void addTo(EpoxyController vVar) {
        super.addTo(vVar);
        // Lets Epoxy record the model's state at add time, which the
        // validateStateHasNotChangedSinceAdded calls in handlePreBind and handlePostBind later
        // compare against.
        addWithDebugValidation(vVar);
        // The book, recommend and sensorData setters set bits 1, 2 and 3; adding the model without
        // one of them throws. Only the first missing field is named, checked in the order book,
        // sensorData, recommend.
        BitSet bitSet = this.requiredFields;
        if (!bitSet.get(1)) {
            throw new IllegalStateException("A value is required for book");
        } else if (!bitSet.get(3)) {
            throw new IllegalStateException("A value is required for sensorData");
        } else if (!bitSet.get(2)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    /**
     * Full bind, used when there is no previous model to diff against: copies every field except
     * realPos onto the view, which must be the StoreMoreItemAudio made by buildView; rendering
     * waits for handlePostBind.
     */
    @Override
    public final void bind(Object obj) {
        StoreMoreItemAudio storeMoreItemAudio = (StoreMoreItemAudio) obj;
        storeMoreItemAudio.setVisibleChangeListener(this.visibleChangeListener);
        storeMoreItemAudio.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        storeMoreItemAudio.book = this.book;
        storeMoreItemAudio.sensorData = this.sensorData;
        storeMoreItemAudio.setListener(this.listener);
        storeMoreItemAudio.recommend = this.recommend;
    }

    /**
     * Creates the view from the parent's context with width MATCH_PARENT (-1) and height
     * WRAP_CONTENT (-2).
     */
    @Override
    public final View buildView(ViewGroup viewGroup) {
        StoreMoreItemAudio storeMoreItemAudio = new StoreMoreItemAudio(viewGroup.getContext());
        storeMoreItemAudio.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return storeMoreItemAudio;
    }

    /**
     * Models are equal when the base fields match, realPos matches, the three data fields match by
     * equals (two nulls count as equal), and each listener is null in both or set in both.
     * Example: two models differing only in which non-null listener lambda they hold are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StoreMoreItemAudioModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        StoreMoreItemAudioModel storeMoreItemAudioModel = (StoreMoreItemAudioModel) obj;
        if (this.realPos != storeMoreItemAudioModel.realPos) {
            return false;
        }
        Book2 book2 = this.book;
        if (book2 == null ? storeMoreItemAudioModel.book != null : !book2.equals(storeMoreItemAudioModel.book)) {
            return false;
        }
        StoreRecommend storeRecommend = this.recommend;
        if (storeRecommend == null ? storeMoreItemAudioModel.recommend != null : !storeRecommend.equals(storeMoreItemAudioModel.recommend)) {
            return false;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData == null ? storeMoreItemAudioModel.sensorData != null : !itemSensorData.equals(storeMoreItemAudioModel.sensorData)) {
            return false;
        }
        if ((this.visibleChangeListener == null) != (storeMoreItemAudioModel.visibleChangeListener == null)) {
            return false;
        }
        if ((this.fullVisibleChangeListener == null) != (storeMoreItemAudioModel.fullVisibleChangeListener == null)) {
            return false;
        }
        return (this.listener == null) == (storeMoreItemAudioModel.listener == null);
    }

    /**
     * No layout resource exists because buildView supplies the view, so asking for one throws.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Runs after bind: throws if the model was mutated during binding, then calls bindBook so the
     * view works from the fields bind has just assigned.
     */
    @Override
    public final void handlePostBind(Object obj, int i) {
        StoreMoreItemAudio storeMoreItemAudio = (StoreMoreItemAudio) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        storeMoreItemAudio.bindBook();
    }

    /**
     * Runs before bind and throws if a setter changed the model after addTo, since Epoxy's diffing
     * relies on the state recorded when it was added.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Hashes the same inputs as equals: data fields by hashCode (0 when null) and each listener as
     * 1 if set or 0 if null, folded with multiplier 31 and int overflow wrapping. With all data
     * fields and listeners null, the result is (super.hashCode() * 28629151 + realPos) multiplied
     * by 31 six times.
     */
    @Override
    public final int hashCode() {
        int hashCode = ((super.hashCode() * 28629151) + this.realPos) * 31;
        Book2 book2 = this.book;
        int i = 0;
        int hashCode2 = (hashCode + (book2 != null ? book2.hashCode() : 0)) * 31;
        StoreRecommend storeRecommend = this.recommend;
        int hashCode3 = (hashCode2 + (storeRecommend != null ? storeRecommend.hashCode() : 0)) * 31;
        ItemSensorData itemSensorData = this.sensorData;
        int hashCode4 = ((hashCode3 + (itemSensorData != null ? itemSensorData.hashCode() : 0)) * 31) + (this.visibleChangeListener != null ? 1 : 0);
        int hashCode5 = hashCode4 * 31;
        if (this.fullVisibleChangeListener != null) {
            i = 1;
        }
        return ((hashCode5 + i) * 31) + (this.listener != null ? 1 : 0);
    }

    /**
     * This and the other id, show, hide and spanSizeOverride overrides only forward to EpoxyModel
     * and return this, typed as EpoxyModel.
     */
    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    /**
     * Throws for the same reason as getDefaultLayout.
     */
    @Override
    public final EpoxyModel layout(int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Calls the view's dumpRoot on each visibility change before the base class handles the same
     * event.
     */
    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        StoreMoreItemAudio storeMoreItemAudio = (StoreMoreItemAudio) obj;
        storeMoreItemAudio.dumpRoot();
        super.onVisibilityChanged(f, f2, i, i2, storeMoreItemAudio);
    }

    /**
     * Hands the visibility state code to the view's onVisibilityEvent first, then to the base
     * class.
     */
    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        StoreMoreItemAudio storeMoreItemAudio = (StoreMoreItemAudio) obj;
        storeMoreItemAudio.onVisibilityEvent(i);
        super.onVisibilityStateChanged(i, storeMoreItemAudio);
    }

    /**
     * Restores initial state: clearing the required bits means book, recommend and sensorData must
     * be set again before the next addTo; realPos goes back to 0 and every other field to null
     * before the base reset.
     */
    @Override
    public final EpoxyModel reset() {
        this.requiredFields.clear();
        this.realPos = 0;
        this.book = null;
        this.recommend = null;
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
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Lists realPos and the three data fields; the listeners are left out.
     */
    @Override
    public final String toString() {
        return "StoreMoreItemAudioModel_{realPos_Int=" + this.realPos + ", book_Book=" + this.book + ", recommend_StoreRecommend=" + this.recommend + ", sensorData_ItemSensorData=" + this.sensorData + "}" + super.toString();
    }

    /**
     * After the base unbind, detaches all three listeners so a recycled view keeps no callbacks
     * from this model, and empties the view's items list.
     */
    @Override
    public final void unbind(Object obj) {
        StoreMoreItemAudio storeMoreItemAudio = (StoreMoreItemAudio) obj;
        super.unbind(storeMoreItemAudio);
        storeMoreItemAudio.setVisibleChangeListener(null);
        storeMoreItemAudio.setFullVisibleChangeListener(null);
        storeMoreItemAudio.setListener(null);
        storeMoreItemAudio.items.clear();
    }

    /**
     * The only id variant returning the concrete model type, so it can start a chain into the
     * typed setters; the String goes to id(CharSequence).
     */
    public final StoreMoreItemAudioModel withId(String str) {
        super.id(str);
        return this;
    }

    @Override
    public final EpoxyModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Returns the total span count it receives, so the row fills a whole grid row; in a 3-span
     * grid it takes all 3 spans.
     */
    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    /**
     * Diff bind. If the previous model is of another class, every field is copied as in
     * bind(Object). Otherwise only differing values are written: data fields when equals says they
     * differ, listeners only when they switch between null and set. Example: if only book changed,
     * only book is assigned.
     */
    @Override
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        StoreMoreItemAudio storeMoreItemAudio = (StoreMoreItemAudio) obj;
        if (!(previouslyBoundModel instanceof StoreMoreItemAudioModel)) {
            storeMoreItemAudio.setVisibleChangeListener(this.visibleChangeListener);
            storeMoreItemAudio.setFullVisibleChangeListener(this.fullVisibleChangeListener);
            storeMoreItemAudio.book = this.book;
            storeMoreItemAudio.sensorData = this.sensorData;
            storeMoreItemAudio.setListener(this.listener);
            storeMoreItemAudio.recommend = this.recommend;
            return;
        }
        StoreMoreItemAudioModel storeMoreItemAudioModel = (StoreMoreItemAudioModel) previouslyBoundModel;
        if ((this.visibleChangeListener == null) != (storeMoreItemAudioModel.visibleChangeListener == null)) {
            storeMoreItemAudio.setVisibleChangeListener(this.visibleChangeListener);
        }
        if ((this.fullVisibleChangeListener == null) != (storeMoreItemAudioModel.fullVisibleChangeListener == null)) {
            storeMoreItemAudio.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        }
        Book2 book2 = this.book;
        if (book2 == null ? storeMoreItemAudioModel.book != null : !book2.equals(storeMoreItemAudioModel.book)) {
            storeMoreItemAudio.book = this.book;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData == null ? storeMoreItemAudioModel.sensorData != null : !itemSensorData.equals(storeMoreItemAudioModel.sensorData)) {
            storeMoreItemAudio.sensorData = this.sensorData;
        }
        if ((this.listener == null) != (storeMoreItemAudioModel.listener == null)) {
            storeMoreItemAudio.setListener(this.listener);
        }
        StoreRecommend storeRecommend = this.recommend;
        if (storeRecommend == null ? storeMoreItemAudioModel.recommend != null : !storeRecommend.equals(storeMoreItemAudioModel.recommend)) {
            storeMoreItemAudio.recommend = this.recommend;
        }
    }

    @Override
    public final EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    /**
     * Returning 0 leaves Epoxy to assign the view type per model class.
     */
    @Override
    public final int getViewType() {
        return 0;
    }

    /**
     * Fluent setters return this for chaining; realPos and the three listeners may be left unset.
     */
    public StoreMoreItemAudioModel realPos(int value) { realPos = value; return this; }
    public StoreMoreItemAudioModel listener(Function3<Book2, StoreRecommend, ItemSensorData, Unit> value) { listener = value; return this; }
    public StoreMoreItemAudioModel visibleChangeListener(Function2<Boolean, ItemSensorData, Unit> value) { visibleChangeListener = value; return this; }
    public StoreMoreItemAudioModel fullVisibleChangeListener(Function2<Boolean, ItemSensorData, Unit> value) { fullVisibleChangeListener = value; return this; }
    /**
     * These three also mark their required bit, so addTo accepts the model even when the value
     * passed is null.
     */
    public StoreMoreItemAudioModel book(Book2 value) { book = value; requiredFields.set(1); return this; }
    public StoreMoreItemAudioModel recommend(StoreRecommend value) { recommend = value; requiredFields.set(2); return this; }
    public StoreMoreItemAudioModel sensorData(ItemSensorData value) { sensorData = value; requiredFields.set(3); return this; }
}
