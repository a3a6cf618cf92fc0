/*
 * Describes one full-width row of a RecyclerView list for Epoxy, whose view is a
 * BookGenreListItemAudio built in code and given a SearchBook plus an optional callback that takes
 * a SearchBook. A controller sets book (required) and perhaps listener, then calls addTo. Epoxy
 * runs handlePreBind, a bind overload and handlePostBind, which ends in bindData on the view, and
 * calls unbind on recycle. equals and hashCode drive Epoxy's diffing: book is compared by value
 * and listener only by whether it is null.
 */
package and.legendnovel.app.ui.discover.genre.more;

import kotlin.Unit;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;

import app.bookstore.model.SearchBook;

public final class BookGenreListItemAudioModel extends EpoxyModel implements GeneratedModel {
   public SearchBook book;
   /**
    * Only bit 1 is used: book() sets it, reset() clears it, and addTo checks it so a row is never
    * added without a book.
    */
   public final BitSet requiredFlags = new BitSet(4);
   /**
    * Optional callback taking a SearchBook; stays null until assigned.
    */
   public Function1<SearchBook, Unit> listener = null;

   public final BookGenreListItemAudioModel withStringId(String stringId) {
      super.id(stringId);
      return this;
   }

   /**
    * Registers with the controller, then throws IllegalStateException if book() was not called
    * since creation or the last reset(); book(null) still counts as set.
    */
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
      if (!this.requiredFlags.get(1)) {
         throw new IllegalStateException("A value is required for book");
      }
   }

   public final void bind(Object objectToBind) {
      BookGenreListItemAudio item = (BookGenreListItemAudio)objectToBind;
      // Clears any visibility listener left on a recycled view before this model's book and
      // listener are pushed.
      item.setVisibleChangeListener(null);
      item.book = this.book;
      item.setListener(this.listener);
   }

   public final View buildView(ViewGroup parent) {
      BookGenreListItemAudio view = new BookGenreListItemAudio(parent.getContext());
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the parent's width and is as
      // tall as its content.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return (View)view;
   }

   public final boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof BookGenreListItemAudioModel)) {
         return false;
      } else if(!super.equals(o)) {
         return false;
      } else {
         BookGenreListItemAudioModel that = (BookGenreListItemAudioModel)o;
         if(this.book != null) {
            if(!this.book.equals(that.book)) {
               return false;
            }
         } else if(that.book != null) {
            return false;
         }

         // The listener counts only by null-ness, so two models with different non-null callbacks
         // are equal and a new callback alone does not make Epoxy rebind.
         return this.listener == null && that.listener != null?false:this.listener == null || that.listener != null;
      }
   }

   public final int getDefaultLayout() {
      // The view comes from buildView, so there is no layout resource; layout(int) throws the same
      // way.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   public final void handlePostBind(Object object, int position) {
      BookGenreListItemAudio item = (BookGenreListItemAudio)object;
      // Throws if the model was changed while binding, then calls bindData so the view renders
      // with the book and listener bind already set.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      item.bindData();
   }

   public final int hashCode() {
      int result = super.hashCode() * 887503681;
      // Matches equals: book hashes by value and the listener adds 1 or 0 by presence, so equal
      // models hash alike.
      result = (result + (this.book != null ? this.book.hashCode() : 0)) * 31 + (this.listener != null ? 1 : 0);
      return result * 31;
   }

   public final EpoxyModel hide() {
      super.hide();
      return this;
   }

   public final EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   public final EpoxyModel id(long id1, long id2) {
      super.id(id1, id2);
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

   public final EpoxyModel id(CharSequence key1, CharSequence... otherKeys) {
      super.id(key1, otherKeys);
      return this;
   }

   public final EpoxyModel id(Number... ids) {
      super.id(ids);
      return this;
   }

   public final EpoxyModel layout(int layoutRes) {
      throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
   }

   public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
      BookGenreListItemAudio item = (BookGenreListItemAudio)object;
      // Logs the view's state on every visibility change, before Epoxy's own handling.
      item.logState();
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, item);
   }

   public final void onVisibilityStateChanged(int visibilityState, Object object) {
      BookGenreListItemAudio item = (BookGenreListItemAudio)object;
      // Hands Epoxy's visibility state value to the view before the base class handles it.
      item.dispatchVisibilityChange(visibilityState);
      super.onVisibilityStateChanged(visibilityState, item);
   }

   public final EpoxyModel reset() {
      // Clearing the flag with the fields means a reused model needs book() again before addTo
      // passes.
      this.requiredFlags.clear();
      this.book = null;
      this.listener = null;
      super.reset();
      return this;
   }

   public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // Always takes every span; in a 3-span grid it returns 3, so each book gets its own row.
      return totalSpanCount;
   }

   public final EpoxyModel show() {
      super.show();
      return this;
   }

   public final EpoxyModel show(boolean show) {
      super.show(show);
      return this;
   }

   public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
      super.spanSizeOverride(spanSizeOverride);
      return this;
   }

   public final String toString() {
      StringBuilder b = new StringBuilder();
      // realPos_Int is always printed as 0; only book shows this model's data.
      b.append("BookGenreListItemAudioModel_{realPos_Int=0, book_SearchBook=").append(this.book);
      b.append("}");
      b.append(super.toString());
      return b.toString();
   }

   public final void unbind(Object objectToBind) {
      BookGenreListItemAudio item = (BookGenreListItemAudio)objectToBind;
      super.unbind(item);
      // Drops both callbacks so a recycled view keeps no reference to this model's listener.
      item.setListener(null);
      item.setVisibleChangeListener(null);
   }

   public final void bind(Object objectToBind, EpoxyModel previouslyBoundModel) {
      BookGenreListItemAudio item = (BookGenreListItemAudio)objectToBind;
      // With no previous model of this class, every value is pushed as in bind(Object).
      if(!(previouslyBoundModel instanceof BookGenreListItemAudioModel)) {
         item.setVisibleChangeListener(null);
         item.book = this.book;
         item.setListener(this.listener);
      } else {
         // Only push the values that differ from the previously bound model.
         BookGenreListItemAudioModel that = (BookGenreListItemAudioModel)previouslyBoundModel;
         // Null-safe comparison: null on both sides means no change, otherwise book's equals
         // decides.
         if(this.book != null ? !this.book.equals(that.book) : that.book != null) {
            item.book = this.book;
         }
         // As in equals, only a change in null-ness calls setListener; swapping one non-null
         // callback for another leaves the earlier one on the view.
         if((this.listener == null) != (that.listener == null)) {
            item.setListener(this.listener);
         }
      }
   }

   public final int getViewType() {
      return 0;
   }

   public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
      BookGenreListItemAudio item = (BookGenreListItemAudio)object;
      // Throws if the model was changed after addTo and before binding.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

    public BookGenreListItemAudioModel listener(Function1<SearchBook, Unit> value) { listener = value; return this; }
    /**
     * Marks bit 1 even for a null value, which is all addTo checks.
     */
    public BookGenreListItemAudioModel book(SearchBook value) { book = value; requiredFlags.set(1); return this; }
}
