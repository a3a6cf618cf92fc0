/*
 * Describes one notification row in an Epoxy list: it holds a message, a same-day flag and five
 * callbacks, builds a NotificationActiveItem view in code and pushes its values onto that view.
 * Epoxy calls addTo, then handlePreBind, one of the two bind methods and handlePostBind, which
 * ends with the view's afterPropsSet; unbind later clears the callbacks on the view. The diffing
 * bind, equals and hashCode all compare callbacks by nullness only, so models that differ only in
 * which lambda they hold count as equal. Visibility events reach the callbacks through
 * onVisibilityStateChanged, which reads them from the view rather than the model.
 */
package com.evbetor.app.ui.message;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.bookstore.model.DLMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NotificationActiveItemModel extends EpoxyModel<NotificationActiveItem>
        implements GeneratedModel<NotificationActiveItem> {
    public Function2 actionListener;
    /**
     * Tracks which attributes were assigned; only bit 1 is read, in addTo, and reset clears every
     * bit.
     */
    public final BitSet assignedFlags = new BitSet(7);
    public Function1 expandListener;
    public Function2<? super Boolean, ? super DLMessage, Unit> fullVisibleChangeListener;
    public Function1<? super DLMessage, Unit> listener;
    /**
     * The bind methods write this directly into the view's message field, with no setter call.
     */
    public DLMessage message;
    public boolean sameDay;
    public Function2<? super Boolean, ? super DLMessage, Unit> visibleChangeListener;

    @Override
    public int getSpanSize(int i, int i2, int i3) {
        // Returns the total span count passed in as the first argument, so in a grid the row fills
        // the whole width.
        return i;
    }

    @Override
    public int getViewType() {
        // Fixed view type 0; the view comes from buildView, because getDefaultLayout and layout
        // both throw.
        return 0;
    }

    /**
     * Same as id(CharSequence) but returns this concrete type, so callers keep access to the
     * public fields without a cast.
     */
    public NotificationActiveItemModel setId(String str) {
        super.id(str);
        return this;
    }

    /**
     * Starts with sameDay false and no callbacks; message stays null and no assignedFlags bit is
     * set, so addTo throws until bit 1 is set.
     */
    public NotificationActiveItemModel() {
        this.sameDay = false;
        this.listener = null;
        this.actionListener = null;
        this.expandListener = null;
        this.visibleChangeListener = null;
        this.fullVisibleChangeListener = null;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo registers the model with the controller before the check below runs.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Throws IllegalStateException with an error naming message when bit 1 is clear, for
        // example on a new or reset model.
        if (!this.assignedFlags.get(1)) {
            throw new IllegalStateException("A value is required for message");
        }
    }

    @Override
    public void handlePostBind(NotificationActiveItem object, int i) {
        // Runs after bind: fails if the model changed while binding, then lets the view apply
        // everything bind set in one step through afterPropsSet.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        object.afterPropsSet();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, NotificationActiveItem object, int i) {
        // Runs before bind: fails if the model was mutated after being added to the controller.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                i);
    }

    @Override
    public View buildView(ViewGroup parent) {
        View notificationActiveItem = new NotificationActiveItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full parent width, height taken from the
        // content.
        notificationActiveItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return notificationActiveItem;
    }

    @Override
    public void bind(NotificationActiveItem object) {
        // Full bind: every value is pushed, null callbacks included, so the view drops callbacks
        // left from an earlier model.
        object.setSameDay(this.sameDay);
        object.setVisibleChangeListener(this.visibleChangeListener);
        object.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        object.setListener(this.listener);
        object.setActionListener(this.actionListener);
        object.setExpandListener(this.expandListener);
        object.message = this.message;
    }

    @Override
    public void bind(NotificationActiveItem object, EpoxyModel<?> previousModel) {
        // Diff bind: when the previous model is the same type, only values that differ are pushed;
        // otherwise it falls back to the full bind at the end.
        Object obj = previousModel;
        if (obj instanceof NotificationActiveItemModel) {
            if (this.sameDay != ((NotificationActiveItemModel) obj).sameDay) {
                object.setSameDay(this.sameDay);
            }
            // Callbacks are compared only by nullness, so swapping one non-null lambda for another
            // keeps the view's current callback; only a change between null and non-null is
            // applied.
            if ((this.visibleChangeListener == null) != (((NotificationActiveItemModel) obj)
                    .visibleChangeListener == null)) {
                object.setVisibleChangeListener(this.visibleChangeListener);
            }
            if ((this.fullVisibleChangeListener == null) != (((NotificationActiveItemModel) obj)
                    .fullVisibleChangeListener == null)) {
                object.setFullVisibleChangeListener(this.fullVisibleChangeListener);
            }
            if ((this.listener == null) != (((NotificationActiveItemModel) obj).listener == null)) {
                object.setListener(this.listener);
            }
            if ((this.actionListener == null) != (((NotificationActiveItemModel) obj).actionListener == null)) {
                object.setActionListener(this.actionListener);
            }
            if ((this.expandListener == null) != (((NotificationActiveItemModel) obj).expandListener == null)) {
                object.setExpandListener(this.expandListener);
            }
            DLMessage previousMessage = ((NotificationActiveItemModel) obj).message;
            // Null-safe comparison: two null messages count as equal and skip the write; null
            // against non-null, either way round, is written.
            if (this.message != null ? !this.message.equals(previousMessage) : previousMessage != null) {
                object.message = this.message;
                return;
            }
            return;
        }
        bind(object);
    }

    @Override
    public void unbind(NotificationActiveItem object) {
        // Clears only the callbacks; sameDay and message stay on the view until a later bind
        // writes them.
        super.unbind(object);
        object.setListener(null);
        object.setActionListener(null);
        object.setExpandListener(null);
        object.setVisibleChangeListener(null);
        object.setFullVisibleChangeListener(null);
    }

    /**
     * Reads callbacks from the view's fields, so they are whatever the last bind pushed, and after
     * unbind nothing fires. States 4 and 3 send true and false to the full-visibility callback, 5
     * and 6 send true and false to the visibility callback, and 0 to 2 only read the message;
     * other values skip the switch. Each callback gets view.getMessage() as its second argument.
     */
    @Override
    public void onVisibilityStateChanged(int i, NotificationActiveItem view) {
        DLMessage message;
        // The message id is read in every known state, so an unbound message fails here.
        int messageId;
        switch (i) {
            case 0:
                message = view.getMessage();
                messageId = message.id;
                break;
            case 1:
                message = view.getMessage();
                messageId = message.id;
                break;
            case 2:
                message = view.getMessage();
                messageId = message.id;
                break;
            case 3:
                Function2 function2 = view.fullVisibleChangeListener;
                if (function2 != null) {
                    function2.invoke(Boolean.valueOf(false), view.getMessage());
                }
                message = view.getMessage();
                messageId = message.id;
                break;
            case 4:
                Function2 function22 = view.fullVisibleChangeListener;
                if (function22 != null) {
                    function22.invoke(Boolean.valueOf(true), view.getMessage());
                }
                message = view.getMessage();
                messageId = message.id;
                break;
            case 5:
                Function2 function23 = view.visibleChangeListener;
                if (function23 != null) {
                    function23.invoke(Boolean.valueOf(true), view.getMessage());
                }
                message = view.getMessage();
                messageId = message.id;
                break;
            case 6:
                Function2 function24 = view.visibleChangeListener;
                if (function24 != null) {
                    function24.invoke(Boolean.valueOf(false), view.getMessage());
                }
                message = view.getMessage();
                messageId = message.id;
                break;
            default:
                break;
        }
        // The superclass handler runs after any callback, for every state including unknown ones.
        super.onVisibilityStateChanged(i, view);
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, NotificationActiveItem view) {
        // Adds nothing to the superclass handling of visible sizes and percentages.
        super.onVisibilityChanged(f, f2, i, i2, view);
    }

    @Override
    public int getDefaultLayout() {
        // Throws because the view is built in code by buildView, so there is no layout resource to
        // return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EpoxyModel<NotificationActiveItem> layout(int i) {
        // Setting a layout resource is rejected for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * This and the overrides below only narrow the return type and return this, so calls can be
     * chained.
     */
    @Override
    public EpoxyModel<NotificationActiveItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public EpoxyModel<NotificationActiveItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<NotificationActiveItem> show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public EpoxyModel<NotificationActiveItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<NotificationActiveItem> id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public EpoxyModel<NotificationActiveItem> id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public EpoxyModel<NotificationActiveItem> id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public EpoxyModel<NotificationActiveItem> id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public EpoxyModel<NotificationActiveItem> id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public EpoxyModel<NotificationActiveItem> id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public EpoxyModel<NotificationActiveItem> reset() {
        // Clears every assigned bit along with the fields, so addTo again requires bit 1;
        // super.reset then resets the base model's state.
        this.assignedFlags.clear();
        this.sameDay = false;
        this.message = null;
        this.listener = null;
        this.actionListener = null;
        this.expandListener = null;
        this.visibleChangeListener = null;
        this.fullVisibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public String toString() {
        // Prints only sameDay and message, then appends the base model's string; callbacks are
        // left out.
        String str = "NotificationActiveItemModel_{sameDay_Boolean=" + this.sameDay + ", message_DLMessage=" + this.message + '}';
        return str + super.toString();
    }

    @Override
    public int hashCode() {
        int i;
        // Folds the base hash, sameDay as 1 or 0 and the message hash (0 for null) together; int
        // overflow simply wraps.
        int hashCode = 31 * ((31 * ((super.hashCode() * 28629151) + (this.sameDay ? 1 : 0)))
                + (this.message != null ? this.message.hashCode() : 0));
        // Each callback adds 1 if set and 0 if null, matching equals. The running value is
        // multiplied by 31 once for each later field, so a set listener shifts the hash by 31^4 =
        // 923521 while a set fullVisibleChangeListener shifts it by 1.
        if (this.listener != null) {
            i = 1;
        } else {
            i = 0;
        }
        hashCode = 31 * (hashCode + i);
        if (this.actionListener != null) {
            i = 1;
        } else {
            i = 0;
        }
        hashCode = 31 * (hashCode + i);
        if (this.expandListener != null) {
            i = 1;
        } else {
            i = 0;
        }
        hashCode = 31 * (hashCode + i);
        if (this.visibleChangeListener != null) {
            i = 1;
        } else {
            i = 0;
        }
        hashCode = 31 * (hashCode + i);
        if (this.fullVisibleChangeListener != null) {
            i = 1;
        } else {
            i = 0;
        }
        return hashCode + i;
    }

    @Override
    public boolean equals(Object other) {
        // Equal when the base model agrees, sameDay and message match, and each callback is either
        // set on both models or null on both.
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationActiveItemModel)) {
            return false;
        }
        // super.equals checks the base model's state, such as the id, before this class's fields.
        if (!super.equals(other)) {
            return false;
        }
        NotificationActiveItemModel notificationActiveItemModel = (NotificationActiveItemModel) other;
        if (this.sameDay != notificationActiveItemModel.sameDay) {
            return false;
        }
        // Null-safe check: both null passes, one null fails, otherwise DLMessage.equals decides.
        if (this.message != null) {
            if (!this.message.equals(notificationActiveItemModel.message)) {
                return false;
            }
        } else if (((NotificationActiveItemModel) other).message != null) {
            return false;
        }
        if ((this.listener == null) != (((NotificationActiveItemModel) other).listener == null)) {
            return false;
        }
        if ((this.actionListener == null) != (((NotificationActiveItemModel) other).actionListener == null)) {
            return false;
        }
        if ((this.expandListener == null) != (((NotificationActiveItemModel) other).expandListener == null)) {
            return false;
        }
        if ((this.visibleChangeListener == null) != (((NotificationActiveItemModel) other).visibleChangeListener == null)) {
            return false;
        }
        if ((this.fullVisibleChangeListener == null) != (((NotificationActiveItemModel) other).fullVisibleChangeListener == null)) {
            return false;
        }
        return true;
    }
}
