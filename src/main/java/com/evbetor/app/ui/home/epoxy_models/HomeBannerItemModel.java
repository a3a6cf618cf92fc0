/*
 * Describes one full-width banner row for an Epoxy list, backed by a HomeBannerItem view that it
 * builds in code instead of inflating a layout. Callers set banners (required), realPosition and
 * the two listeners, then add the model to a controller, where addTo rejects it if setBanners was
 * never called. During binding, handlePreBind checks that the model was not altered after being
 * added, bind copies its fields onto the view, and handlePostBind checks again and then calls
 * applyProps so the view acts on the values just assigned. Visibility callbacks and unbind forward
 * to the view.
 */
package com.evbetor.app.ui.home.epoxy_models;

import app.bookstore.model.BannerData;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.ArrayList;
import java.util.BitSet;

import kotlin.jvm.functions.Function2;

public final class HomeBannerItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * Compared with equals in equals, hashCode and the diffing bind, so replacing it with an equal
     * list does not count as a change.
     */
    List<BannerData> banners;
    // bit 1 marks that banners have been assigned
    public final BitSet requiredFields = new BitSet(4);
    /**
     * Copied to the view's positionOffset on bind; it defaults to 0 and reset puts it back to 0.
     */
    int realPosition = 0;
    /**
     * Compared only by whether it is null, in equals, hashCode and the diffing bind, never by
     * identity.
     */
    public Function2<Integer, BannerData, Unit> listener = null;
    public Function3<BannerData, Integer, Boolean, Unit> visibleChangeListener = null;

    /**
     * Same as id(CharSequence), but it returns this type so calls can keep chaining the
     * banner-specific setters.
     */
    public final HomeBannerItemModel withId(String key) {
        super.id(key);
        return this;
    }

    /**
     * Registers with the controller first and only then checks bit 1, so a model whose setBanners
     * was never called throws IllegalStateException; setBanners(null) still sets the bit and
     * passes.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!requiredFields.get(1)) {
            throw new IllegalStateException("A value is required for banners");
        }
    }

    public final HomeBannerItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Full bind used when there is no previous model: every field is pushed to the view, with the
     * listeners set before the banner list.
     */
    @Override
    public final void bind(Object o) {
        HomeBannerItem view = (HomeBannerItem) o;
        view.positionOffset = realPosition;
        view.setVisibleChangeListener(visibleChangeListener);
        view.setListener(listener);
        view.banners = banners;
    }

    /**
     * Creates the view in code with match-parent width (-1) and wrap-content height (-2) margin
     * params; getDefaultLayout and layout throw because there is no layout resource.
     */
    @Override
    public final View buildView(ViewGroup parent) {
        View v = new HomeBannerItem(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    /**
     * Two models are equal when the base fields, realPosition and banners match and each listener
     * is null on both or non-null on both, so two different non-null lambdas still compare equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HomeBannerItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HomeBannerItemModel that = (HomeBannerItemModel) o;
        if (realPosition != that.realPosition) {
            return false;
        }
        if (banners != null ? !banners.equals(that.banners) : that.banners != null) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return (visibleChangeListener == null) == (that.visibleChangeListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Runs after bind; applyProps is called only after the change check, so the view sees the full
     * set of new values at once.
     */
    @Override
    public final void handlePostBind(Object o, int position) {
        HomeBannerItem view = (HomeBannerItem) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        view.applyProps();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object o, int position) {
        HomeBannerItem view = (HomeBannerItem) o;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    /**
     * Mixes the same fields that equals uses, with the listeners counted as 1 or 0 by nullness, so
     * equal models always share a hash.
     */
    @Override
    public final int hashCode() {
        int h = super.hashCode() * 28629151 + realPosition;
        h = 31 * h + (banners != null ? banners.hashCode() : 0);
        h = 31 * h + (listener != null ? 1 : 0);
        h = 31 * h + (visibleChangeListener != null ? 1 : 0);
        return h;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Lets the view touch its card view before the base class handles the visibility percentages.
     */
    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object o) {
        HomeBannerItem view = (HomeBannerItem) o;
        view.touchCardView();
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * Passes the raw visibility state to the view's dispatchPageAction first, then to the base
     * class.
     */
    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object o) {
        HomeBannerItem view = (HomeBannerItem) o;
        view.dispatchPageAction(visibilityState);
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Clears bit 1 too, so after reset the model needs setBanners again before addTo accepts it.
     */
    @Override
    public final EpoxyModel reset() {
        requiredFields.clear();
        realPosition = 0;
        banners = null;
        listener = null;
        visibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        return "HomeBannerItemModel_{realPosition_Int=" + realPosition + ", banners_List=" + banners + "}" + super.toString();
    }

    /**
     * Detaches both listeners from the view so a recycled view does not call this model's lambdas;
     * banners and positionOffset stay as they are.
     */
    @Override
    public final void unbind(Object o) {
        HomeBannerItem view = (HomeBannerItem) o;
        super.unbind(view);
        view.setListener(null);
        view.setVisibleChangeListener(null);
    }

    @Override
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Diffing bind: when the previous model is of another class, everything is assigned as in
     * bind(Object); otherwise a field is written only when it differs. For example, if both models
     * have non-null listeners, setListener is skipped even when the lambdas differ, since only
     * nullness is compared.
     */
    @Override
    public final void bind(Object o, EpoxyModel previousModel) {
        HomeBannerItem view = (HomeBannerItem) o;
        if (!(previousModel instanceof HomeBannerItemModel)) {
            view.positionOffset = this.realPosition;
            view.setVisibleChangeListener(this.visibleChangeListener);
            view.setListener(this.listener);
            view.banners = this.banners;
        } else {
            HomeBannerItemModel that = (HomeBannerItemModel) previousModel;
            int realPosition = this.realPosition;
            if (realPosition != that.realPosition) {
                view.positionOffset = realPosition;
            }
            Function3<BannerData, Integer, Boolean, Unit> visibleChangeListener = this.visibleChangeListener;
            if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
                view.setVisibleChangeListener(visibleChangeListener);
            }
            Function2 listener = this.listener;
            if ((listener == null) != (that.listener == null)) {
                view.setListener(listener);
            }
            List<BannerData> banners = this.banners;
            List<BannerData> previousBanners = that.banners;
            if (banners != null ? !banners.equals(previousBanners) : previousBanners != null) {
                view.banners = this.banners;
            }
        }
    }

    /**
     * Always spans the whole row: in a 3-span grid it returns 3 at every position.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Returns a fixed 0 instead of a value taken from a layout resource, which this model does not
     * have.
     */
    @Override
    public final int getViewType() {
        return 0;
    }

    public List<BannerData> getBanners() { return banners; }
    /**
     * Sets bit 1 whatever the value, null included, and that bit is what addTo checks.
     */
    public void setBanners(List<BannerData> value) { banners = value; requiredFields.set(1); }
    public int getRealPosition() { return realPosition; }
    public void setRealPosition(int value) { realPosition = value; }
    public HomeBannerItemModel listener(Function2<Integer, BannerData, Unit> value) { listener = value; return this; }
    public HomeBannerItemModel visibleChangeListener(Function3<BannerData, Integer, Boolean, Unit> value) { visibleChangeListener = value; return this; }
}
