/*
 * Describes one row showing a MissionWatchAdItem that receives a single AdsItem. The ad setter
 * marks bit 0 of assignedFlags, which addTo requires. The row is created in code at its natural
 * size. bind assigns the ad to the view's field, or does so only when it differs from the previous
 * model's ad, and handlePostBind then calls refresh so the view redraws from it.
 */
package com.evbetor.app.ui.rewards.mission.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.evbetor.app.ui.rewards.mission.domain.AdsItem;

import java.util.BitSet;

public final class MissionWatchAdItemEpoxyModel extends EpoxyModel implements GeneratedModel {
    /**
     * Required before addTo. Compared by equals, so a new but equal AdsItem counts as unchanged.
     */
    public AdsItem ad;
    // Bit 0: ad set
    public final BitSet assignedFlags = new BitSet(1);

    public final void withId(String str) {
        super.id(str);
    }

    /**
     * Only the view field is assigned here. The view picks up the ad when handlePostBind calls
     * refresh.
     */
    @Override
    public final void bind(Object obj) {
        ((MissionWatchAdItem) obj).ad = this.ad;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        MissionWatchAdItem missionWatchAdItem = new MissionWatchAdItem(viewGroup.getContext());
        // -2 for both sides is WRAP_CONTENT, so unlike the other rows this one does not stretch to
        // the list's width.
        missionWatchAdItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return missionWatchAdItem;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for ad");
        }
    }

    @Override
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        MissionWatchAdItem missionWatchAdItem = (MissionWatchAdItem) obj;
        if (!(previouslyBoundModel instanceof MissionWatchAdItemEpoxyModel)) {
            missionWatchAdItem.ad = this.ad;
            return;
        }
        AdsItem adsItem = this.ad;
        AdsItem adsItem2 = ((MissionWatchAdItemEpoxyModel) previouslyBoundModel).ad;
        if (adsItem != null ? !adsItem.equals(adsItem2) : adsItem2 != null) {
            missionWatchAdItem.ad = this.ad;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MissionWatchAdItemEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MissionWatchAdItemEpoxyModel other = (MissionWatchAdItemEpoxyModel) obj;
        AdsItem adsItem = this.ad;
        AdsItem adsItem2 = other.ad;
        if (adsItem != null ? !adsItem.equals(adsItem2) : adsItem2 != null) {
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
        MissionWatchAdItem missionWatchAdItem = (MissionWatchAdItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        missionWatchAdItem.refresh();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        MissionWatchAdItem missionWatchAdItem = (MissionWatchAdItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        AdsItem adsItem = this.ad;
        return hashCode + (adsItem != null ? adsItem.hashCode() : 0);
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
        super.onVisibilityChanged(f, f2, i, i2, (MissionWatchAdItem) obj);
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        super.onVisibilityStateChanged(i, (MissionWatchAdItem) obj);
    }

    @Override
    public final EpoxyModel reset() {
        this.assignedFlags.clear();
        this.ad = null;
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
        return "MissionWatchAdItemModel_{ad_AdsItem=" + this.ad + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        MissionWatchAdItem missionWatchAdItem = (MissionWatchAdItem) obj;
        super.unbind(missionWatchAdItem);
        missionWatchAdItem.getClass();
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
     * The flag is set before onMutation runs and before the field is written.
     */
    public MissionWatchAdItemEpoxyModel ad(AdsItem value) {
        assignedFlags.set(0);
        onMutation();
        this.ad = value;
        return this;
    }
}
