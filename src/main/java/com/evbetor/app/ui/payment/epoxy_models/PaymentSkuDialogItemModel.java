/*
 * Describes one entry in a payment SKU dialog list for Epoxy, carrying a ProductItem, a real
 * index, the selected position and a callback that takes an Integer. These values are set by
 * assigning the public fields directly. bind copies them onto a PaymentSkuDialogItem built in
 * code, and handlePostBind then calls bindSku so the view renders from values already set. A
 * rebind against an earlier instance of this class pushes only changed fields, and unbind clears
 * both of the view's listeners. equals and hashCode include the listener only by whether it is
 * null.
 */
package com.evbetor.app.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.bookstore.model.ProductItem;

public final class PaymentSkuDialogItemModel extends EpoxyModel<PaymentSkuDialogItem> implements GeneratedModel<PaymentSkuDialogItem> {

    /**
     * Passed to the view through setItemIndex on bind; reset returns it to 0.
     */
    public int realIndex = 0;

    /**
     * Passed to setSelectedIndex on bind, and compared between models so a change in selection is
     * re-set on the view.
     */
    public int selectPos = 0;

    /**
     * Compared with equals during diffing, so a new but equal product is not reassigned to the
     * view.
     */
    public ProductItem product;

    /**
     * Callback taking an Integer; only whether it is null counts in equals, hashCode and the
     * diffing bind.
     */
    public Function1<Integer, Unit> listener = null;

    /**
     * Only product is checked in addTo (bit 2, or a non-null product), and reset clears every bit.
     */
    public final BitSet setFlags = new BitSet(5);

    public PaymentSkuDialogItemModel() {
    }

    /**
     * @return A new instance of the view this epoxy model represents.
     */
    @Override
    public View buildView(ViewGroup parent) {
        PaymentSkuDialogItem v = new PaymentSkuDialogItem(parent.getContext());
        // Wraps in both directions, unlike the full-width rows, though getSpanSize still gives it
        // every span.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Passes when product is non-null even if no flag is set, because the fields can be
        // assigned directly.
        if (!setFlags.get(2) && product == null) {
            throw new IllegalStateException("A value is required for product");
        }
    }

    /**
     * Sets a string id but returns void, so it cannot sit in the middle of a setter chain.
     */
    public void skuId(String id) {
        super.id(id);
    }

    @Override
    public EpoxyModel<PaymentSkuDialogItem> reset() {
        // Every flag and field, the listener included, is cleared before the base reset.
        setFlags.clear();
        this.realIndex = 0;
        this.selectPos = 0;
        this.product = null;
        this.listener = null;

        super.reset();
        return this;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EpoxyModel<PaymentSkuDialogItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuDialogItem> id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuDialogItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuDialogItem> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuDialogItem> id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuDialogItem> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuDialogItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<PaymentSkuDialogItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuDialogItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuDialogItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuDialogItem> hide() {
        super.hide();
        return this;
    }

    public void handlePreBind(EpoxyViewHolder eph, PaymentSkuDialogItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void handlePostBind(PaymentSkuDialogItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called after bind has set selection, product, index and listener, so bindSku sees the
        // final values.
        object.bindSku();
    }

    @Override
    public void unbind(PaymentSkuDialogItem object) {
        super.unbind(object);

        // Both listeners are cleared so a recycled view keeps no callback from this model.
        object.setListener(null);
        object.setLimitFinishListener(null);
    }

    @Override
    public void bind(PaymentSkuDialogItem object) {
        object.setSelectedIndex(selectPos);
        object.product = product;
        object.setItemIndex(realIndex);
        // The limit-finish listener is always cleared on bind; this model never supplies one.
        object.setLimitFinishListener(null);
        object.setListener(listener);
    }

    @Override
    public void bind(PaymentSkuDialogItem object, EpoxyModel previousModel) {
        // Without an earlier model of this class, every value is set exactly as in bind(object).
        if (!(previousModel instanceof PaymentSkuDialogItemModel)) {
            object.setSelectedIndex(selectPos);
            object.product = product;
            object.setItemIndex(realIndex);
            object.setLimitFinishListener(null);
            object.setListener(listener);
            return;
        }

        PaymentSkuDialogItemModel that = (PaymentSkuDialogItemModel) previousModel;


        if (selectPos != that.selectPos) {
            object.setSelectedIndex(selectPos);
        }
       // Product is compared by equals, with two null products counting as equal.
       if ((product != null) ?!product.equals(that.product):that.product != null) {
            object.product = product;
        }
        if (realIndex != that.realIndex) {
            object.setItemIndex(realIndex);
        }
        // Only a change between null and non-null re-sets the listener; a different non-null
        // listener leaves the view's current one in place.
        if ((listener == null) != (that.listener == null)) {
            object.setListener(listener);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PaymentSkuDialogItem object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PaymentSkuDialogItem object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public String toString() {
        // The listener is omitted; product is printed through its own toString.
        return "PaymentSkuDialogItemModel_{" +
                "realIndex_Int=" + realIndex +
                ", selectPos_Int=" + selectPos +
                ", product_SkuWrapper=" + product +
                "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PaymentSkuDialogItemModel)) return false;
        if (!super.equals(o)) return false;
        PaymentSkuDialogItemModel that = (PaymentSkuDialogItemModel) o;
        if (realIndex != that.realIndex) {
            return false;
        }
        if (selectPos != that.selectPos) {
            return false;
        }
        if ((product != null) ?!product.equals(that.product):that.product != null) {
            return false;
        }
        // The listener counts only as null or not, so two models with different non-null listeners
        // compare equal.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        // 31^4: the base hash is shifted past four always-empty slots
        int result = 923521 * super.hashCode();
        result = 31 * result + realIndex;
        result = 31 * result + selectPos;
        result = 31 * result + (product != null ? product.hashCode() : 0);
        // Fields fold in the same order as equals, and the listener adds 1 or 0 for its nullness
        // to match how equals treats it.
        result = 31 * result + (listener != null ? 1 : 0);
        // trailing always-empty slot
        result = 31 * result;
        return result;
    }

    @Override
    public int getViewType() {
        // As with the other models here, no layout id exists, so 0 is returned.
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Full span makes each dialog item take a whole row in a grid layout.
        return totalSpanCount;
    }
}
