/*
 * Describes one row of a list that shows a MissionCheckInGroupItem, which receives a CheckInGroup,
 * a list of child models and four optional callbacks. The builder-style setters store each value,
 * call onMutation, and mark checkInGroup and models in assignedFlags. addTo refuses to proceed
 * unless both flags are set. buildView creates the view in code. The bind methods copy the fields
 * onto it, either all of them or only those that differ from the previously bound model, and
 * handlePostBind then calls render. unbind clears the four callbacks.
 */
package com.evbetor.app.ui.rewards.mission.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.evbetor.app.ui.rewards.mission.domain.CheckInGroup;

import java.util.ArrayList;
import java.util.BitSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MissionCheckInGroupEpoxyModel extends EpoxyModel implements GeneratedModel {
    /**
     * Holds a private copy of the list: models() wraps the argument in a new ArrayList, so later
     * edits to the caller's list do not reach this field.
     */
    public ArrayList models;
    public CheckInGroup checkInGroup;
    // Bit 0: models set, bit 1: checkInGroup set
    public final BitSet assignedFlags = new BitSet(6);
    /**
     * Optional callbacks that stay null until set. equals, hashCode and the diffing bind look only
     * at whether each one is null, never at which function it is.
     */
    public Function1 checkInListener = null;
    public Function0 checkRuleListener = null;
    public Function0 notifyRuleListener = null;
    public Function0 checkCalendarListener = null;

    /**
     * Pushes every property onto the view, null listeners included, so a reused view keeps no
     * callback from its last model. It serves both the plain bind and the diffing bind when the
     * previous model is of another class.
     */
    public final void bindAllTo(MissionCheckInGroupItem missionCheckInGroupItem) {
        missionCheckInGroupItem.setCheckRuleListener(this.checkRuleListener);
        missionCheckInGroupItem.checkInGroup = this.checkInGroup;
        missionCheckInGroupItem.setCheckCalendarListener(this.checkCalendarListener);
        missionCheckInGroupItem.setCheckInListener(this.checkInListener);
        missionCheckInGroupItem.setNotifyRuleListener(this.notifyRuleListener);
        missionCheckInGroupItem.setModels(this.models);
    }

    public final MissionCheckInGroupEpoxyModel withId(String str) {
        super.id(str);
        return this;
    }

    @Override
    public final void bind(Object obj) {
        bindAllTo((MissionCheckInGroupItem) obj);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        MissionCheckInGroupItem missionCheckInGroupItem = new MissionCheckInGroupItem(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the group fills the list's width and is as
        // tall as its content.
        missionCheckInGroupItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return missionCheckInGroupItem;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The required-field checks run only after the superclass call and the debug validation. A
        // missing value therefore surfaces as an IllegalStateException during addTo.
        super.addTo(controller);
        addWithDebugValidation(controller);
        BitSet bitSet = this.assignedFlags;
        // checkInGroup is tested before models, so a model missing both reports checkInGroup.
        if (!bitSet.get(1)) {
            throw new IllegalStateException("A value is required for checkInGroup");
        } else if (!bitSet.get(0)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        MissionCheckInGroupItem missionCheckInGroupItem = (MissionCheckInGroupItem) obj;
        if (!(previouslyBoundModel instanceof MissionCheckInGroupEpoxyModel)) {
            bindAllTo(missionCheckInGroupItem);
            return;
        }
        MissionCheckInGroupEpoxyModel missionCheckInGroupEpoxyModel = (MissionCheckInGroupEpoxyModel) previouslyBoundModel;
        // Because only nullness is compared, replacing one non-null lambda with another leaves the
        // view holding the earlier one. A listener is re-set only when it goes from null to
        // non-null or back.
        if ((this.checkRuleListener == null) != (missionCheckInGroupEpoxyModel.checkRuleListener == null)) {
            missionCheckInGroupItem.setCheckRuleListener(this.checkRuleListener);
        }
        CheckInGroup checkInGroup2 = this.checkInGroup;
        if (checkInGroup2 == null ? missionCheckInGroupEpoxyModel.checkInGroup != null : !checkInGroup2.equals(missionCheckInGroupEpoxyModel.checkInGroup)) {
            missionCheckInGroupItem.checkInGroup = this.checkInGroup;
        }
        if ((this.checkCalendarListener == null) != (missionCheckInGroupEpoxyModel.checkCalendarListener == null)) {
            missionCheckInGroupItem.setCheckCalendarListener(this.checkCalendarListener);
        }
        if ((this.checkInListener == null) != (missionCheckInGroupEpoxyModel.checkInListener == null)) {
            missionCheckInGroupItem.setCheckInListener(this.checkInListener);
        }
        if ((this.notifyRuleListener == null) != (missionCheckInGroupEpoxyModel.notifyRuleListener == null)) {
            missionCheckInGroupItem.setNotifyRuleListener(this.notifyRuleListener);
        }
        ArrayList arrayList = this.models;
        ArrayList arrayList2 = missionCheckInGroupEpoxyModel.models;
        // ArrayList.equals compares element by element, so a new list with equal contents does not
        // trigger setModels.
        if (arrayList == null ? arrayList2 != null : !arrayList.equals(arrayList2)) {
            missionCheckInGroupItem.setModels(this.models);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MissionCheckInGroupEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MissionCheckInGroupEpoxyModel other = (MissionCheckInGroupEpoxyModel) obj;
        ArrayList arrayList = this.models;
        if (arrayList == null ? other.models != null : !arrayList.equals(other.models)) {
            return false;
        }
        CheckInGroup checkInGroup2 = this.checkInGroup;
        if (checkInGroup2 == null ? other.checkInGroup != null : !checkInGroup2.equals(other.checkInGroup)) {
            return false;
        }
        if ((this.checkInListener == null) != (other.checkInListener == null)) {
            return false;
        }
        if ((this.checkRuleListener == null) != (other.checkRuleListener == null)) {
            return false;
        }
        if ((this.notifyRuleListener == null) != (other.notifyRuleListener == null)) {
            return false;
        }
        return (this.checkCalendarListener == null) == (other.checkCalendarListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        MissionCheckInGroupItem missionCheckInGroupItem = (MissionCheckInGroupItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        missionCheckInGroupItem.render();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        MissionCheckInGroupItem missionCheckInGroupItem = (MissionCheckInGroupItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        ArrayList arrayList = this.models;
        int hashCode2 = (hashCode + (arrayList != null ? arrayList.hashCode() : 0)) * 31;
        CheckInGroup checkInGroup2 = this.checkInGroup;
        return ((((hashCode2 + (checkInGroup2 != null ? checkInGroup2.hashCode() : 0)) * 31 + (this.checkInListener != null ? 1 : 0)) * 31 + (this.checkRuleListener != null ? 1 : 0)) * 31 + (this.notifyRuleListener != null ? 1 : 0)) * 31 + (this.checkCalendarListener != null ? 1 : 0);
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
        super.onVisibilityChanged(f, f2, i, i2, (MissionCheckInGroupItem) obj);
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        super.onVisibilityStateChanged(i, (MissionCheckInGroupItem) obj);
    }

    @Override
    public final EpoxyModel reset() {
        this.assignedFlags.clear();
        this.models = null;
        this.checkInGroup = null;
        this.checkInListener = null;
        this.checkRuleListener = null;
        this.notifyRuleListener = null;
        this.checkCalendarListener = null;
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
        return "MissionCheckInGroupItemModel_{models_List=" + this.models + ", checkInGroup_CheckInGroup=" + this.checkInGroup + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        MissionCheckInGroupItem missionCheckInGroupItem = (MissionCheckInGroupItem) obj;
        super.unbind(missionCheckInGroupItem);
        missionCheckInGroupItem.setCheckInListener(null);
        missionCheckInGroupItem.setCheckRuleListener(null);
        missionCheckInGroupItem.setNotifyRuleListener(null);
        missionCheckInGroupItem.setCheckCalendarListener(null);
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
     * A null argument fails in the ArrayList constructor with a NullPointerException, before the
     * field changes but after the flag is set.
     */
    public MissionCheckInGroupEpoxyModel models(java.util.List value) {
        assignedFlags.set(0);
        // onMutation runs before the field is written, so Epoxy's mutation check sees the change
        // attempt first.
        onMutation();
        this.models = new ArrayList(value);
        return this;
    }

    public MissionCheckInGroupEpoxyModel checkInGroup(CheckInGroup value) {
        assignedFlags.set(1);
        onMutation();
        this.checkInGroup = value;
        return this;
    }

    /**
     * Setting a listener sets no flag, since addTo requires none of them.
     */
    public MissionCheckInGroupEpoxyModel checkInListener(Function1<? super CheckInGroup, kotlin.Unit> value) {
        onMutation();
        this.checkInListener = value;
        return this;
    }

    public MissionCheckInGroupEpoxyModel checkRuleListener(Function0<kotlin.Unit> value) {
        onMutation();
        this.checkRuleListener = value;
        return this;
    }

    public MissionCheckInGroupEpoxyModel notifyRuleListener(Function0<kotlin.Unit> value) {
        onMutation();
        this.notifyRuleListener = value;
        return this;
    }

    public MissionCheckInGroupEpoxyModel checkCalendarListener(Function0<kotlin.Unit> value) {
        onMutation();
        this.checkCalendarListener = value;
        return this;
    }
}
