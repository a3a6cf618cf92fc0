/*
 * Epoxy model for a full-width PaymentFuelBagSkuItem view built in code, holding a ProductItem and
 * a PaymentActionClickListener. addTo rejects a model without a product. bind copies the product
 * and listener onto the view, only the changed ones when a previous model of this type is given,
 * and handlePostBind then calls bindProduct. The listener counts only by nullness for rebinding,
 * equals and hashCode, and unbind removes it from the view.
 */
package com.evbetor.app.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.evbetor.app.ui.payment.dialog.PaymentActionClickListener;

import java.util.BitSet;

import app.bookstore.model.ProductItem;

public final class PaymentFuelBagSkuItemModel extends EpoxyModel implements GeneratedModel {

	/**
	 * Bit 0 marks product as set. addTo accepts it or a non-null product, and reset clears it.
	 */
	public final BitSet requiredFields = new BitSet(2);

	public ProductItem product;

	public PaymentActionClickListener listener = null;

	@Override
	public void addTo(EpoxyController vVar) {
		super.addTo(vVar);
		addWithDebugValidation(vVar);
		if (!requiredFields.get(0) && product == null) {
			throw new IllegalStateException("A value is required for product");
		}
	}

	public PaymentFuelBagSkuItemModel withPaymentFuelBagSkuItem() {
		// Every model given this id uses the same key, paymentFuelBagSkuItem.
		super.id("paymentFuelBagSkuItem");
		return this;
	}

	@Override
	public void bind(Object obj) {

		PaymentFuelBagSkuItem dataBindingHolder = (PaymentFuelBagSkuItem) obj;
		// product goes straight into the view's field; bindProduct in handlePostBind renders it
		// after the state check.
		dataBindingHolder.product = product;
		dataBindingHolder.setListener(listener);

	}

	@Override
	public void bind(Object obj, EpoxyModel previousModel) {

		PaymentFuelBagSkuItem dataBindingHolder = (PaymentFuelBagSkuItem) obj;
		if (!(previousModel instanceof PaymentFuelBagSkuItemModel)) {
			dataBindingHolder.product = product;
			dataBindingHolder.setListener(listener);
			return;
		}
		PaymentFuelBagSkuItemModel that = (PaymentFuelBagSkuItemModel) previousModel;
		// product is reassigned only when it differs by a null-safe equals, and the listener only
		// when its nullness changes, so a new non-null listener replacing an old one is not set.
		if (product != null ? !product.equals(that.product) : that.product != null) {
			dataBindingHolder.product = product;
		}
		if ((listener == null) != (that.listener == null)) {
			dataBindingHolder.setListener(listener);
		}
	}

	@Override
	public View buildView(ViewGroup parent) {
		View view = new PaymentFuelBagSkuItem(parent.getContext());
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
		view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
		return view;
	}

	@Override
	public void handlePreBind(EpoxyViewHolder controller, Object obj, int position) {
		PaymentFuelBagSkuItem dataBindingHolder = (PaymentFuelBagSkuItem) obj;
		// Fails with this message if the model's state changed after it was added to the
		// controller.
		validateStateHasNotChangedSinceAdded(
			"The model was changed between being added to the controller and being bound.",
			position);
	}

	@Override
	public void handlePostBind(Object obj, int position) {
		PaymentFuelBagSkuItem dataBindingHolder = (PaymentFuelBagSkuItem) obj;
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
			position);
		// Runs on every bind, after bind or its diff variant has set product.
		dataBindingHolder.bindProduct();

	}

	@Override
	public void unbind(Object obj) {
		PaymentFuelBagSkuItem dataBindingHolder = (PaymentFuelBagSkuItem) obj;
		super.unbind(dataBindingHolder);

		// Only the listener is cleared; product stays on the view until the next bind.
		dataBindingHolder.setListener(null);
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, Object obj) {

		PaymentFuelBagSkuItem dataBindingHolder = (PaymentFuelBagSkuItem) obj;
		super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
									int visibleHeight, int visibleWidth, Object obj) {
		PaymentFuelBagSkuItem dataBindingHolder = (PaymentFuelBagSkuItem) obj;

		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
			visibleWidth, dataBindingHolder
		);
	}

	@Override
	public int getDefaultLayout() {
		// The view comes from buildView, so there is no layout resource; layout(int) throws as
		// well.
		throw new UnsupportedOperationException(
			"Layout resources are unsupported for views created programmatically.");
	}

	@Override
	public int getSpanSize(int totalSpanCount, int position, int itemCount) {
		// Returning the full span count makes the item fill a whole grid row.
		return totalSpanCount;
	}

	@Override
	public int getViewType() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof PaymentFuelBagSkuItemModel)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		PaymentFuelBagSkuItemModel that = (PaymentFuelBagSkuItemModel) o;
		// Same rules as the diff bind: product by equals, the listener by nullness only.
		if (product != null ? !product.equals(that.product) : that.product != null) {
			return false;
		}
		if ((listener == null) != (that.listener == null)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// 28629151 is 31^5
		int result = super.hashCode() * 28629151;
		// Gives h*31^6 + 31*p + l with int wraparound, where h is the base hash, p is product's
		// hash and l is 1 for a non-null listener. For example, a null product with a listener
		// gives h*31^6 + 1.
		result = result + (product != null ? product.hashCode() : 0);
		result = 31 * result + (listener != null ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		// Unlike equals, the string shows the listener object itself.
		return "PaymentFuelBagSkuItemModel_{"
			+ "product_SkuWrapper=" + product
			+ ", listener_OnClickListener=" + listener
			+ "}" + super.toString();
	}

	@Override
	public EpoxyModel id(long id) {
		// Each id overload forwards to EpoxyModel and returns this for chaining.
		super.id(id);
		return this;
	}

	@Override
	public EpoxyModel id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
		super.id(key, otherKeys);
		return this;
	}

	@Override
	public EpoxyModel id(CharSequence key, long secondaryKey) {
		super.id(key, secondaryKey);
		return this;
	}

	@Override
	public EpoxyModel id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public EpoxyModel id(Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public EpoxyModel layout(int layoutRes) {
		throw new UnsupportedOperationException(
			"Layout resources are unsupported with programmatic views.");
	}

	@Override
	public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
		super.spanSizeOverride(spanSizeOverrideCallback);
		return this;
	}

	@Override
	public EpoxyModel reset() {
		// Clearing bit 0 and product makes addTo throw again until a non-null product is supplied.
		requiredFields.clear();
		product = null;
		listener = null;

		super.reset();
		return this;
	}

	@Override
	public EpoxyModel show() {
		// Visibility calls pass through to EpoxyModel and return this.
		super.show();
		return this;
	}

	@Override
	public EpoxyModel show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public EpoxyModel hide() {
		super.hide();
		return this;
	}
}
