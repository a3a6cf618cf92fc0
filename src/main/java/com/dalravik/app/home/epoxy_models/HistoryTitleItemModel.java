/*
 * Epoxy model for a header with no data, inflated from the layout resource
 * audio_store_type_history instead of a view built in code. It has no fields and no required
 * attributes, so addTo only adds it, and binding does nothing beyond Epoxy's state checks. equals
 * and hashCode depend only on the base class. withHistoryTitleId gives the header a fixed id, so
 * each instance created this way counts as the same item when Epoxy diffs.
 */
package com.dalravik.app.home.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.resources.LayoutResource;

public final class HistoryTitleItemModel extends EpoxyModel implements GeneratedModel {
    public final HistoryTitleItemModel withHistoryTitleId() {
        // Every header built this way shares this id, so Epoxy treats the new one as the same item
        // from build to build.
        super.id("audio_historyTitleItem");
        return this;
    }

    @Override
    public final void addTo(EpoxyController v) {
        super.addTo(v);
        // With no attributes to check, no exception is possible here, unlike the other models.
        addWithDebugValidation(v);
    }

    public final HistoryTitleItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final void unbind(Object obj) {
        View view = (View) obj;
        super.unbind(view);
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        super.onVisibilityChanged(f, f2, i, i2, (View) obj);
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        super.onVisibilityStateChanged(i, (View) obj);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        View view = (View) obj;
        // The view is only cast, and there is nothing to apply after the check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryTitleItemModel)) {
            return false;
        }
        // With no fields of its own, equality is decided entirely by super.equals.
        if (!super.equals(obj)) {
            return false;
        }
        ((HistoryTitleItemModel) obj).getClass();
        return true;
    }

    @Override
    public final int getDefaultLayout() {
        // This model inflates its view from a resource, so it supplies a default layout and passes
        // layout(i) to the base class instead of throwing.
        return LayoutResource.audio_store_type_history;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth. Multiplying the base hash by it keeps equal models hashing
        // equal, because there are no fields to add.
        return super.hashCode() * 923521;
    }

    @Override
    public final String toString() {
        return "HistoryTitleItem_{}" + super.toString();
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel layout(int i) {
        // Forwards the layout id to the base class, which uses it in place of the default from
        // getDefaultLayout.
        super.layout(i);
        return this;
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
    public final EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }
}
