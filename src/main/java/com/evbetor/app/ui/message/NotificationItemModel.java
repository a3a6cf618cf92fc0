/*
 * Describes one notification row for an Epoxy list. It holds a DLMessage, a same-day flag and four
 * Kotlin callbacks, builds a full-width NotificationItem in code, and copies its fields onto that
 * view when bound. A full bind copies everything through applyTo, while bind with a previous model
 * copies only the fields that differ, and handlePostBind then calls bindData on the view. Equality
 * and hashing use the flag, the message and only whether each callback is null, and both the
 * diff-based bind and the debug validation rely on that. addTo requires the message attribute to
 * be marked assigned, and reset returns the model to that unassigned state.
 */
package com.evbetor.app.ui.message;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.bookstore.model.DLMessage;

public final class NotificationItemModel extends EpoxyModel<NotificationItem> implements GeneratedModel<NotificationItem> {
    public DLMessage message;
    /**
     * Records which attributes have been assigned, with room for six. Only bit 1 is checked, in
     * addTo.
     */
    public final BitSet assignedAttributes = new BitSet(6);
    public boolean sameDay = false;
    /**
     * The callbacks are raw Kotlin function types copied onto the view. equals, hashCode and the
     * diff bind treat each one only as null or non-null.
     */
    public Function1 listener = null;
    public Function2 actionListener = null;
    public Function2 visibleChangeListener = null;
    public Function2 fullVisibleChangeListener = null;

    /**
     * Pushes every property onto the view with no comparison. It is used for a first bind or when
     * the previous model is of another class. The message goes straight into the view's field
     * rather than through a setter.
     */
    public final void applyTo(NotificationItem notificationItem) {
        notificationItem.setSameDay(this.sameDay);
        notificationItem.setVisibleChangeListener(this.visibleChangeListener);
        notificationItem.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        notificationItem.setListener(this.listener);
        notificationItem.setActionListener(this.actionListener);
        notificationItem.message = this.message;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // This runs before the message check, so the model is already registered with the
        // controller when that check throws.
        addWithDebugValidation(controller);
        // The exception text ties bit 1 to the message. reset clears it, so a reset model must
        // have it set again before it can be added.
        if (!this.assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for message");
        }
    }

    /**
     * Works like id(CharSequence) but returns this class, so calls can be chained without a cast.
     */
    public final NotificationItemModel withId(String id) {
        super.id(id);
        return this;
    }

