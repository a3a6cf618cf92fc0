/*
 * Epoxy model that builds a BookGridItem view in code and feeds it a book, a recommendation,
 * sensor data and three optional callbacks. Before adding the model, the controller must call
 * book(...), recommend(...) and sensorData(...), which set bits 1, 2 and 3 of requiredFlags; addTo
 * throws on the first bit missing. bind copies everything on a fresh view, or only changed fields
 * when rebinding over a previous model of this type. Callbacks are compared only by presence in
 * equals, hashCode and the partial bind. Epoxy visibility-state changes are forwarded to the view,
 * and unbind detaches all three callbacks.
 */
package com.evbetor.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.evbetor.app.ui.home.ItemSensorData;

import java.util.BitSet;

import app.bookstore.model.Book2;
import app.bookstore.model.Recommend;

import kotlin.jvm.functions.Function2;

public final class BookGridItemModel extends EpoxyModel<BookGridItem> implements GeneratedModel<BookGridItem> {
    public Book2 book;
    /**
     * Click-style callback taking (Book2, Recommend, ItemSensorData); optional and null by
     * default.
     */
    public kotlin.jvm.functions.Function3 listener = null;
    /**
     * Callback taking (Boolean, ItemSensorData); optional and null by default.
     */
    public Function2 fullVisibleChangeListener = null;
    // One bit per attribute; bits 1 (book), 2 (recommend) and 3 (sensorData) are required.
    public final BitSet requiredFlags = new BitSet(7);
    /**
     * Optional position value. It takes part in equals, hashCode and toString, but bind never
     * writes it to the view.
     */
    public int realPos = 0;
    public ItemSensorData sensorData;
    public Recommend recommend;
    public Function2 visibleChangeListener = null;

    /**
     * Checks run in the order book, sensorData, recommend, so a model with only book set fails
     * with the sensorData message. realPos and the listeners have no required bit.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        BitSet bitSet = this.requiredFlags;
        if (!bitSet.get(1)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!bitSet.get(3)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
        if (!bitSet.get(2)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    /**
     * Alias for spanSizeOverride that keeps the concrete return type for chaining.
     */
    public final BookGridItemModel withSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Full bind: assigns every data field and callback. The view processes them in afterPropsSet,
     * which handlePostBind calls after this.
     */
    @Override
    public final void bind(BookGridItem bookGridItem) {
        bookGridItem.setVisibleChangeListener(this.visibleChangeListener);
        bookGridItem.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        bookGridItem.book = this.book;
        bookGridItem.sensorData = this.sensorData;
        bookGridItem.setListener(this.listener);
        bookGridItem.recommend = this.recommend;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        BookGridItem bookGridItem = new BookGridItem(viewGroup.getContext());
        // MATCH_PARENT width and WRAP_CONTENT height.
        bookGridItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return bookGridItem;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Always spans the whole row, e.g. 2 of 2 spans.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    /**
     * Compares realPos, the three data fields (null-safe) and callback presence. Because realPos
     * is included, two models that differ only in position are reported as changed by the diff.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BookGridItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BookGridItemModel bookGridItemModel = (BookGridItemModel) obj;
        bookGridItemModel.getClass();
        if (this.realPos != bookGridItemModel.realPos) {
            return false;
        }
        Book2 book = this.book;
        if (book == null ? bookGridItemModel.book != null : !book.equals(bookGridItemModel.book)) {
            return false;
        }
        Recommend recommend = this.recommend;
        if (recommend == null ? bookGridItemModel.recommend != null : !recommend.equals(bookGridItemModel.recommend)) {
            return false;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData == null ? bookGridItemModel.sensorData != null : !itemSensorData.equals(bookGridItemModel.sensorData)) {
            return false;
        }
        // Callbacks count only by presence, so swapping one non-null callback for another does not
        // make the models unequal.
        if ((this.visibleChangeListener == null) != (bookGridItemModel.visibleChangeListener == null)) {
            return false;
        }
        if ((this.fullVisibleChangeListener == null) != (bookGridItemModel.fullVisibleChangeListener == null)) {
            return false;
        }
        return (this.listener == null) == (bookGridItemModel.listener == null);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void handlePostBind(BookGridItem bookGridItem, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        bookGridItem.afterPropsSet();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, BookGridItem bookGridItem, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Folds the same fields as equals into the hash with multiplier 31. Data fields contribute
     * their hash or 0 when null, and each callback contributes 1 if set, else 0.
     */
    @Override
    public final int hashCode() {
        int hashCode = ((super.hashCode() * 28629151) + this.realPos) * 31;
        Book2 book = this.book;
        int hashCode2 = (hashCode + (book != null ? book.hashCode() : 0)) * 31;
        Recommend recommend = this.recommend;
        int hashCode3 = (hashCode2 + (recommend != null ? recommend.hashCode() : 0)) * 31;
        ItemSensorData itemSensorData = this.sensorData;
        return ((((((hashCode3 + (itemSensorData != null ? itemSensorData.hashCode() : 0)) * 31) + (this.visibleChangeListener != null ? 1 : 0)) * 31) + (this.fullVisibleChangeListener != null ? 1 : 0)) * 31) + (this.listener == null ? 0 : 1);
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final BookGridItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final BookGridItemModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final BookGridItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final BookGridItemModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final BookGridItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final BookGridItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BookGridItem bookGridItem) {
        String name = bookGridItem.getBook().name;
        int id = bookGridItem.getBook().id;
        System.identityHashCode(bookGridItem);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, bookGridItem);
    }

