/*
 * Describes one free-channel book card for an Epoxy list and binds its data to a
 * BookChannelFreeItem view built in code. Setters record in a bit set which of book, posId,
 * titleAction and sensorData were assigned, and addTo refuses the model unless all four were. On
 * bind, the fields are copied into the view, either wholesale or only where they differ from the
 * previously bound model, and handlePostBind then has the view render. equals and hashCode compare
 * the data fields but only check whether each listener is null.
 */
package com.evbetor.app.ui.home.epoxy_models;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;

import com.evbetor.app.ui.home.ItemSensorData;

import java.util.BitSet;

import kotlin.jvm.functions.Function2;


import app.bookstore.model.Book2;

public final class BookChannelFreeItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * Bits 1 to 4 mark book, posId, titleAction and sensorData as assigned; no other bit is set in
     * this class, and reset clears them all.
     */
    public final BitSet assignedFlags = new BitSet(7);
    Book2 book;
    /**
     * Click callback copied to the view; it is optional, since addTo does not check it.
     */
    public Function4<Book2, String, String, ItemSensorData, Unit> listener;
    String posId;
    ItemSensorData sensorData;
    String titleAction;
    /**
     * Copied to the view; onVisibilityStateChanged calls the view's copy with true on state 5 and
     * false on state 6.
     */
    public Function2<Boolean, ItemSensorData, Unit> visibleChangeListener;

    public BookChannelFreeItemModel() {
        this.listener = null;
        this.visibleChangeListener = null;
    }

    /**
     * Typed setter for a string id, so that chained calls keep this model's type.
     */
    public BookChannelFreeItemModel setId(String str) {
        super.id(str);
        return this;
    }

    @Override
    public void addTo(EpoxyController vVar) {
        // The checks run after the model is added, in the order posId, titleAction, book,
        // sensorData, so a model with only book set throws for posId first.
        super.addTo(vVar);
        addWithDebugValidation(vVar);
        BitSet bitSet = this.assignedFlags;
        if (bitSet.get(2)) {
            if (bitSet.get(3)) {
                if (bitSet.get(1)) {
                    if (!bitSet.get(4)) {
                        throw new IllegalStateException("A value is required for sensorData");
                    }
                    return;
                }
                throw new IllegalStateException("A value is required for book");
            }
            throw new IllegalStateException("A value is required for titleAction");
        }
        throw new IllegalStateException("A value is required for posId");
    }

    @Override
    public void bind(Object obj) {
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) obj;
        // Full bind with no previous model: every field and both listeners go to the view, null
        // listeners included.
        bookChannelFreeItem.posId = this.posId;
        bookChannelFreeItem.setVisibleChangeListener(this.visibleChangeListener);
        bookChannelFreeItem.titleAction = this.titleAction;
        bookChannelFreeItem.book = this.book;
        bookChannelFreeItem.sensorData = this.sensorData;
        bookChannelFreeItem.setListener(this.listener);
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        // The card is created in code with wrap-content width and match-parent height, which is
        // why the layout-resource methods throw.
        View bookChannelFreeItem = new BookChannelFreeItem(viewGroup.getContext());
        bookChannelFreeItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -1));
        return bookChannelFreeItem;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BookChannelFreeItemModel) || !super.equals(obj)) {
            return false;
        }
        BookChannelFreeItemModel bookChannelFreeItemModel = (BookChannelFreeItemModel) obj;
        // Data fields are compared null-safely, e.g. two models whose book is null on both sides
        // match on that field.
        Book2 book = this.book;
        if (book != null) {
            if (!book.equals(bookChannelFreeItemModel.book)) {
                return false;
            }
        } else if (bookChannelFreeItemModel.book != null) {
            return false;
        }
        String str = this.posId;
        if (str != null) {
            if (!str.equals(bookChannelFreeItemModel.posId)) {
                return false;
            }
        } else if (bookChannelFreeItemModel.posId != null) {
            return false;
        }
        String str2 = this.titleAction;
        if (str2 != null) {
            if (!str2.equals(bookChannelFreeItemModel.titleAction)) {
                return false;
            }
        } else if (bookChannelFreeItemModel.titleAction != null) {
            return false;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData != null) {
            if (!itemSensorData.equals(bookChannelFreeItemModel.sensorData)) {
                return false;
            }
        } else if (bookChannelFreeItemModel.sensorData != null) {
            return false;
        }
        // Listeners count only by presence, so two models with different non-null listeners are
        // still equal.
        return (this.listener == null) == (bookChannelFreeItemModel.listener == null) && (this.visibleChangeListener == null) == (bookChannelFreeItemModel.visibleChangeListener == null);
    }

    @Override
    public int getDefaultLayout() {
        // Always throws, because this model only supports the view from buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePostBind(Object obj, int i10) {
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) obj;
        // The view's bindBook runs only after bind has copied every field, so the view renders
        // from a complete set.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i10);
        bookChannelFreeItem.bindBook();
    }

    @Override
    public int getSpanSize(int i10, int i11, int i12) {
        // Returns the first argument, which is the total span count in Epoxy's signature, so the
        // card takes a full row in a grid.
        return i10;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder l0_2Var, Object obj, int i10) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i10);
    }

    /**
     * This override and the fluent ones below call the base method and return this model for
     * chaining.
     */
    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public int hashCode() {
        // Starts from the base hash times a fixed constant, then folds in each data field's hash
        // (0 for null) with factor 31, and 1 or 0 for each listener's presence, which matches
        // equals.
        int hashCode = super.hashCode() * 887503681;
        Book2 book = this.book;
        int i10 = 0;
        int hashCode2 = book != null ? book.hashCode() : 0;
        int i11 = (hashCode + hashCode2) * 31;
        String str = this.posId;
        int hashCode3 = str != null ? str.hashCode() : 0;
        int i12 = (i11 + hashCode3) * 31;
        String str2 = this.titleAction;
        int hashCode4 = str2 != null ? str2.hashCode() : 0;
        int i13 = (i12 + hashCode4) * 31;
        ItemSensorData itemSensorData = this.sensorData;
        int hashCode5 = itemSensorData != null ? itemSensorData.hashCode() : 0;
        int i14 = (i13 + hashCode5) * 31;
        if (this.listener != null) {
            i10 = 1;
        }

        return (i14 + i10) * 31 + (this.visibleChangeListener != null ? 1 : 0);
    }

    @Override
    public EpoxyModel id(long j10) {
        super.id(j10);
        return this;
    }

    @Override
    public EpoxyModel layout(int i10) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public void onVisibilityChanged(float f10, float f11, int i10, int i11, Object obj) {
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) obj;
        String str = bookChannelFreeItem.getBook().name;
        System.identityHashCode(bookChannelFreeItem);
        super.onVisibilityChanged(f10, f11, i10, i11, bookChannelFreeItem);
    }

    @Override
    public void onVisibilityStateChanged(int i10, Object obj) {
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) obj;
        // Only state codes 5 and 6 have an effect: they call the view's visibility listener with
        // TRUE or FALSE and the view's sensor data, while the other cases just read the book name.
        switch (i10) {
            case 0:
                String str = bookChannelFreeItem.getBook().name;
                break;
            case 1:
                String str2 = bookChannelFreeItem.getBook().name;
                break;
            case 2:
                String str3 = bookChannelFreeItem.getBook().name;
                break;
            case 3:
                String str4 = bookChannelFreeItem.getBook().name;
                break;
            case 4:
                String str5 = bookChannelFreeItem.getBook().name;
                break;
            case 5:
                // The listener is read from the view, so it is the one bind copied over, and
                // nothing is called when it is null.
                Function2 visibleChangeListener = bookChannelFreeItem.visibleChangeListener;
                if (visibleChangeListener != null) {
                    visibleChangeListener.invoke(Boolean.TRUE, bookChannelFreeItem.getSensorData());
                }
                String str6 = bookChannelFreeItem.getBook().name;
                break;
            case 6:
                Function2 visibleChangeListener2 = bookChannelFreeItem.visibleChangeListener;
                if (visibleChangeListener2 != null) {
                    visibleChangeListener2.invoke(Boolean.FALSE, bookChannelFreeItem.getSensorData());
                }
                String str62 = bookChannelFreeItem.getBook().name;
                break;
            default:
                break;
        }
        super.onVisibilityStateChanged(i10, bookChannelFreeItem);
    }

    @Override
    public EpoxyModel reset() {
        // With the flags cleared, a reused model must have all four required fields set again
        // before addTo accepts it.
        this.assignedFlags.clear();
        this.book = null;
        this.posId = null;
        this.titleAction = null;
        this.sensorData = null;
        this.listener = null;
        this.visibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(SpanSizeOverrideCallback c0_2Var) {
        super.spanSizeOverride(c0_2Var);
        return this;
    }

    @Override
    public String toString() {
        return "BookChannelFreeItemModel_{realPos_Int=0, book_Book=" + this.book + ", posId_String=" + this.posId + ", titleAction_String=" + this.titleAction + ", sensorData_ItemSensorData=" + this.sensorData + "}" + super.toString();
    }

    @Override
    public void unbind(Object obj) {
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) obj;
        super.unbind(bookChannelFreeItem);
        // Dropping both listeners on unbind keeps a recycled view from calling this model's
        // callbacks.
        bookChannelFreeItem.setListener(null);
        bookChannelFreeItem.setVisibleChangeListener(null);
    }

    @Override
    public EpoxyModel show(boolean z10) {
        super.show(z10);
        return this;
    }

    @Override
    public EpoxyModel id(long j10, long j11) {
        super.id(j10, j11);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, CharSequence[] charSequences) {
        super.id(charSequence, charSequences);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, long j10) {
        super.id(charSequence, j10);
        return this;
    }

    @Override
    public void bind(Object obj, EpoxyModel d0_2Var) {
        // Bind against the previously bound model: a model of another type falls back to copying
        // every field; otherwise each field is written only where it differs.
        BookChannelFreeItem bookChannelFreeItem = (BookChannelFreeItem) obj;
        if (!(d0_2Var instanceof BookChannelFreeItemModel)) {
            bookChannelFreeItem.posId = this.posId;
            bookChannelFreeItem.setVisibleChangeListener(this.visibleChangeListener);
            bookChannelFreeItem.titleAction = this.titleAction;
            bookChannelFreeItem.book = this.book;
            bookChannelFreeItem.sensorData = this.sensorData;
            bookChannelFreeItem.setListener(this.listener);
            return;
        }
        BookChannelFreeItemModel bookChannelFreeItemModel2 = (BookChannelFreeItemModel) d0_2Var;
        // Example: previous posId "a" and new "a" leaves the view untouched, while a new "b", or a
        // null on just one side, writes the new value.
        String str = this.posId;
        if (str != null) {
            if (!str.equals(bookChannelFreeItemModel2.posId)) {
                bookChannelFreeItem.posId = this.posId;
            }
        } else if (bookChannelFreeItemModel2.posId != null) {
            bookChannelFreeItem.posId = this.posId;
        }
        Function2 function2 = this.visibleChangeListener;
        // The visibility listener is replaced only when exactly one side is null, the same
        // presence test that equals uses.
        if ((function2 == null) != (bookChannelFreeItemModel2.visibleChangeListener == null)) {
            bookChannelFreeItem.setVisibleChangeListener(function2);
        }
        String str2 = this.titleAction;
        if (str2 != null) {
            if (!str2.equals(bookChannelFreeItemModel2.titleAction)) {
                bookChannelFreeItem.titleAction = this.titleAction;
            }
        } else if (bookChannelFreeItemModel2.titleAction != null) {
            bookChannelFreeItem.titleAction = this.titleAction;
        }
        Book2 book = this.book;
        if (book != null) {
            if (!book.equals(bookChannelFreeItemModel2.book)) {
                bookChannelFreeItem.book = this.book;
            }
        } else if (bookChannelFreeItemModel2.book != null) {
            bookChannelFreeItem.book = this.book;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData != null) {
            if (!itemSensorData.equals(bookChannelFreeItemModel2.sensorData)) {
                bookChannelFreeItem.sensorData = this.sensorData;
            }
        } else if (bookChannelFreeItemModel2.sensorData != null) {
            bookChannelFreeItem.sensorData = this.sensorData;
        }
        Function4<Book2, String, String, ItemSensorData, Unit> itemListener = this.listener;
        // The click listener gets the same presence test, and the early return skips setListener
        // when both or neither are null.
        if ((itemListener == null) == (bookChannelFreeItemModel2.listener == null)) {
            return;
        }
        bookChannelFreeItem.setListener(itemListener);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public EpoxyModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    public Book2 getBook() { return book; }
    /**
     * Each setter stores its value and marks its bit (book 1, posId 2, titleAction 3, sensorData
     * 4) for the check in addTo.
     */
    public void setBook(Book2 value) { book = value; assignedFlags.set(1); }
    public String getPosId() { return posId; }
    public void setPosId(String value) { posId = value; assignedFlags.set(2); }
    public String getTitleAction() { return titleAction; }
    public void setTitleAction(String value) { titleAction = value; assignedFlags.set(3); }
    public ItemSensorData getSensorData() { return sensorData; }
    public void setSensorData(ItemSensorData value) { sensorData = value; assignedFlags.set(4); }
    /**
     * The listener setters set no bit, so leaving them null still passes addTo, and they return
     * this model for chaining.
     */
    public BookChannelFreeItemModel listener(Function4<Book2, String, String, ItemSensorData, Unit> value) { listener = value; return this; }
    public BookChannelFreeItemModel visibleChangeListener(Function2<Boolean, ItemSensorData, Unit> value) { visibleChangeListener = value; return this; }
}
