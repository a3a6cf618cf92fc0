/*
 * Epoxy model that builds a HistoryItem view in code, gives it an AudioBookItem and a one-argument
 * callback, and calls setupBook after each bind. book is required: its setter sets bit 0, which
 * addTo checks, while the listener is optional. A rebind against an earlier HistoryItemModel
 * writes the book only when it differs by equals, and the listener only when its null-ness
 * changes. unbind clears the listener. equals and hashCode compare the book by value and the
 * listener only by whether it is set.
 */
package com.dalravik.app.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;

import app.bookstore.model.AudioBookItem;

public final class HistoryItemModel extends EpoxyModel implements GeneratedModel {
    // Tracks which required attributes have been set.
    public final BitSet assignedAttributes = new BitSet(2);
    public AudioBookItem book;
    public Function1 listener = null;

    @Override
    public final View buildView(ViewGroup parent) {
        HistoryItem historyItem = new HistoryItem(parent.getContext());
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, so the width comes from the content and the
        // item fills the parent's height.
        historyItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -1));
        return historyItem;
    }

    public final HistoryItemModel withId(String s) {
        super.id(s);
        return this;
    }

    @Override
    public final void addTo(EpoxyController v) {
        super.addTo(v);
        addWithDebugValidation(v);
        // Runs after the model has been handed to the controller. It fails only when book() was
        // never called, because a null book still sets the bit.
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public final void bind(Object obj) {
        HistoryItem historyItem = (HistoryItem) obj;
        historyItem.book = this.book;
        historyItem.setListener(this.listener);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        HistoryItem historyItem = (HistoryItem) obj;
        if (!(previouslyBoundModel instanceof HistoryItemModel)) {
            // A previous model of another type gives nothing to compare against, so both fields
            // are written as in a plain bind.
            historyItem.book = this.book;
            historyItem.setListener(this.listener);
            return;
        }
        HistoryItemModel historyItemModel = (HistoryItemModel) previouslyBoundModel;
        AudioBookItem audioBookItem = this.book;
        if (audioBookItem == null ? historyItemModel.book != null : !audioBookItem.equals(historyItemModel.book)) {
            historyItem.book = this.book;
        }
        // Swapping one non-null lambda for another leaves the view's listener as it was. Only a
        // change between set and null calls setListener.
        if ((this.listener == null) != (historyItemModel.listener == null)) {
            historyItem.setListener(this.listener);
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
        HistoryItem historyItem = (HistoryItem) obj;
        super.unbind(historyItem);
        // The book stays on the view, and only the callback is dropped, so a recycled view stops
        // calling back into this model.
        historyItem.setListener(null);
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        // Only casts the view for the base class.
        super.onVisibilityChanged(f, f2, i, i2, (HistoryItem) obj);
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        super.onVisibilityStateChanged(i, (HistoryItem) obj);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        HistoryItem historyItem = (HistoryItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // setupBook runs only after the post-bind check, once book and listener are on the view.
        historyItem.setupBook();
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
        if (!(obj instanceof HistoryItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        HistoryItemModel historyItemModel = (HistoryItemModel) obj;
        // Listeners are compared by null-ness only, so two models with the same book and different
        // lambdas are equal.
        historyItemModel.getClass();
        AudioBookItem audioBookItem = this.book;
        if (audioBookItem == null ? historyItemModel.book != null : !audioBookItem.equals(historyItemModel.book)) {
            return false;
        }
        if ((this.listener == null) == (historyItemModel.listener == null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31 to the fifth. The book's hash is added, the sum is multiplied by 31, and
        // 1 is added when a listener is set. Sums wrap on int overflow.
        int result = super.hashCode() * 28629151;
        AudioBookItem audioBookItem = this.book;
        return ((result + (audioBookItem != null ? audioBookItem.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The listener is left out of the text.
        return "HistoryItemModel_{book_ReadLogItem=" + this.book + "}" + super.toString();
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
        // Clearing bit 0 means book must be set again before the model can be added.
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

    public final HistoryItemModel book(app.bookstore.model.AudioBookItem value) {
        // Sets the required bit before onMutation, and onMutation runs before the field changes.
        assignedAttributes.set(0);
        onMutation();
        this.book = value;
        return this;
    }

    /**
     * Receives an AudioBookItem, and setting it marks no required bit.
     */
    public final HistoryItemModel listener(kotlin.jvm.functions.Function1<app.bookstore.model.AudioBookItem, kotlin.Unit> value) {
        onMutation();
        this.listener = value;
        return this;
    }
}