    /**
     * Lets the view react to Epoxy's new visibility state before the base model handles it.
     */
    @Override
    public final void onVisibilityStateChanged(int visibilityState, BookGridItem bookGridItem) {
        bookGridItem.visibilityStateChanged(visibilityState);
        super.onVisibilityStateChanged(visibilityState, bookGridItem);
    }

    /**
     * Restores every default and clears all required bits, so a reused model needs book, recommend
     * and sensorData again.
     */
    @Override
    public final EpoxyModel reset() {
        this.requiredFlags.clear();
        this.realPos = 0;
        this.book = null;
        this.recommend = null;
        this.sensorData = null;
        this.visibleChangeListener = null;
        this.fullVisibleChangeListener = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public final BookGridItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Only realPos and the three data fields are printed; callbacks are left out.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BookGridItemModel_{realPos_Int=");
        sb.append(this.realPos);
        sb.append(", book_Book=");
        sb.append(this.book);
        sb.append(", recommend_Recommend=");
        sb.append(this.recommend);
        sb.append(", sensorData_ItemSensorData=");
        sb.append(this.sensorData);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Detaches all three callbacks so a recycled view cannot invoke callbacks from the model it
     * was last bound to.
     */
    @Override
    public final void unbind(BookGridItem bookGridItem) {
        super.unbind(bookGridItem);
        bookGridItem.setVisibleChangeListener(null);
        bookGridItem.setFullVisibleChangeListener(null);
        bookGridItem.setListener(null);
    }

    /**
     * Rebinding over a model of this type copies only what changed. The data fields are copied
     * when they differ (null-safe), and the callbacks only when their presence flips. Any other
     * previous model gets the same full assignment as bind(view).
     */
    @Override
    public final void bind(BookGridItem bookGridItem, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof BookGridItemModel)) {
            bookGridItem.setVisibleChangeListener(this.visibleChangeListener);
            bookGridItem.setFullVisibleChangeListener(this.fullVisibleChangeListener);
            bookGridItem.book = this.book;
            bookGridItem.sensorData = this.sensorData;
            bookGridItem.setListener(this.listener);
            bookGridItem.recommend = this.recommend;
            return;
        }
        BookGridItemModel bookGridItemModel = (BookGridItemModel) previouslyBoundModel;
        if ((this.visibleChangeListener == null) != (bookGridItemModel.visibleChangeListener == null)) {
            bookGridItem.setVisibleChangeListener(this.visibleChangeListener);
        }
        if ((this.fullVisibleChangeListener == null) != (bookGridItemModel.fullVisibleChangeListener == null)) {
            bookGridItem.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        }
        Book2 book = this.book;
        if (book == null ? bookGridItemModel.book != null : !book.equals(bookGridItemModel.book)) {
            bookGridItem.book = this.book;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData == null ? bookGridItemModel.sensorData != null : !itemSensorData.equals(bookGridItemModel.sensorData)) {
            bookGridItem.sensorData = this.sensorData;
        }
        if ((this.listener == null) != (bookGridItemModel.listener == null)) {
            bookGridItem.setListener(this.listener);
        }
        Recommend recommend = this.recommend;
        if (recommend == null ? bookGridItemModel.recommend != null : !recommend.equals(bookGridItemModel.recommend)) {
            bookGridItem.recommend = this.recommend;
        }
        if (this.realPos != bookGridItemModel.realPos) {
            bookGridItem.getClass();
        }
    }

    /**
     * Extra String overload that returns this concrete type for chaining.
     */
    public final BookGridItemModel id(String str) {
        super.id(str);
        return this;
    }

    /**
     * Marks required bit 1, then lets onMutation check the model is still mutable before storing
     * the value.
     */
    public BookGridItemModel book(Book2 book) {
        requiredFlags.set(1);
        onMutation();
        this.book = book;
        return this;
    }

    /**
     * Marks required bit 2; a null recommend still satisfies addTo.
     */
    public BookGridItemModel recommend(Recommend recommend) {
        requiredFlags.set(2);
        onMutation();
        this.recommend = recommend;
        return this;
    }

    /**
     * Marks required bit 3; a null value still satisfies addTo.
     */
    public BookGridItemModel sensorData(ItemSensorData sensorData) {
        requiredFlags.set(3);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    /**
     * Has no required bit; 0 is the default that reset restores.
     */
    public BookGridItemModel realPos(int realPos) {
        onMutation();
        this.realPos = realPos;
        return this;
    }

    public BookGridItemModel listener(kotlin.jvm.functions.Function3<? super Book2, ? super Recommend, ? super ItemSensorData, kotlin.Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    /**
     * Callback taking (Boolean, ItemSensorData). It is optional, so no required bit is set.
     */
    public BookGridItemModel visibleChangeListener(kotlin.jvm.functions.Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    public BookGridItemModel fullVisibleChangeListener(kotlin.jvm.functions.Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> fullVisibleChangeListener) {
        onMutation();
        this.fullVisibleChangeListener = fullVisibleChangeListener;
        return this;
    }
}
