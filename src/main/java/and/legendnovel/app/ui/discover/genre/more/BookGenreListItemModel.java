/*
 * Describes one full-width list row for Epoxy whose view is a BookGenreListItem created in code
 * and given a SearchBook and an optional callback taking a SearchBook. Callers set book, which
 * addTo insists on, and may set listener. Epoxy then calls handlePreBind, bind and handlePostBind,
 * whose bindData call renders the row, and unbind when the view is recycled. equals and hashCode
 * compare book by value but listener only by presence, and the two-argument bind pushes changes by
 * the same rule.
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

public final class BookGenreListItemModel extends EpoxyModel implements GeneratedModel {
   public SearchBook book;
   /**
    * Bit 1 records that book() was called; no other bit is touched, and reset() clears it.
    */
   public final BitSet requiredFlags = new BitSet(4);
   /**
    * Callback receiving a SearchBook; null unless assigned.
    */
   public Function1<SearchBook, Unit> listener = null;

   public final BookGenreListItemModel withStringId(String stringId) {
      super.id(stringId);
      return this;
   }

   /**
    * Adds the model to the controller and then throws IllegalStateException when book() has not
    * been called since creation or reset(); passing null to book() still satisfies it.
    */
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
      if(!this.requiredFlags.get(1)) {
         throw new IllegalStateException("A value is required for book");
      }
   }

   public final void bind(Object objectToBind) {
      BookGenreListItem item = (BookGenreListItem)objectToBind;
      // A recycled view may still carry an earlier visibility listener, so it is cleared first.
      item.setVisibleChangeListener(null);
      item.book = this.book;
      item.setListener(this.listener);
   }

   public final View buildView(ViewGroup parent) {
      BookGenreListItem view = new BookGenreListItem(parent.getContext());
      // Width MATCH_PARENT (-1) and height WRAP_CONTENT (-2): full width, height set by content.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return (View)view;
   }

   public final boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof BookGenreListItemModel)) {
         return false;
      } else if(!super.equals(o)) {
         return false;
      } else {
         BookGenreListItemModel that = (BookGenreListItemModel)o;
         if(this.book != null) {
            if(!this.book.equals(that.book)) {
               return false;
            }
         } else if(that.book != null) {
            return false;
         }

         // Callbacks are not compared by identity, only by whether each is null; models differing
         // only in a non-null listener are equal.
         return this.listener == null && that.listener != null?false:this.listener == null || that.listener != null;
      }
   }

   public final int getDefaultLayout() {
      // There is no layout resource because buildView makes the view; layout(int) also throws.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   public final void handlePostBind(Object object, int position) {
      BookGenreListItem item = (BookGenreListItem)object;
      // Verifies nothing changed the model during bind, then lets the view render through bindData
      // once book and listener are in place.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      item.bindData();
   }

   public final int hashCode() {
      int result = super.hashCode() * 887503681;
      // Consistent with equals: book's own hash plus 1 or 0 for a present listener.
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
      BookGenreListItem item = (BookGenreListItem)object;
      // Each visibility change is logged by the view before the base class runs.
      item.logState();
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, item);
   }

   public final void onVisibilityStateChanged(int visibilityState, Object object) {
      BookGenreListItem item = (BookGenreListItem)object;
      // The view receives Epoxy's visibility state value first, then the base class processes it.
      item.dispatchVisibilityChange(visibilityState);
      super.onVisibilityStateChanged(visibilityState, item);
   }

   public final EpoxyModel reset() {
      // Because the required flag is cleared too, book() must be called again before the next
      // addTo.
      this.requiredFlags.clear();
      this.book = null;
      this.listener = null;
      super.reset();
      return this;
   }

   public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // Returns the full span count, e.g. 2 of 2 in a two-column grid, so the row spans the width.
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
      // realPos_Int is a fixed 0 in the text; book is the only live field shown.
      b.append("BookGenreListItemModel_{realPos_Int=0, book_SearchBook=").append(this.book);
      b.append("}");
      b.append(super.toString());
      return b.toString();
   }

   public final void unbind(Object objectToBind) {
      BookGenreListItem item = (BookGenreListItem)objectToBind;
      super.unbind(item);
      // Removes both callbacks from the view so it holds nothing of this model after recycling.
      item.setListener(null);
      item.setVisibleChangeListener(null);
   }

   public final void bind(Object objectToBind, EpoxyModel previouslyBoundModel) {
      BookGenreListItem item = (BookGenreListItem)objectToBind;
      // A different or missing previous model means nothing can be reused, so all values are
      // pushed.
      if(!(previouslyBoundModel instanceof BookGenreListItemModel)) {
         item.setVisibleChangeListener(null);
         item.book = this.book;
         item.setListener(this.listener);
      } else {
         // Only push the values that differ from the previously bound model.
         BookGenreListItemModel that = (BookGenreListItemModel)previouslyBoundModel;
         // Skips the write when both books are null or equal by equals.
         if(this.book != null ? !this.book.equals(that.book) : that.book != null) {
            item.book = this.book;
         }
         // Only a switch between null and non-null resets the listener; a new non-null callback
         // over an old one is not pushed.
         if((this.listener == null) != (that.listener == null)) {
            item.setListener(this.listener);
         }
      }
   }

   public final int getViewType() {
      return 0;
   }

   public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
      BookGenreListItem item = (BookGenreListItem)object;
      // Checks that the model was not changed between addTo and this bind.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

    public BookGenreListItemModel listener(Function1<SearchBook, Unit> value) { listener = value; return this; }
    /**
     * Sets bit 1 whatever the value, null included, so addTo accepts the model.
     */
    public BookGenreListItemModel book(SearchBook value) { book = value; requiredFlags.set(1); return this; }
}
