/*
 * Epoxy model that builds a HistoryMoreItem view in code, gives it an AudioBookItem and a callback
 * that takes no arguments, and calls setupBook once each bind has passed Epoxy's checks. The book
 * setter sets bit 0 of assignedAttributes, and addTo throws unless that bit is set, so book is
 * required and the listener is optional. A rebind against an earlier HistoryMoreItemModel writes
 * the book only when it differs by equals, and the listener only when its null-ness changes.
 * equals and hashCode treat the listener only as set or unset.
 */
package com.dalravik.app.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function0;

import app.bookstore.model.AudioBookItem;

public final class HistoryMoreItemModel extends EpoxyModel implements GeneratedModel {
    // Tracks which required attributes have been set.
    public final BitSet assignedAttributes = new BitSet(2);
    public AudioBookItem book;
    public Function0 listener = null;

    @Override
    public final View buildView(ViewGroup parent) {
        HistoryMoreItem historyMoreItem = new HistoryMoreItem(parent.getContext());
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT: the width comes from the content and the
        // height fills the parent.
        historyMoreItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -1));
        return historyMoreItem;
    }

    public final HistoryMoreItemModel withId(String s) {
        super.id(s);
        return this;
    }

    @Override
    public final void addTo(EpoxyController v) {
        super.addTo(v);
        addWithDebugValidation(v);
        // Checked after the model is already in the controller. Passing null to book() still sets
        // the bit and passes this check.
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public final void bind(Object obj) {
        HistoryMoreItem historyMoreItem = (HistoryMoreItem) obj;
        historyMoreItem.book = this.book;
        historyMoreItem.setListener(this.listener);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        HistoryMoreItem historyMoreItem = (HistoryMoreItem) obj;
        // Without a previous model of this type there is nothing to compare with, so both fields
        // are written.
        if (!(previouslyBoundModel instanceof HistoryMoreItemModel)) {
            historyMoreItem.book = this.book;
            historyMoreItem.setListener(this.listener);
            return;
        }
        HistoryMoreItemModel historyMoreItemModel = (HistoryMoreItemModel) previouslyBoundModel;
        AudioBookItem audioBookItem = this.book;
        // The book is written only when it differs by AudioBookItem.equals, or when exactly one
        // side is null.
        if (audioBookItem == null ? historyMoreItemModel.book != null : !audioBookItem.equals(historyMoreItemModel.book)) {
            historyMoreItem.book = this.book;
        }
        // A different non-null lambda replacing a non-null one is not applied, so the view keeps
        // its current listener.
        if ((this.listener == null) != (historyMoreItemModel.listener == null)) {
            historyMoreItem.setListener(this.listener);
        }
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void unbind(Object obj) {
        HistoryMoreItem historyMoreItem = (HistoryMoreItem) obj;
        super.unbind(historyMoreItem);
        // Only the callback is cleared on unbind, and the book field stays on the view.
        historyMoreItem.setListener(null);
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        // Both visibility hooks only cast the view and defer to the base class.
        super.onVisibilityChanged(f, f2, i, i2, (HistoryMoreItem) obj);
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        super.onVisibilityStateChanged(i, (HistoryMoreItem) obj);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        HistoryMoreItem historyMoreItem = (HistoryMoreItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // setupBook runs after the post-bind check, when book and listener have already been
        // assigned.
        historyMoreItem.setupBook();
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
        if (!(obj instanceof HistoryMoreItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        HistoryMoreItemModel historyMoreItemModel = (HistoryMoreItemModel) obj;
        // Only book equality and listener null-ness decide the result after the base class check.
        historyMoreItemModel.getClass();
        AudioBookItem audioBookItem = this.book;
        if (audioBookItem == null ? historyMoreItemModel.book != null : !audioBookItem.equals(historyMoreItemModel.book)) {
            return false;
        }
        if ((this.listener == null) == (historyMoreItemModel.listener == null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31 to the fifth. The result is super hash times 31^5, plus the book hash,
        // times 31, plus 1 when a listener is set. The sums wrap on int overflow.
        int result = super.hashCode() * 28629151;
        AudioBookItem audioBookItem = this.book;
        return ((result + (audioBookItem != null ? audioBookItem.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The listener does not appear in the text.
        return "HistoryMoreItemModel_{book_ReadLogItem=" + this.book + "}" + super.toString();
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
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the bits makes book required again after a reset.
        this.assignedAttributes.clear();
        this.book = null;
        this.listener = null;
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

    public final HistoryMoreItemModel book(app.bookstore.model.AudioBookItem value) {
        // Bit 0 is the bit addTo checks, and onMutation runs before the field changes.
        assignedAttributes.set(0);
        onMutation();
        this.book = value;
        return this;
    }

    /**
     * A callback with no arguments, and optional because no bit is set.
     */
    public final HistoryMoreItemModel listener(kotlin.jvm.functions.Function0<kotlin.Unit> value) {
        onMutation();
        this.listener = value;
        return this;
    }
}
