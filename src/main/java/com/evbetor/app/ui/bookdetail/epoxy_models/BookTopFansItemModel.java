/*
 * Describes one full-width top-fans row in an Epoxy list. It creates a BookTopFansItem and gives
 * it a RewardTopThree plus two optional no-argument callbacks, one for sending a gift and one for
 * viewing the fans. It then calls bindView in handlePostBind once the model is known to be
 * unchanged. data() must be called before addTo or addTo throws. The two-argument bind writes only
 * what changed against the previous model, comparing data by equals and each callback only by
 * presence, the same terms that equals and hashCode use.
 */
package com.evbetor.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.bookstore.model.RewardTopThree;

import kotlin.jvm.functions.Function0;

public final class BookTopFansItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * Required value; null is allowed once data() has been called.
     */
    public RewardTopThree data;
    /**
     * Optional callbacks; both stay null unless their setters are called, and unbind clears them
     * from the view.
     */
    public Function0 listenerLookTopFans = null;
    public Function0 listenerSendGift = null;
    // Bit 0: data has been assigned
    public final BitSet assignedFlags = new BitSet(3);

    /**
     * Takes every span of the row.
     */
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public BookTopFansItemModel withSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Built in code with -1 (MATCH_PARENT) width and -2 (WRAP_CONTENT) height.
     */
    public View buildView(ViewGroup viewGroup) {
        View bookTopFansItem = new BookTopFansItem(viewGroup.getContext());
        bookTopFansItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return bookTopFansItem;
    }

    /**
     * Layout resources are rejected since buildView creates the view.
     */
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * After base registration, fails with "A value is required for data" when data() was not
     * called; data(null) passes.
     */
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for data");
        }
    }

    /**
     * Full bind for a first use of the view: data is assigned directly, then both callbacks are
     * set, and drawing waits for bindView in handlePostBind.
     */
    public void bind(Object o) {
        BookTopFansItem bookTopFansItem = (BookTopFansItem) o;
        bookTopFansItem.data = this.data;
        bookTopFansItem.setListenerSendGift(this.listenerSendGift);
        bookTopFansItem.setListenerLookTopFans(this.listenerLookTopFans);
    }

    public void handlePreBind(EpoxyViewHolder holder, Object o, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void handlePostBind(Object o, int position) {
        BookTopFansItem bookTopFansItem = (BookTopFansItem) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        bookTopFansItem.bindView();
    }

    /**
     * When the previous model is of another type, everything is rebound; otherwise each of the
     * three values is checked on its own.
     */
    public void bind(Object o, EpoxyModel epoxyModel) {
        BookTopFansItem bookTopFansItem = (BookTopFansItem) o;
        if (!(epoxyModel instanceof BookTopFansItemModel)) {
            bookTopFansItem.data = this.data;
            bookTopFansItem.setListenerSendGift(this.listenerSendGift);
            bookTopFansItem.setListenerLookTopFans(this.listenerLookTopFans);
            return;
        }
        BookTopFansItemModel bookTopFansItemModel = (BookTopFansItemModel) epoxyModel;
        RewardTopThree rewardTopThree = this.data;
        // Null-safe change test: assigns when exactly one side is null or the non-null data
        // differs by equals; for example, both null skips it.
        if (rewardTopThree != null ? !rewardTopThree.equals(bookTopFansItemModel.data) : bookTopFansItemModel.data != null) {
            bookTopFansItem.data = this.data;
        }
        // Callbacks are compared only by being null or not: null then set triggers
        // setListenerSendGift, but one set callback replaced by another does not.
        if ((this.listenerSendGift == null) != (bookTopFansItemModel.listenerSendGift == null)) {
            bookTopFansItem.setListenerSendGift(this.listenerSendGift);
        }
        if ((this.listenerLookTopFans == null) != (bookTopFansItemModel.listenerLookTopFans == null)) {
            bookTopFansItem.setListenerLookTopFans(this.listenerLookTopFans);
        }
    }

    /**
     * Both callbacks are removed from the view, so it holds no reference to them after unbinding.
     */
    public void unbind(Object o) {
        BookTopFansItem bookTopFansItem = (BookTopFansItem) o;
        super.unbind(bookTopFansItem);
        bookTopFansItem.setListenerSendGift(null);
        bookTopFansItem.setListenerLookTopFans(null);
    }

    /**
     * Fixed id "detailTopFansItem", so two such rows in one build would share the id.
     */
    public BookTopFansItemModel setDetailTopFansId() {
        super.id((CharSequence) "detailTopFansItem");
        return this;
    }

    public int getViewType() {
        return 0;
    }

    /**
     * Needs equal base state, data equal by equals (two nulls match) and matching presence of each
     * callback.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BookTopFansItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BookTopFansItemModel bookTopFansItemModel = (BookTopFansItemModel) obj;
        bookTopFansItemModel.getClass();
        RewardTopThree rewardTopThree = this.data;
        RewardTopThree otherData = bookTopFansItemModel.data;
        if (rewardTopThree != null) {
            if (!rewardTopThree.equals(otherData)) {
                return false;
            }
        } else if (otherData != null) {
            return false;
        }
        if ((this.listenerSendGift == null) != (bookTopFansItemModel.listenerSendGift == null)) {
            return false;
        }
        if ((this.listenerLookTopFans == null) != (bookTopFansItemModel.listenerLookTopFans == null)) {
            return false;
        }
        return true;
    }

    /**
     * Built from the base hash times a fixed multiplier, then the data hash, then 1 or 0 for each
     * callback, each step times 31; for example, two models with equal data and both callbacks set
     * hash alike.
     */
    public int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        RewardTopThree rewardTopThree = this.data;
        return ((((hashCode + (rewardTopThree != null ? rewardTopThree.hashCode() : 0)) * 31) + (this.listenerSendGift != null ? 1 : 0)) * 31) + (this.listenerLookTopFans != null ? 1 : 0);
    }

    public String toString() {
        return "BookTopFansItemModel_{data_RewardTopThree=" + this.data + "}" + super.toString();
    }

    public BookTopFansItemModel id(long id) {
        super.id(id);
        return this;
    }

    public BookTopFansItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public BookTopFansItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public BookTopFansItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public BookTopFansItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public BookTopFansItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Clears the assigned bit and all three values, so the model needs data() again before addTo.
     */
    public EpoxyModel reset() {
        this.assignedFlags.clear();
        this.data = null;
        this.listenerSendGift = null;
        this.listenerLookTopFans = null;
        super.reset();
        return this;
    }

    public BookTopFansItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public EpoxyModel show() {
        super.show();
        return this;
    }

    public EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    public void onVisibilityStateChanged(int visibilityState, Object o) {
        super.onVisibilityStateChanged(visibilityState, (BookTopFansItem) o);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object o) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (BookTopFansItem) o);
    }

    /**
     * Sets bit 0 even for null, then calls onMutation, then stores the field.
     */
    public BookTopFansItemModel data(RewardTopThree data) {
        assignedFlags.set(0);
        onMutation();
        this.data = data;
        return this;
    }

    /**
     * Optional; no assigned bit is set, so skipping it never fails addTo.
     */
    public BookTopFansItemModel listenerSendGift(kotlin.jvm.functions.Function0<kotlin.Unit> listenerSendGift) {
        onMutation();
        this.listenerSendGift = listenerSendGift;
        return this;
    }

    public BookTopFansItemModel listenerLookTopFans(kotlin.jvm.functions.Function0<kotlin.Unit> listenerLookTopFans) {
        onMutation();
        this.listenerLookTopFans = listenerLookTopFans;
        return this;
    }
}
