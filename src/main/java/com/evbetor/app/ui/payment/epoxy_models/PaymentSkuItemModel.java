/*
 * Describes one full-width payment SKU row for Epoxy, holding a ProductItem, a channel string and
 * an optional callback that receives a ProductItem. The chainable setters record product and
 * channel in setFlags, and addTo rejects the model unless both were set; the listener is optional
 * and records no flag. bind copies the values onto a PaymentSkuItem built in code, then
 * handlePostBind calls bindProduct so the view renders from them. A rebind against an earlier
 * instance of this class pushes only changed fields, and unbind clears the listener.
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

public final class PaymentSkuItemModel extends EpoxyModel<PaymentSkuItem> implements GeneratedModel<PaymentSkuItem> {

    public ProductItem product;

    /**
     * Required; set through channel(...), which records bit 1 even when the value itself is null.
     */
    public String channel;

    /**
     * Optional; its setter records no flag, and only whether it is null takes part in equals,
     * hashCode and diffing.
     */
    public Function1<? super ProductItem, Unit> listener = null;

    /**
     * Bit 0 marks product and bit 1 marks channel, the two values addTo requires.
     */
    public final BitSet setFlags = new BitSet(3);

    public PaymentSkuItemModel() {
    }

    /**
     * @return A new instance of the view this epoxy model represents.
     */
    @Override
    public View buildView(ViewGroup parent) {
        PaymentSkuItem v = new PaymentSkuItem(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A setter call is what counts here, not the value: product(null) still passes this check.
        if (!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for product");
        }
        if (!setFlags.get(1)) {
            throw new IllegalStateException("A value is required for channel");
        }
    }

    /**
     * Sets a string id and returns the model, so it can be chained with the other setters.
     */
    public PaymentSkuItemModel channelId(String id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuItem> reset() {
        // Clearing the flags means product and channel must be set again before the next addTo.
        setFlags.clear();
        this.product = null;
        this.channel = null;
        this.listener = null;

        super.reset();
        return this;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EpoxyModel<PaymentSkuItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuItem> id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuItem> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuItem> id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuItem> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<PaymentSkuItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<PaymentSkuItem> hide() {
        super.hide();
        return this;
    }

    public void handlePreBind(EpoxyViewHolder eph, PaymentSkuItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void handlePostBind(PaymentSkuItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after bind has assigned product, channel and listener, so bindProduct works from
        // them.
        object.bindProduct();
    }

    @Override
    public void unbind(PaymentSkuItem object) {
        super.unbind(object);

        // Clearing the listener keeps a recycled view from calling into this model's handler.
        object.setListener(null);
    }

    @Override
    public void bind(PaymentSkuItem object) {
        object.product = product;
        object.channel = channel;
        object.setListener(listener);
    }

    @Override
    public void bind(PaymentSkuItem object, EpoxyModel previousModel) {
        // With no earlier model of this class to compare, all three values are set.
        if (!(previousModel instanceof PaymentSkuItemModel)) {
            object.product = product;
            object.channel = channel;
            object.setListener(listener);
            return;
        }

        PaymentSkuItemModel that = (PaymentSkuItemModel) previousModel;


       // Product and channel are reassigned only when they differ by equals, with two nulls
       // counting as equal.
       if ((product != null) ?!product.equals(that.product):that.product != null) {
            object.product = product;
        }
        if ((channel != null) ?!channel.equals(that.channel):that.channel != null) {
            object.channel = channel;
        }
        // Only a change between null and non-null re-sets the listener; a different non-null
        // listener leaves the view's current one in place.
        if ((listener == null) != (that.listener == null)) {
            object.setListener(listener);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PaymentSkuItem object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PaymentSkuItem object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public String toString() {
        // The listener is left out of the string.
        return "PaymentSkuItemModel_{" +
                "product_SkuWrapper=" + product +
                ", channel_String=" + channel +
                "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PaymentSkuItemModel)) return false;
        if (!super.equals(o)) return false;
        PaymentSkuItemModel that = (PaymentSkuItemModel) o;
        // Two null products, or two null channels, count as equal.
        if ((product != null) ?!product.equals(that.product):that.product != null) {
            return false;
        }
        if ((channel != null) ?!channel.equals(that.channel):that.channel != null) {
            return false;
        }
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        // 31^4: the base hash is shifted past four always-empty slots
        int result = 923521 * super.hashCode();
        // With a base hash of 1, a product hash of 5, a channel hash of 7 and a listener present:
        // 923521, then 31*923521+5 = 28629156, then 31*28629156+7 = 887503843, then
        // 31*887503843+1, which overflows int and wraps to 1742815358.
        result = 31 * result + (product != null ? product.hashCode() : 0);
        result = 31 * result + (channel != null ? channel.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public int getViewType() {
        // No layout id backs the view, so the type is reported as 0.
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning every span gives the row the full width of a grid.
        return totalSpanCount;
    }

    /**
     * Records bit 0 before onMutation and the write, so addTo accepts the product from here on.
     */
    public PaymentSkuItemModel product(ProductItem value) {
        setFlags.set(0);
        onMutation();
        this.product = value;
        return this;
    }

    /**
     * Records bit 1, and a null value is stored as given.
     */
    public PaymentSkuItemModel channel(String value) {
        setFlags.set(1);
        onMutation();
        this.channel = value;
        return this;
    }

    /**
     * Unlike the other setters it records no flag, since addTo does not require a listener.
     */
    public PaymentSkuItemModel listener(Function1<? super ProductItem, Unit> value) {
        onMutation();
        this.listener = value;
        return this;
    }
}
