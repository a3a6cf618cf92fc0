/*
 * Describes a list row that carries an int type, a showReadAll flag and a no-argument callback,
 * bound onto a full-width NotificationTopItem built in code. A full bind sets all three values.
 * bind with a previous model of the same class sets only those that differ, and handlePostBind
 * then calls bindData. equals and hashCode compare type and the flag by value and the callback
 * only by whether it is null. Unlike NotificationItemModel, no attribute is required before addTo.
 */
package com.evbetor.app.ui.message;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function0;

public final class NotificationTopItemModel extends EpoxyModel<NotificationTopItem> implements GeneratedModel<NotificationTopItem> {
    /**
     * Compared by value in equals and the diff bind, so any change reaches the view through
     * setType.
     */
    public int type;
    public boolean showReadAll;
    /**
     * equals, hashCode and the diff bind count this only as null or non-null.
     */
    public Function0 listener;

    public final NotificationTopItemModel withId(String id) {
        super.id(id);
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // No required-attribute check follows, so a model with its defaults (type 0, flag false,
        // no listener) can be added.
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(NotificationTopItem notificationTopItem) {
        // The listener is set first, then type, then the flag, and the diff bind keeps the same
        // order.
        notificationTopItem.setListener(this.listener);
        notificationTopItem.setType(this.type);
        notificationTopItem.setShowReadAll(this.showReadAll);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View notificationTopItem = new NotificationTopItem(viewGroup.getContext());
        // MATCH_PARENT width and WRAP_CONTENT height, so the row spans the list and takes the
        // height it needs.
        notificationTopItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return notificationTopItem;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NotificationTopItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NotificationTopItemModel other = (NotificationTopItemModel) o;
        if (this.type != other.type) {
            return false;
        }
        if (this.showReadAll != other.showReadAll) {
            return false;
        }
        // The listener counts by presence only, so two models with different non-null listeners
        // are equal.
        return (this.listener == null) == (other.listener == null);
    }

    /**
     * The view is built in buildView, so there is no layout resource. layout(int) throws likewise.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void handlePostBind(NotificationTopItem notificationTopItem, int i) {
        // Debug validation throws if type, flag or listener presence changed after addTo
        // registered the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Called after every property has been set, so bindData works from the complete state.
        notificationTopItem.bindData();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, NotificationTopItem notificationTopItem, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final int hashCode() {
        // Example with super.hashCode() of 0, type 2, showReadAll true and a listener set: (0 + 2)
        // * 31 + 1 = 63, then 63 * 31 + 1 = 1954. Overflow wraps.
        return ((super.hashCode() * 28629151 + this.type) * 31 + (this.showReadAll ? 1 : 0)) * 31 + (this.listener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel<NotificationTopItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel<NotificationTopItem> id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final EpoxyModel<NotificationTopItem> layout(int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, NotificationTopItem notificationTopItem) {
        super.onVisibilityChanged(f, f2, i, i2, notificationTopItem);
    }

    @Override
    public final void onVisibilityStateChanged(int i, NotificationTopItem notificationTopItem) {
        // Only forwards to Epoxy, and no listener is invoked for visibility changes of this row.
        super.onVisibilityStateChanged(i, notificationTopItem);
    }

    @Override
    public final EpoxyModel<NotificationTopItem> reset() {
        // Restores the values a fresh model starts with. No assignment bits exist here to clear.
        this.type = 0;
        this.showReadAll = false;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel<NotificationTopItem> show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel<NotificationTopItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public final String toString() {
        // The listener is left out of the text.
        return "NotificationTopItemModel_{type_Int=" + this.type + ", showReadAll_Boolean=" + this.showReadAll + "}" + super.toString();
    }

    @Override
    public final void unbind(NotificationTopItem notificationTopItem) {
        super.unbind(notificationTopItem);
        // Only the callback is cleared, and type and showReadAll stay on the view until a later
        // bind.
        notificationTopItem.setListener(null);
    }

    @Override
    public final EpoxyModel<NotificationTopItem> id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel<NotificationTopItem> show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final EpoxyModel<NotificationTopItem> id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public final EpoxyModel<NotificationTopItem> id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final void bind(NotificationTopItem notificationTopItem, EpoxyModel<?> previousModel) {
        // Without a previous model of the same class, all three values are applied in the same
        // order as bind(NotificationTopItem).
        if (!(previousModel instanceof NotificationTopItemModel)) {
            notificationTopItem.setListener(this.listener);
            notificationTopItem.setType(this.type);
            notificationTopItem.setShowReadAll(this.showReadAll);
            return;
        }
        NotificationTopItemModel notificationTopItemModel = (NotificationTopItemModel) previousModel;
        Function0 function0 = this.listener;
        // The setter is called only when the listener switches between null and non-null.
        if ((function0 == null) != (notificationTopItemModel.listener == null)) {
            notificationTopItem.setListener(function0);
        }
        int i = this.type;
        // Compared by value. For example, previous type 1 and current type 2 calls setType(2),
        // while equal types skip the call.
        if (i != notificationTopItemModel.type) {
            notificationTopItem.setType(i);
        }
        boolean z = this.showReadAll;
        if (z != notificationTopItemModel.showReadAll) {
            notificationTopItem.setShowReadAll(z);
        }
    }

    @Override
    public final EpoxyModel<NotificationTopItem> id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel<NotificationTopItem> id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns the total span count Epoxy passes first, so the row occupies the whole grid
        // width.
        return i;
    }

    @Override
    public final int getViewType() {
        // A constant 0 instead of a layout id, since getDefaultLayout throws here.
        return 0;
    }
}
