/*
 * Describes one full-width horizontal scroller row for a payment list built with Epoxy. The
 * controller sets the child model list, which is required, plus a selected position and a
 * first-select flag through the chainable setters, then adds the model. On binding, the fields are
 * copied onto a PaymentHorizontalScroller built in code. After the bind, the view's submitModels
 * is called so it renders from the values just set. When the same view is rebound from an earlier
 * instance of this class, only the changed fields are pushed again; equals and hashCode cover all
 * three fields for Epoxy's diffing and its add-then-bind checks.
 */
package com.evbetor.app.ui.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.ArrayList;
import java.util.BitSet;

public final class PaymentHorizontalScrollerModel extends EpoxyModel<PaymentHorizontalScroller> implements GeneratedModel<PaymentHorizontalScroller> {

    /**
     * Child models for the inner scroller; null until models(...) is called, and then a new
     * ArrayList holding the caller's items rather than the caller's list itself.
     */
    public ArrayList models;

    /**
     * Copied to the view on bind; setting it records bit 0 of setFlags, which addTo does not
     * check.
     */
    public boolean firstSelect = false;

    /**
     * Selected index passed to the view; it defaults to 0 and, like firstSelect, is optional.
     */
    public int selectPos = 0;

    /**
     * Bits 0, 1 and 2 mark firstSelect, selectPos and models as set; addTo requires only bit 2,
     * and reset clears all three.
     */
    public final BitSet setFlags = new BitSet(3);

    public PaymentHorizontalScrollerModel() {
    }


    /**
     * @return A new instance of the view this epoxy model represents.
     */
    @Override
    public View buildView(ViewGroup parent) {
        // The view is built in code with no layout resource, so its width matches the parent and
        // its height wraps the scroller content.
        PaymentHorizontalScroller v = new PaymentHorizontalScroller(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after super.addTo has already handed the model to the controller, so a
        // missing models call fails the whole build with this exception.
        if (!setFlags.get(2)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    /** The child models; required. */
    public PaymentHorizontalScrollerModel models(java.util.List<? extends EpoxyModel<?>> models) {
        // The flag is set before the copy, so a null list still sets the bit but then fails in the
        // ArrayList constructor with a NullPointerException.
        setFlags.set(2);
        // onMutation comes before the write so Epoxy's validation can report a change made after
        // the model was added.
        onMutation();
        this.models = new ArrayList(models);
        return this;
    }

    public PaymentHorizontalScrollerModel selectPos(int selectPos) {
        setFlags.set(1);
        onMutation();
        this.selectPos = selectPos;
        return this;
    }

    public PaymentHorizontalScrollerModel firstSelect(boolean firstSelect) {
        setFlags.set(0);
        onMutation();
        this.firstSelect = firstSelect;
        return this;
    }

    public PaymentHorizontalScrollerModel paymentHorizontalScroller() {
        // Uses a fixed string id, so every scroller model set up through this call gets the same
        // id within a controller.
        super.id("paymentHorizontalScroller");
        return this;
    }

    @Override
    public EpoxyModel<PaymentHorizontalScroller> reset() {
        // Flags and fields return to their defaults before super.reset, so models must be supplied
        // again before the next addTo.
        setFlags.clear();
        this.firstSelect = false;
        this.selectPos = 0;
        this.models = null;

        super.reset();
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // No layout resource backs this view, since buildView creates it; asking for a layout is
        // therefore an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EpoxyModel<PaymentHorizontalScroller> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<PaymentHorizontalScroller> id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<PaymentHorizontalScroller> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<PaymentHorizontalScroller> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<PaymentHorizontalScroller> id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<PaymentHorizontalScroller> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel<PaymentHorizontalScroller> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<PaymentHorizontalScroller> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel<PaymentHorizontalScroller> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<PaymentHorizontalScroller> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<PaymentHorizontalScroller> hide() {
        super.hide();
        return this;
    }

    public void handlePreBind(EpoxyViewHolder eph, PaymentHorizontalScroller object, int position) {
        // Runs before bind and throws with this message if the model's state differs from what it
        // was when added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void handlePostBind(PaymentHorizontalScroller object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called after bind, so the scroller submits the models list with selectPos and
        // firstSelect already set on it.
        object.submitModels();
    }

    @Override
    public void unbind(PaymentHorizontalScroller object) {
        super.unbind(object);

    }

    @Override
    public void bind(PaymentHorizontalScroller object) {
        // Plain fields are assigned first and setModels last, the same order the diffing bind
        // below uses.
        object.selectPos = selectPos;
        object.firstSelect = firstSelect;
        object.setModels(models);
    }

    @Override
    public void bind(PaymentHorizontalScroller object, EpoxyModel previousModel) {
        // With no earlier model of this class to compare against, every value is pushed as in a
        // full bind.
        if (!(previousModel instanceof PaymentHorizontalScrollerModel)) {
            object.selectPos = selectPos;
            object.firstSelect = firstSelect;
            object.setModels(models);
            return;
        }

        PaymentHorizontalScrollerModel that = (PaymentHorizontalScrollerModel) previousModel;


        // Only fields that differ from the previous model are assigned to the view.
        if (selectPos != that.selectPos) {
            object.selectPos = selectPos;
        }
        if (firstSelect != that.firstSelect) {
            object.firstSelect = firstSelect;
        }
        // ArrayList.equals compares element by element, so a new list with equal items does not
        // call setModels again unless selectPos changed.
        if (selectPos != that.selectPos || ((models != null) ?!models.equals(that.models):that.models != null)) {
            object.setModels(models);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PaymentHorizontalScroller object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PaymentHorizontalScroller object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public String toString() {
        // super.toString is appended so the base model state shows after the three fields.
        return "PaymentHorizontalScrollerModel_{" +
                "firstSelect_Boolean=" + firstSelect +
                ", selectPos_Int=" + selectPos +
                ", models_List=" + models +
                "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Identity, class and base-state checks come first; then the fields are compared, with
        // models compared by list equality and two null lists counting as equal.
        if (o == this) return true;
        if (!(o instanceof PaymentHorizontalScrollerModel)) return false;
        if (!super.equals(o)) return false;
        PaymentHorizontalScrollerModel that = (PaymentHorizontalScrollerModel) o;
        if (firstSelect != that.firstSelect) {
            return false;
        }
        if (selectPos != that.selectPos) {
            return false;
        }
        return !(models != null ? !models.equals(that.models) : that.models != null);
    }

    @Override
    public int hashCode() {
        // 31^4: the base hash is shifted past four always-empty slots
        int result = 923521 * super.hashCode();
        // With a base hash of 1, firstSelect true and selectPos 2: 923521, then 31*923521+1 =
        // 28629152, then 31*28629152+2 = 887503714; a null models list then gives 31*887503714,
        // which overflows int and wraps to 1742811358.
        result = 31 * result + (firstSelect ? 1 : 0);
        result = 31 * result + selectPos;
        result = 31 * result + (models != null ? models.hashCode() : 0);
        return result;
    }

    @Override
    public int getViewType() {
        // No layout id exists to serve as the view type, so 0 is returned.
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Taking every span makes the scroller fill a whole row in a grid.
        return totalSpanCount;
    }
}
