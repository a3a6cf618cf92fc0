/*
 * Describes a fixed spacer row for an Epoxy list, inflated from R.layout.detail_space and carrying
 * no data of its own. Its only state is what EpoxyModel holds, such as the id from setSpaceId and
 * any span override. So addTo has no required value to check, and equals and hashCode defer to the
 * base class.
 */
package com.evbetor.app.ui.bookdetail.epoxy_models;

import and.legendnovel.app.R;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class SpaceItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * Unlike BookIntroItemModel, BookTagItemModel and BookTopFansItemModel, this view comes from a
     * layout resource, so layout(int) passes through instead of throwing.
     */
    public int getDefaultLayout() {
        return R.layout.detail_space;
    }

    /**
     * There are no required values, so registration and debug validation are all addTo does.
     */
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public void handlePreBind(EpoxyViewHolder holder, Object o, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Only checks that the model was not changed during bind; no view work follows since nothing
     * is bound.
     */
    public void handlePostBind(Object o, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void unbind(Object o) {
        super.unbind((View) o);
    }

    /**
     * Fixed id "spaceItem"; two spacers in one build would share it, so a second one needs a
     * different id through an id overload.
     */
    public SpaceItemModel setSpaceId() {
        super.id((CharSequence) "spaceItem");
        return this;
    }

    /**
     * Same as spanSizeOverride; this class does not override getSpanSize, so without a callback
     * the span comes from EpoxyModel.
     */
    public SpaceItemModel withSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public SpaceItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Any two SpaceItemModels with equal base state are equal, since there are no fields to
     * compare.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SpaceItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ((SpaceItemModel) obj).getClass();
        return true;
    }

    /**
     * Base hash times a fixed multiplier, staying consistent with equals.
     */
    public int hashCode() {
        return super.hashCode() * 923521;
    }

    public String toString() {
        return "SpaceItem_{}" + super.toString();
    }

    public SpaceItemModel id(long id) {
        super.id(id);
        return this;
    }

    public SpaceItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public SpaceItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public SpaceItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public SpaceItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public SpaceItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public EpoxyModel reset() {
        super.reset();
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
        super.onVisibilityStateChanged(visibilityState, (View) o);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object o) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (View) o);
    }
}
