/*
 * Describes one row showing a MissionCheckInItem fed with an int position and a CheckInDay. The
 * day is set through welfare, which marks bit 1 of assignedFlags. addTo then requires that bit.
 * The position is optional and defaults to 0. Binding copies both values to the view, or only
 * changed ones when the previous model is of the same class, and handlePostBind calls render once
 * they are in place.
 */
package com.evbetor.app.ui.rewards.mission.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.bookstore.model.CheckInDay;

/**
 * Row model for one MissionCheckInItem, carrying its pos and the CheckInDay it shows.
 */
public final class MissionCheckInItemEpoxyModel extends EpoxyModel implements GeneratedModel {
    // Bit 1: welfareSignItem set
    public final BitSet assignedFlags = new BitSet(2);
    /**
     * Defaults to 0, which is also what reset restores. Not tracked in assignedFlags, so addTo
     * accepts a model that never had pos called.
     */
    public int pos = 0;
    public CheckInDay welfareSignItem;

    /**
     * Returns nothing, unlike the id overloads, so it cannot be chained with the other setters.
     */
    public final void withId(String str) {
        super.id(str);
    }

    @Override
    public final void bind(Object obj) {
        MissionCheckInItem missionCheckInItem = (MissionCheckInItem) obj;
        // setPos goes through the view's setter, while welfareSignItem is assigned straight to the
        // view's field.
        missionCheckInItem.setPos(this.pos);
        missionCheckInItem.welfareSignItem = this.welfareSignItem;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        MissionCheckInItem missionCheckInItem = new MissionCheckInItem(viewGroup.getContext());
        missionCheckInItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return missionCheckInItem;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedFlags.get(1)) {
            throw new IllegalStateException("A value is required for welfareSignItem");
        }
    }

    @Override
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        MissionCheckInItem missionCheckInItem = (MissionCheckInItem) obj;
        if (!(previouslyBoundModel instanceof MissionCheckInItemEpoxyModel)) {
            missionCheckInItem.setPos(this.pos);
            missionCheckInItem.welfareSignItem = this.welfareSignItem;
            return;
        }
        MissionCheckInItemEpoxyModel missionCheckInItemEpoxyModel = (MissionCheckInItemEpoxyModel) previouslyBoundModel;
        int i = this.pos;
        if (i != missionCheckInItemEpoxyModel.pos) {
            missionCheckInItem.setPos(i);
        }
        CheckInDay welfareSignItem2 = this.welfareSignItem;
        if (welfareSignItem2 == null ? missionCheckInItemEpoxyModel.welfareSignItem != null : !welfareSignItem2.equals(missionCheckInItemEpoxyModel.welfareSignItem)) {
            missionCheckInItem.welfareSignItem = this.welfareSignItem;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MissionCheckInItemEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MissionCheckInItemEpoxyModel other = (MissionCheckInItemEpoxyModel) obj;
        if (this.pos != other.pos) {
            return false;
        }
        CheckInDay welfareSignItem2 = this.welfareSignItem;
        if (welfareSignItem2 == null ? other.welfareSignItem != null : !welfareSignItem2.equals(other.welfareSignItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        MissionCheckInItem missionCheckInItem = (MissionCheckInItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        missionCheckInItem.render();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        MissionCheckInItem missionCheckInItem = (MissionCheckInItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final int hashCode() {
        int hashCode = ((super.hashCode() * 28629151) + this.pos) * 31;
        CheckInDay welfareSignItem2 = this.welfareSignItem;
        return hashCode + (welfareSignItem2 != null ? welfareSignItem2.hashCode() : 0);
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final EpoxyModel id(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel layout(int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        super.onVisibilityChanged(f, f2, i, i2, (MissionCheckInItem) obj);
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        super.onVisibilityStateChanged(i, (MissionCheckInItem) obj);
    }

    @Override
    public final EpoxyModel reset() {
        this.assignedFlags.clear();
        this.pos = 0;
        this.welfareSignItem = null;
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
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        return "MissionCheckInItemModel_{pos_Int=" + this.pos + ", welfareSignItem_CheckInDay=" + this.welfareSignItem + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        MissionCheckInItem missionCheckInItem = (MissionCheckInItem) obj;
        super.unbind(missionCheckInItem);
        missionCheckInItem.getClass();
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public final EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    /**
     * The only setter that records a flag, bit 1, which is the bit addTo checks.
     */
    public MissionCheckInItemEpoxyModel welfare(CheckInDay value) {
        assignedFlags.set(1);
        onMutation();
        this.welfareSignItem = value;
        return this;
    }

    public MissionCheckInItemEpoxyModel pos(int value) {
        onMutation();
        this.pos = value;
        return this;
    }
}
