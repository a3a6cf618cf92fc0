/*
 * Epoxy model for a full-width PaymentFooter view built in code, with no data fields of its own.
 * Binding copies nothing to the view; handlePostBind checks that the model is unchanged and then
 * calls bindContactHint. Equality, hash and reset defer wholly to EpoxyModel, so two footers with
 * the same id and base state compare equal.
 */
package com.evbetor.app.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class PaymentFooterModel extends EpoxyModel implements GeneratedModel {

    @Override
    public void addTo(EpoxyController vVar) {
        super.addTo(vVar);
        // With no fields, addTo has nothing to require beyond the base add and its debug
        // validation.
        addWithDebugValidation(vVar);
    }

    public PaymentFooterModel withPaymentFooter() {
        // Every footer given this id uses the same key, paymentFooter.
        super.id("paymentFooter");
        return this;
    }

    @Override
    public void bind(Object obj) {

        // The model has no state, so both bind overloads leave the view as it is; the hint is set
        // in handlePostBind.
        PaymentFooter dataBindingHolder = (PaymentFooter) obj;
    }

    @Override
    public void bind(Object obj, EpoxyModel previousModel) {

        PaymentFooter dataBindingHolder = (PaymentFooter) obj;
        if (!(previousModel instanceof PaymentFooterModel)) {
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        View view = new PaymentFooter(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, Object obj, int position) {
        PaymentFooter dataBindingHolder = (PaymentFooter) obj;
        // Fails with this message if the base model state changed after the model was added to the
        // controller.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        PaymentFooter dataBindingHolder = (PaymentFooter) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
        // bindContactHint is the only call here that writes to the view, and it runs on every bind
        // after the state check.
        dataBindingHolder.bindContactHint();
    }

    @Override
    public void unbind(Object obj) {
        PaymentFooter dataBindingHolder = (PaymentFooter) obj;
        // Nothing was attached in bind, so unbind only runs the base step.
        super.unbind(dataBindingHolder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object obj) {

        PaymentFooter dataBindingHolder = (PaymentFooter) obj;
        // Unlike the banner, visibility events go only to the base class.
        super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, Object obj) {
        PaymentFooter dataBindingHolder = (PaymentFooter) obj;

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, dataBindingHolder
        );
    }

    @Override
    public int getDefaultLayout() {
        // The view is built in buildView, so no layout resource exists; layout(int) throws too.
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes the full span count, so the footer fills a grid row.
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
        if (!(o instanceof PaymentFooterModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        PaymentFooterModel that = (PaymentFooterModel) o;
        // There are no fields to compare: equality rests on the type check and EpoxyModel.equals.
        return true;
    }

    @Override
    public int hashCode() {
        // 923521 is 31^4
        int result = super.hashCode() * 923521;
        // With no fields, the hash is just the base hash times 31^4 in wrapping int arithmetic;
        // for example, a base hash of 2 gives 1847042.
        return result;
    }

    @Override
    public String toString() {
        return "PaymentFooterModel_{"
                + "}" + super.toString();
    }

    @Override
    public EpoxyModel id(long id) {
        // Each id overload forwards to EpoxyModel and returns this, so chained calls keep the
        // model.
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

        // There are no fields to clear, so reset is just the base reset.
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        // Visibility calls pass through to EpoxyModel and return this.
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    public PaymentFooterModel useFooterId() {
        return withPaymentFooter();
    }
}
