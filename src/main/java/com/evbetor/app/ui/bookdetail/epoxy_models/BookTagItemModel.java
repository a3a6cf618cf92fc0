/*
 * Describes one tag chip in an Epoxy list. It creates a BookTagItem sized to its content, pushes
 * the tag text and an optional click listener onto it in bind, and calls initClickListener in
 * handlePostBind after the state check. tag() must be called before addTo, which throws otherwise.
 * Listeners take part in binding, equals and hashCode only by whether they are null, so replacing
 * one non-null listener with another is not treated as a change.
 */
package com.evbetor.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;

public final class BookTagItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * Callback taking a String, per its setter; it stays null unless listener() is called.
     */
    public Function1 listener = null;
    public String tag;
    // Bit 0: tag has been assigned
    public final BitSet assignedFlags = new BitSet(2);

    /**
     * Spans the whole grid row even though the view itself wraps its width.
     */
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public View buildView(ViewGroup viewGroup) {
        View bookTagItem = new BookTagItem(viewGroup.getContext());
        // -2 (WRAP_CONTENT) in both directions, so the chip is only as large as its content.
        bookTagItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return bookTagItem;
    }

    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Throws after registration when tag() was never called; tag(null) sets the bit and passes.
     */
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for tag");
        }
    }

    /**
     * The listener is set before the tag text; initClickListener runs later in handlePostBind.
     */
    public void bind(Object o) {
        BookTagItem bookTagItem = (BookTagItem) o;
        bookTagItem.setListener(this.listener);
        bookTagItem.bindTag(this.tag);
    }

    public void handlePreBind(EpoxyViewHolder holder, Object o, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void handlePostBind(Object o, int position) {
        BookTagItem bookTagItem = (BookTagItem) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        bookTagItem.initClickListener();
    }

    /**
     * Diff rebinding: for a previous BookTagItemModel, setListener runs only if exactly one side
     * has a listener (for example, null before and non-null now), and bindTag runs only if the
     * text differs by equals.
     */
    public void bind(Object o, EpoxyModel epoxyModel) {
        BookTagItem bookTagItem = (BookTagItem) o;
        if (!(epoxyModel instanceof BookTagItemModel)) {
            bookTagItem.setListener(this.listener);
            bookTagItem.bindTag(this.tag);
            return;
        }
        BookTagItemModel bookTagItemModel = (BookTagItemModel) epoxyModel;
        if ((this.listener == null) != (bookTagItemModel.listener == null)) {
            bookTagItem.setListener(this.listener);
        }
        String str = this.tag;
        String otherTag = bookTagItemModel.tag;
        if (str != null) {
            if (str.equals(otherTag)) {
                return;
            }
        } else if (otherTag == null) {
            return;
        }
        bookTagItem.bindTag(this.tag);
    }

    /**
     * Drops the listener from the view so a recycled view does not keep this model's callback.
     */
    public void unbind(Object o) {
        BookTagItem bookTagItem = (BookTagItem) o;
        super.unbind(bookTagItem);
        bookTagItem.setListener(null);
    }

    /**
     * Sets only the model id from the text; the tag field still needs tag(), and two chips with
     * the same text in one build would share an id.
     */
    public BookTagItemModel setTag(String str) {
        super.id((CharSequence) str);
        return this;
    }

    public int getViewType() {
        return 0;
    }

    /**
     * Equality needs equal base state, equal tag text (two nulls count as equal) and the same
     * listener presence.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BookTagItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BookTagItemModel bookTagItemModel = (BookTagItemModel) obj;
        bookTagItemModel.getClass();
        String str = this.tag;
        String otherTag = bookTagItemModel.tag;
        if (str != null) {
            if (!str.equals(otherTag)) {
                return false;
            }
        } else if (otherTag != null) {
            return false;
        }
        if ((this.listener == null) != (bookTagItemModel.listener == null)) {
            return false;
        }
        return true;
    }

    /**
     * The hash mirrors equals: the base hash times a fixed multiplier, plus the tag hash, times
     * 31, plus 1 when a listener is set.
     */
    public int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        String str = this.tag;
        return ((hashCode + (str != null ? str.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    public String toString() {
        return "BookTagItemModel_{tag_String=" + this.tag + "}" + super.toString();
    }

    public BookTagItemModel id(long id) {
        super.id(id);
        return this;
    }

    public BookTagItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public BookTagItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public BookTagItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public BookTagItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public BookTagItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Resets the tag, listener and assigned bits, so addTo fails until tag() is called again.
     */
    public EpoxyModel reset() {
        this.assignedFlags.clear();
        this.tag = null;
        this.listener = null;
        super.reset();
        return this;
    }

    public BookTagItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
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
        super.onVisibilityStateChanged(visibilityState, (BookTagItem) o);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object o) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (BookTagItem) o);
    }

    /**
     * Marks the tag assigned, then lets onMutation run before the field changes; the listener
     * setter sets no bit because the listener is optional.
     */
    public BookTagItemModel tag(String tag) {
        assignedFlags.set(0);
        onMutation();
        this.tag = tag;
        return this;
    }

    public BookTagItemModel listener(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }
}
