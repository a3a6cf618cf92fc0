/*
 * Describes one row showing a MissionDailyGroup with a title and a list of child models, both of
 * which addTo requires. models copies its argument into a new ArrayList, and each setter calls
 * onMutation and marks its bit in assignedFlags. bind pushes the list through setModels and
 * assigns the title field directly. The diffing bind does so only for values that differ from the
 * previous model of this class. handlePostBind then calls refresh.
 */
package com.evbetor.app.ui.rewards.mission.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.ArrayList;
import java.util.BitSet;

public final class MissionDailyGroupEpoxyModel extends EpoxyModel implements GeneratedModel {
    /**
     * A private copy built by models(), so the caller can keep changing its own list without
     * affecting this model.
     */
    public ArrayList models;
    public String title;
    // Bit 0: models set, bit 1: title set
    public final BitSet assignedFlags = new BitSet(2);

    public final MissionDailyGroupEpoxyModel withId(String str) {
        super.id(str);
        return this;
    }

    @Override
    public final void bind(Object obj) {
        // The list goes through setModels while title is written straight to the view's field.
        // Neither shows on screen until refresh runs in handlePostBind.
        MissionDailyGroup missionDailyGroup = (MissionDailyGroup) obj;
        missionDailyGroup.setModels(this.models);
        missionDailyGroup.title = this.title;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        MissionDailyGroup missionDailyGroup = new MissionDailyGroup(viewGroup.getContext());
        missionDailyGroup.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return missionDailyGroup;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        BitSet bitSet = this.assignedFlags;
        if (!bitSet.get(0)) {
            throw new IllegalStateException("A value is required for setModels");
        } else if (!bitSet.get(1)) {
            throw new IllegalStateException("A value is required for title");
        }
    }

    @Override
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        MissionDailyGroup missionDailyGroup = (MissionDailyGroup) obj;
        if (!(previouslyBoundModel instanceof MissionDailyGroupEpoxyModel)) {
            missionDailyGroup.setModels(this.models);
            missionDailyGroup.title = this.title;
            return;
        }
        MissionDailyGroupEpoxyModel missionDailyGroupEpoxyModel = (MissionDailyGroupEpoxyModel) previouslyBoundModel;
        ArrayList arrayList = this.models;
        ArrayList arrayList2 = missionDailyGroupEpoxyModel.models;
        if (arrayList == null ? arrayList2 != null : !arrayList.equals(arrayList2)) {
            missionDailyGroup.setModels(this.models);
        }
        String str = this.title;
        String str2 = missionDailyGroupEpoxyModel.title;
        if (str == null ? str2 != null : !str.equals(str2)) {
            missionDailyGroup.title = this.title;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MissionDailyGroupEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MissionDailyGroupEpoxyModel other = (MissionDailyGroupEpoxyModel) obj;
        ArrayList arrayList = this.models;
        if (arrayList == null ? other.models != null : !arrayList.equals(other.models)) {
            return false;
        }
        String str = this.title;
        String str2 = other.title;
        if (str == null ? str2 != null : !str.equals(str2)) {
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
        MissionDailyGroup missionDailyGroup = (MissionDailyGroup) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        missionDailyGroup.refresh();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        MissionDailyGroup missionDailyGroup = (MissionDailyGroup) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        ArrayList arrayList = this.models;
        int hashCode2 = (hashCode + (arrayList != null ? arrayList.hashCode() : 0)) * 31;
        String str = this.title;
        return hashCode2 + (str != null ? str.hashCode() : 0);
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
        super.onVisibilityChanged(f, f2, i, i2, (MissionDailyGroup) obj);
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        super.onVisibilityStateChanged(i, (MissionDailyGroup) obj);
    }

    @Override
    public final EpoxyModel reset() {
        this.assignedFlags.clear();
        this.models = null;
        this.title = null;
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
        return "MissionDailyGroupModel_{models_List=" + this.models + ", title_String=" + this.title + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        MissionDailyGroup missionDailyGroup = (MissionDailyGroup) obj;
        super.unbind(missionDailyGroup);
        missionDailyGroup.getClass();
    }

    @Override
    public final MissionDailyGroupEpoxyModel id(CharSequence charSequence) {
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
     * A null list throws a NullPointerException from the ArrayList constructor, with bit 0 already
     * set.
     */
    public MissionDailyGroupEpoxyModel models(java.util.List value) {
        assignedFlags.set(0);
        onMutation();
        this.models = new ArrayList(value);
        return this;
    }

    /**
     * Marks bit 1 even when given null, so a null title passes addTo's check.
     */
    public MissionDailyGroupEpoxyModel title(String value) {
        assignedFlags.set(1);
        onMutation();
        this.title = value;
        return this;
    }
}