    @Override
    public final void bind(NotificationItem notificationItem) {
        applyTo(notificationItem);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View notificationItem = new NotificationItem(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the list width and takes
        // the height it needs.
        notificationItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return notificationItem;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NotificationItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NotificationItemModel other = (NotificationItemModel) o;
        if (this.sameDay != other.sameDay) {
            return false;
        }
        DLMessage message = this.message;
        if (message != null ? !message.equals(other.message) : other.message != null) {
            return false;
        }
        // Callbacks are compared by presence only. Two models holding different non-null listeners
        // are therefore equal.
        if ((this.listener == null) != (other.listener == null)) {
            return false;
        }
        if ((this.actionListener == null) != (other.actionListener == null)) {
            return false;
        }
        if ((this.visibleChangeListener == null) != (other.visibleChangeListener == null)) {
            return false;
        }
        return (this.fullVisibleChangeListener == null) == (other.fullVisibleChangeListener == null);
    }

    /**
     * The view is built in buildView, so there is no layout resource to return. layout(int) throws
     * for the same reason.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void handlePostBind(NotificationItem notificationItem, int i) {
        // Epoxy's debug validation throws if the model's state differs from when addTo registered
        // it, so fields must not be changed inside bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Runs after bind or applyTo has set every property, so bindData sees the complete set.
        notificationItem.bindData();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, NotificationItem notificationItem, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final int hashCode() {
        // Example with super.hashCode() of 0, sameDay true, a null message and all callbacks null:
        // result is 31, and each later step multiplies by 31 and adds 0, giving 28629151. Products
        // wrap on int overflow.
        int result = (super.hashCode() * 28629151 + (this.sameDay ? 1 : 0)) * 31;
        DLMessage message = this.message;
        return ((((result + (message != null ? message.hashCode() : 0)) * 31
                + (this.listener != null ? 1 : 0)) * 31
                + (this.actionListener != null ? 1 : 0)) * 31
                + (this.visibleChangeListener != null ? 1 : 0)) * 31
                + (this.fullVisibleChangeListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel<NotificationItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel<NotificationItem> id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final EpoxyModel<NotificationItem> layout(int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, NotificationItem notificationItem) {
        super.onVisibilityChanged(f, f2, i, i2, notificationItem);
    }

    // Full impression changes (3, 4) and partial impression changes (5, 6) are reported to the item's listeners.
    @Override
    public final void onVisibilityStateChanged(int i, NotificationItem notificationItem) {
        // Cases 4 and 5 pass TRUE and cases 3 and 6 pass FALSE, each together with the view's
        // current message. Cases 0 to 2 and any other value call no listener. The listeners are
        // read from the view rather than from this model, so they are whatever the last bind set.
        switch (i) {
            case 0: {
                int messageId = notificationItem.getMessage().id;
                break;
            }
            case 1: {
                int messageId = notificationItem.getMessage().id;
                break;
            }
            case 2: {
                int messageId = notificationItem.getMessage().id;
                break;
            }
            case 3: {
                Function2 function2 = notificationItem.fullVisibleChangeListener;
                if (function2 != null) {
                    function2.invoke(Boolean.FALSE, notificationItem.getMessage());
                }
                int messageId = notificationItem.getMessage().id;
                break;
            }
            case 4: {
                Function2 function2 = notificationItem.fullVisibleChangeListener;
                if (function2 != null) {
                    function2.invoke(Boolean.TRUE, notificationItem.getMessage());
                }
                int messageId = notificationItem.getMessage().id;
                break;
            }
            case 5: {
                Function2 function2 = notificationItem.visibleChangeListener;
                if (function2 != null) {
                    function2.invoke(Boolean.TRUE, notificationItem.getMessage());
                }
                int messageId = notificationItem.getMessage().id;
                break;
            }
            case 6: {
                Function2 function2 = notificationItem.visibleChangeListener;
                if (function2 != null) {
                    function2.invoke(Boolean.FALSE, notificationItem.getMessage());
                }
                int messageId = notificationItem.getMessage().id;
                break;
            }
            default:
                break;
        }
        // Epoxy's own handling runs only after the listeners have been called.
        super.onVisibilityStateChanged(i, notificationItem);
    }

    @Override
    public final EpoxyModel<NotificationItem> reset() {
        // Clearing the bits makes addTo throw again until the message is marked assigned.
        this.assignedAttributes.clear();
        this.sameDay = false;
        this.message = null;
        this.listener = null;
        this.actionListener = null;
        this.visibleChangeListener = null;
        this.fullVisibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel<NotificationItem> show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel<NotificationItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public final String toString() {
        // The text leaves out the callbacks and shows only the flag and the message, followed by
        // Epoxy's base description.
        return "NotificationItemModel_{sameDay_Boolean=" + this.sameDay + ", message_DLMessage=" + this.message + "}" + super.toString();
    }

    @Override
    public final void unbind(NotificationItem notificationItem) {
        super.unbind(notificationItem);
        // Drops the callbacks so that a recycled view keeps no references to this model's
        // listeners. message and sameDay stay on the view until a later bind sets them.
        notificationItem.setListener(null);
        notificationItem.setActionListener(null);
        notificationItem.setVisibleChangeListener(null);
        notificationItem.setFullVisibleChangeListener(null);
    }

    @Override
    public final void bind(NotificationItem notificationItem, EpoxyModel<?> previousModel) {
        // A previous model of another class gives nothing to compare against, so every field is
        // applied.
        if (!(previousModel instanceof NotificationItemModel)) {
            applyTo(notificationItem);
            return;
        }
        NotificationItemModel notificationItemModel = (NotificationItemModel) previousModel;
        boolean z = this.sameDay;
        if (z != notificationItemModel.sameDay) {
            notificationItem.setSameDay(z);
        }
        Function2 function2 = this.visibleChangeListener;
        // The setter runs only on a switch between null and non-null, matching equals, and the
        // same rule applies to the three callbacks below. For example, previous null and current
        // set calls the setter, while both set makes no call.
        if ((function2 == null) != (notificationItemModel.visibleChangeListener == null)) {
            notificationItem.setVisibleChangeListener(function2);
        }
        function2 = this.fullVisibleChangeListener;
        if ((function2 == null) != (notificationItemModel.fullVisibleChangeListener == null)) {
            notificationItem.setFullVisibleChangeListener(function2);
        }
        Function1 function1 = this.listener;
        if ((function1 == null) != (notificationItemModel.listener == null)) {
            notificationItem.setListener(function1);
        }
        function2 = this.actionListener;
        if ((function2 == null) != (notificationItemModel.actionListener == null)) {
            notificationItem.setActionListener(function2);
        }
        DLMessage dLMessage = this.message;
        // Null-safe comparison. A null message after a non-null one clears the view's message. A
        // non-null message is written only when equals reports a difference, so an equal message
        // leaves the view's existing object in place.
        if (dLMessage == null) {
            if (notificationItemModel.message != null) {
                notificationItem.message = this.message;
            }
        } else if (!dLMessage.equals(notificationItemModel.message)) {
            notificationItem.message = this.message;
        }
    }

    @Override
    public final EpoxyModel<NotificationItem> id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel<NotificationItem> show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final EpoxyModel<NotificationItem> id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public final EpoxyModel<NotificationItem> id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel<NotificationItem> id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel<NotificationItem> id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns the first argument, which Epoxy passes as the total span count, so the row spans
        // the full grid width.
        return i;
    }

    @Override
    public final int getViewType() {
        // Returns a constant 0 instead of a layout id, because getDefaultLayout throws here.
        return 0;
    }
}
