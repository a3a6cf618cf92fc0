/*
 * Epoxy model for a ReaderPaymentChannelTitleItem view built in code, whose only prop is the
 * nightTheme flag. The flag is written onto the view on bind, takes part in equals and hashCode,
 * and returns to false on reset. No prop is required, so addTo never throws for a missing value.
 */
package app.framework.common.ui.reader_group.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class ReaderPaymentChannelTitleItemModel extends EpoxyModel implements GeneratedModel {

    /**
     * Defaults to false and is written directly to the view's nightTheme field.
     */
    public boolean nightTheme;

    public final void addTo(EpoxyController controller) {

        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Full bind with no previous model: the flag is always written.
     */
    public final void bind(Object object) {
        ((ReaderPaymentChannelTitleItem) object).nightTheme = this.nightTheme;
    }

    /**
     * Returns the full span count, so the title fills its row.
     */
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public final int getViewType() {
        return 0;
    }

    /**
     * Checks that the model was not altered after it was added to the controller.
     */
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * afterPropsSet runs after the check, once the flag is on the view.
     */
    public final void handlePostBind(Object object, int position) {
        ReaderPaymentChannelTitleItem readerPaymentChannelTitleItem = (ReaderPaymentChannelTitleItem) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        readerPaymentChannelTitleItem.afterPropsSet();
    }

    /**
     * nightTheme goes back to false before the base reset.
     */
    public final EpoxyModel reset() {

        this.nightTheme = false;
        super.reset();
        return this;
    }

    public final EpoxyModel show() {
        super.show();
        return this;
    }

    /**
     * There is nothing to detach, since this model gives the view no callbacks.
     */
    public final void unbind(Object object) {
        super.unbind((ReaderPaymentChannelTitleItem) object);
    }

    /**
     * Every title built through this method shares the id paymentChannelTitleDialogItem.
     */
    public final ReaderPaymentChannelTitleItemModel withChannelTitle() {

        super.id("paymentChannelTitleDialogItem");
        return this;
    }

    /**
     * -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to content.
     */
    public final View buildView(ViewGroup viewGroup) {
        ReaderPaymentChannelTitleItem readerPaymentChannelTitleItem = new ReaderPaymentChannelTitleItem(viewGroup.getContext());
        readerPaymentChannelTitleItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return readerPaymentChannelTitleItem;
    }

    /**
     * Equal when the base fields match and nightTheme is the same.
     */
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ReaderPaymentChannelTitleItemModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        ReaderPaymentChannelTitleItemModel readerPaymentChannelTitleItemModel = (ReaderPaymentChannelTitleItemModel) object;
        readerPaymentChannelTitleItemModel.getClass();
        return this.nightTheme == readerPaymentChannelTitleItemModel.nightTheme;
    }

    /**
     * If the previous model was another type, the flag is written outright; otherwise it is
     * written only on change, so a previous false and a new true writes true, while both true
     * writes nothing.
     */
    public final void bind(Object object, EpoxyModel previouslyBoundModel) {

        ReaderPaymentChannelTitleItem readerPaymentChannelTitleItem = (ReaderPaymentChannelTitleItem) object;
        if (!(previouslyBoundModel instanceof ReaderPaymentChannelTitleItemModel)) {
            readerPaymentChannelTitleItem.nightTheme = this.nightTheme;
            return;
        }
        boolean previousNightTheme = ((ReaderPaymentChannelTitleItemModel) previouslyBoundModel).nightTheme;
        boolean nightTheme = this.nightTheme;
        if (nightTheme != previousNightTheme) {
            readerPaymentChannelTitleItem.nightTheme = nightTheme;
        }
    }

    /**
     * Views come from buildView, so layout resources are always rejected.
     */
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * With base hash h and nightTheme true, the result is h * 28629151 + 1; false adds 0, and
     * overflow wraps silently.
     */
    public final int hashCode() {

        return (super.hashCode() * 28629151) + (this.nightTheme ? 1 : 0);
    }

    /**
     * These overrides only call the base and return this model, which keeps call chains on it.
     */
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * The visibility callbacks only cast the view and hand it to the base, adding no behavior of
     * their own.
     */
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible, Object object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, (ReaderPaymentChannelTitleItem) object);
    }

    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public final void onVisibilityStateChanged(int visibilityState, Object object) {
        super.onVisibilityStateChanged(visibilityState, (ReaderPaymentChannelTitleItem) object);
    }

    /**
     * Reports nightTheme ahead of the base description.
     */
    public final String toString() {
        return "ReaderPaymentChannelTitleItemModel_{nightTheme_Boolean=" + this.nightTheme + "}" + super.toString();
    }
}
