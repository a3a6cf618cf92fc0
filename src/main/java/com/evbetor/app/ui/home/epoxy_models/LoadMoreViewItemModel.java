/*
 * Describes a footer row with no fields of its own for an Epoxy list, inflated from the
 * base_footer layout resource. Since it stores no data, its equality, hashing and binding come
 * entirely from the EpoxyModel base state such as the id and the shown flag. Callers set its fixed
 * id with withLoadMoreViewId and add it to a controller, and during binding the model only checks
 * that it was not altered after being added.
 */
package com.evbetor.app.ui.home.epoxy_models;

import and.legendnovel.app.R;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class LoadMoreViewItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * Uses one constant string id for every instance, so a rebuilt list keeps matching it to the
     * same row.
     */
    public final LoadMoreViewItemModel withLoadMoreViewId() {
        super.id("loadMoreViewItem");
        return this;
    }

    /**
     * Adds to the controller and then runs the debug check; there are no required fields to test.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public final LoadMoreViewItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Without fields of its own, two instances are equal exactly when the base-class comparison is
     * true.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoadMoreViewItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        return true;
    }

    /**
     * Only checks that the model was not changed during bind; the inflated view receives nothing
     * from it.
     */
    @Override
    public final void handlePostBind(Object o, int position) {
        View view = (View) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object o, int position) {
        View view = (View) o;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    /**
     * Scales the base hash by a constant because this class contributes no fields.
     */
    @Override
    public final int hashCode() {
        return super.hashCode() * 923521;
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

    /**
     * Unlike the banner model, it lets a caller override the layout and passes the value to the
     * base class.
     */
    @Override
    public final EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object o) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (View) o);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object o) {
        super.onVisibilityStateChanged(visibilityState, (View) o);
    }

    @Override
    public final EpoxyModel reset() {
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

    /**
     * Empty braces mark the lack of fields, followed by the base description.
     */
    @Override
    public final String toString() {
        return "LoadMoreViewItem_{}" + super.toString();
    }

    @Override
    public final void unbind(Object o) {
        super.unbind((View) o);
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
     * Inflated whenever no layout override was supplied through layout(int).
     */
    @Override
    public final int getDefaultLayout() {
        return R.layout.base_footer;
    }
}
