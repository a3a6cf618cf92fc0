/*
 * Epoxy model for a full-width PaymentBanner view built in code, carrying an ActOperation, a click
 * listener and a visibility-change listener. Setters record changes through onMutation, and addTo
 * refuses a model whose act(...) was never called. bind copies the fields onto the view, and when
 * given a previous PaymentBannerModel it skips the unchanged ones. handlePostBind then draws the
 * image, and unbind drops both listeners. Listeners count only by whether they are null, for
 * rebinding as well as for equals and hashCode.
 */
package com.evbetor.app.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.elritix.domain.model.ActOperation;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;

public final class PaymentBannerModel extends EpoxyModel implements GeneratedModel {

    /**
     * Only bit 0 is used here: act(...) sets it, addTo requires it and reset clears it.
     */
    public final BitSet requiredFields = new BitSet(3);

    public ActOperation act;

    public Function1 listener = null;

    public Function1 visibleChangeListener = null;

    @Override
    public void addTo(EpoxyController vVar) {
        super.addTo(vVar);
        addWithDebugValidation(vVar);
        // The test reads the bit, not the field, so act(null) passes, while a direct write to the
        // public act field does not.
        if (!requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for act");
        }
    }

    /**
     * Every model given this id shares the constant key paymentBanner.
     */
    public PaymentBannerModel withPaymentBanner() {
        super.id("paymentBanner");
        return this;
    }

    @Override
    public void bind(Object obj) {

        PaymentBanner dataBindingHolder = (PaymentBanner) obj;
        // act is written straight into the view's field; the image is drawn later, in
        // handlePostBind.
        dataBindingHolder.act = act;
        dataBindingHolder.setVisibleChangeListener(visibleChangeListener);
        dataBindingHolder.setListener(listener);
    }

    @Override
    public void bind(Object obj, EpoxyModel previousModel) {

        PaymentBanner dataBindingHolder = (PaymentBanner) obj;
        // A previous model of any other type gets a full bind.
        if (!(previousModel instanceof PaymentBannerModel)) {
            dataBindingHolder.act = act;
            dataBindingHolder.setVisibleChangeListener(visibleChangeListener);
            dataBindingHolder.setListener(listener);
            return;
        }
        PaymentBannerModel that = (PaymentBannerModel) previousModel;
        if (act != null ? !act.equals(that.act) : that.act != null) {
            dataBindingHolder.act = act;
        }
        // Listeners are compared by nullness only, so replacing one non-null listener with another
        // leaves the earlier one on the view.
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            dataBindingHolder.setVisibleChangeListener(visibleChangeListener);
        }
        if ((listener == null) != (that.listener == null)) {
            dataBindingHolder.setListener(listener);
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        View view = new PaymentBanner(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, Object obj, int position) {
        PaymentBanner dataBindingHolder = (PaymentBanner) obj;
        // Fails with this message if the model's state differs from what it was when the model was
        // added to the controller.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        PaymentBanner dataBindingHolder = (PaymentBanner) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
                position);
        // bindImage runs after the state check, once bind has copied act onto the view.
        dataBindingHolder.bindImage();
    }

    @Override
    public void unbind(Object obj) {
        PaymentBanner dataBindingHolder = (PaymentBanner) obj;
        super.unbind(dataBindingHolder);

        // Clearing both listeners keeps a recycled view from calling back into this model's
        // handlers; act is left in place.
        dataBindingHolder.setListener(null);
        dataBindingHolder.setVisibleChangeListener(null);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object obj) {

        PaymentBanner dataBindingHolder = (PaymentBanner) obj;
        // The view receives the visibility state before the base class handles it.
        dataBindingHolder.dispatchEvent(visibilityState);
        super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, Object obj) {
        PaymentBanner dataBindingHolder = (PaymentBanner) obj;

        // dumpIdentity is called on every visibility change, before super.
        dataBindingHolder.dumpIdentity();
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, dataBindingHolder
        );
    }

    @Override
    public int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to return; layout(int)
        // throws likewise.
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning totalSpanCount makes the banner span a full row in a grid.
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
        if (!(o instanceof PaymentBannerModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        PaymentBannerModel that = (PaymentBannerModel) o;
        // Fields compare as in bind(Object, EpoxyModel): act by equals and the listeners by
        // nullness, so equal models may hold different listener objects.
        if (act != null ? !act.equals(that.act) : that.act != null) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151;
        // This yields h*31^7 + 961*a + 31*l + v with int wraparound, where h is the base hash, a
        // is act's hash, and l and v are 1 for a non-null listener. For example, act null with
        // only listener set gives h*31^7 + 31.
        result = result + (act != null ? act.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        result = 31 * result + (visibleChangeListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaymentBannerModel_{"
                + "act_ActOperation=" + act
                + "}" + super.toString();
    }

    @Override
    public EpoxyModel id(long id) {
        // Each id overload forwards to EpoxyModel and returns this, so builder chains continue.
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
        // Clearing bit 0 means addTo throws again until act(...) is called.
        requiredFields.clear();
        act = null;
        listener = null;
        visibleChangeListener = null;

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
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    public PaymentBannerModel useBannerId() {
        return withPaymentBanner();
    }

    public PaymentBannerModel act(ActOperation value) {
        // The bit is set even for a null value.
        requiredFields.set(0);
        onMutation();
        this.act = value;
        return this;
    }

    public PaymentBannerModel listener(Function1<? super ActOperation, kotlin.Unit> value) {
        onMutation();
        this.listener = value;
        return this;
    }

    public PaymentBannerModel visibleChangeListener(Function1<? super Boolean, kotlin.Unit> value) {
        onMutation();
        this.visibleChangeListener = value;
        return this;
    }
}
