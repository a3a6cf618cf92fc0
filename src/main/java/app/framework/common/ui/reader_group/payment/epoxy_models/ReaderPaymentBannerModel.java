/*
 * Epoxy model for a ReaderPaymentBanner view built in code, carrying an ActOperation and two
 * optional Kotlin callbacks. A controller adds the model, binding copies its props onto the view,
 * and unbind detaches the callbacks; the view also receives visibility changes and
 * visibility-state events. The second bind overload compares against the model previously bound to
 * the same view and writes only what changed, and equals and hashCode follow the same rules as
 * that comparison.
 */
package app.framework.common.ui.reader_group.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.elritix.domain.model.ActOperation;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReaderPaymentBannerModel extends EpoxyModel implements GeneratedModel {

    public ActOperation act;
    /**
     * Bit 0 stands for act and must be set whenever act is assigned, because addTo throws without
     * it; reset clears every bit.
     */
    public final BitSet requiredFlags = new BitSet(3);
    public Function1 listener = null;
    public Function2 visibilityListener = null;

    /**
     * The required-prop check runs only after both registration calls, so a model without act has
     * already been handed to the controller when the IllegalStateException is thrown.
     */
    public final void addTo(EpoxyController controller) {

        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for act");
        }
    }

    /**
     * Full bind with no previous model: writes act and both callbacks onto the view, even when
     * they are null.
     */
    public final void bind(Object object) {
        ReaderPaymentBanner readerPaymentBanner = (ReaderPaymentBanner) object;
        readerPaymentBanner.act = this.act;
        readerPaymentBanner.setVisibleChangeListener(this.visibilityListener);
        readerPaymentBanner.setListener(this.listener);
    }

    /**
     * Returns the full span count, so the banner fills a whole grid row.
     */
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public final int getViewType() {
        return 0;
    }

    /**
     * Checks that the model was not altered after it was added to the controller.
     */
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * afterPropsSet runs only after the check, once every prop from bind is on the view.
     */
    public final void handlePostBind(Object object, int position) {
        ReaderPaymentBanner readerPaymentBanner = (ReaderPaymentBanner) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        readerPaymentBanner.afterPropsSet();
    }

    /**
     * The banner root is refreshed before the base model sees the new visibility numbers.
     */
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible, Object object) {
        ReaderPaymentBanner readerPaymentBanner = (ReaderPaymentBanner) object;
        readerPaymentBanner.refreshRoot();
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, (Object) readerPaymentBanner);
    }

    /**
     * Clears act, both callbacks and the required flag, so act must be set again before the next
     * addTo.
     */
    public final EpoxyModel reset() {

        this.requiredFlags.clear();
        this.act = null;
        this.listener = null;
        this.visibilityListener = null;
        super.reset();
        return this;
    }

    /**
     * The view's dispatchEvent receives the state before the base handling does.
     */
    public final void onVisibilityStateChanged(int visibilityState, Object object) {
        ReaderPaymentBanner readerPaymentBanner = (ReaderPaymentBanner) object;
        readerPaymentBanner.dispatchEvent(visibilityState);
        super.onVisibilityStateChanged(visibilityState, readerPaymentBanner);
    }

    public final EpoxyModel show() {
        super.show();
        return this;
    }

    /**
     * Only the callbacks are detached; act stays on the recycled view until the next bind
     * overwrites it.
     */
    public final void unbind(Object object) {
        ReaderPaymentBanner readerPaymentBanner = (ReaderPaymentBanner) object;
        super.unbind(readerPaymentBanner);
        readerPaymentBanner.setListener(null);
        readerPaymentBanner.setVisibleChangeListener(null);
    }

    /**
     * Every banner built through this method shares the single id paymentBanner.
     */
    public final ReaderPaymentBannerModel withPaymentBanner() {

        super.id("paymentBanner");
        return this;
    }

    /**
     * -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to content.
     */
    public final View buildView(ViewGroup viewGroup) {
        ReaderPaymentBanner readerPaymentBanner = new ReaderPaymentBanner(viewGroup.getContext());
        readerPaymentBanner.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return readerPaymentBanner;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ReaderPaymentBannerModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        ReaderPaymentBannerModel readerPaymentBannerModel = (ReaderPaymentBannerModel) object;
        readerPaymentBannerModel.getClass();
        ActOperation actOperation = this.act;
        if (actOperation != null) {
            if (!actOperation.equals(readerPaymentBannerModel.act)) {
                return false;
            }
        } else if (readerPaymentBannerModel.act != null) {
            return false;
        }
        // Callbacks are compared only by nullness, so two models that differ only in which
        // non-null lambda they hold are equal.
        if ((this.listener == null) != (readerPaymentBannerModel.listener == null)) {
            return false;
        }
        return (this.visibilityListener == null) == (readerPaymentBannerModel.visibilityListener == null);
    }

    /**
     * If the previous model was another type, everything is written as in the full bind; otherwise
     * each prop is compared first.
     */
    public final void bind(Object object, EpoxyModel previouslyBoundModel) {

        ReaderPaymentBanner readerPaymentBanner = (ReaderPaymentBanner) object;
        if (!(previouslyBoundModel instanceof ReaderPaymentBannerModel)) {
            readerPaymentBanner.act = this.act;
            readerPaymentBanner.setVisibleChangeListener(this.visibilityListener);
            readerPaymentBanner.setListener(this.listener);
            return;
        }
        ReaderPaymentBannerModel readerPaymentBannerModel = (ReaderPaymentBannerModel) previouslyBoundModel;
        ActOperation actOperation = this.act;
        // act is rewritten when it differs by equals, including a change to or from null.
        if (actOperation != null) {
            if (!actOperation.equals(readerPaymentBannerModel.act)) {
                readerPaymentBanner.act = this.act;
            }
        } else if (readerPaymentBannerModel.act != null) {
            readerPaymentBanner.act = this.act;
        }
        Function2 function2 = this.visibilityListener;
        // A callback is pushed only when its nullness flips; when both old and new are non-null,
        // the view keeps the earlier lambda, consistent with equals ignoring lambda identity.
        if ((function2 == null) != (readerPaymentBannerModel.visibilityListener == null)) {
            readerPaymentBanner.setVisibleChangeListener(function2);
        }
        Function1 function1 = this.listener;
        if ((function1 == null) != (readerPaymentBannerModel.listener == null)) {
            readerPaymentBanner.setListener(function1);
        }
    }

    /**
     * Views come from buildView, so layout resources are always rejected.
     */
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Folds in the base hash, the act hash and two null flags: with base hash h, act null,
     * listener set and visibilityListener null, the result is ((h * 28629151) * 31 + 1) * 31 + 0,
     * wrapping silently on int overflow.
     */
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        ActOperation actOperation = this.act;
        return (this.visibilityListener != null ? 1 : 0) + ((((hashCode + (actOperation != null ? actOperation.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0)) * 31);
    }

    /**
     * The id, hide, show and spanSizeOverride overrides only call the base and return this model,
     * which keeps call chains on it.
     */
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Shows act but neither callback, followed by the base description.
     */
    public final String toString() {
        return "ReaderPaymentBannerModel_{act_ActOperation=" + this.act + "}" + super.toString();
    }
}
