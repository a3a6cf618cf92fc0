/*
 * Describes one ranked-book row for an Epoxy list. The setters fill book, realPos and two
 * callbacks, and addTo rejects the model unless book was set. buildView creates a full-width
 * BookRankingItem, and the bind methods copy the fields onto it. When a previous model is given,
 * bind copies only the fields that differ, using the same tests as equals. Visibility codes 5 and
 * 6 pass the view's book and position to its visible-change callback, and unbind clears both
 * callbacks so a recycled view keeps none.
 */
package and.legendnovel.app.ui.discover.ranking.epoxy_models;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.bookstore.model.RankBook;

import kotlin.jvm.functions.Function2;


public final class BookRankingItemModel extends EpoxyModel implements GeneratedModel {

    /**
     * Bit 1 is set by book(...) and checked in addTo; reset clears every bit.
     */
    public final BitSet setFlags = new BitSet(4);

    /**
     * Copied to the view's position field by bind, and that value is what the visible-change
     * callback receives.
     */
    public int realPos;

    public RankBook book;

    /**
     * Callback taking the book and an Integer, handed to the view through setListener; equals,
     * hashCode and diff binding only look at whether it is null.
     */
    public Function2<RankBook, Integer, Unit> listener=null;

    /**
     * Receives the book, a visible flag and the row position from onVisibilityStateChanged; as
     * with listener, only its null-ness counts in comparisons.
     */
    public Function3<RankBook, Boolean, Integer, Unit> visibleChangeListener=null;

    public BookRankingItemModel() {
        realPos=0;
    }

    public final BookRankingItemModel withId(String id) {
        super.id(id);
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Throwing here makes a missing book fail while the controller builds its models, before
        // any bind happens.
        if (!setFlags.get(1)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public final void bind(Object object) {
        // Full bind: the view gets every field whatever values it held before.
        final BookRankingItem o = (BookRankingItem) object;
        o.setVisibleChangeListener(this.visibleChangeListener);
        o.book=this.book;
        o.setListener(this.listener);
        o.position=this.realPos;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        final BookRankingItem v=new BookRankingItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the parent's width and
        // takes its height from its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    @Override
    public final String toString() {
        return "BookRankingItemModel_{realPos_Int=" + realPos + ", book_RankBook=" + book + "}" + super.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BookRankingItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BookRankingItemModel compare=(BookRankingItemModel)o;

        if (realPos != compare.realPos) {
            return false;
        }
        // Two null books are equal; otherwise RankBook.equals decides.
        if (book != null?!book.equals(compare.book):compare.book != null) {
            return false;
        }
        // Two different non-null callbacks still compare equal, so replacing one lambda with
        // another does not by itself mark the model as changed.
        if ((listener == null) != (compare.listener == null)) {
            return false;
        }
        if ((visibleChangeListener == null) != (compare.visibleChangeListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result=super.hashCode() * 28629151;
        // Fields fold in with Java's multiply-by-31 pattern, and int overflow wraps; e.g. super
        // hash 0, realPos 3, null book, listener set and no visibility callback give 3, then 93,
        // then 2884, then 89404.
        result=result+realPos;
        result=31 * result+(book != null?book.hashCode():0);
        result=31 * result+(listener != null?1:0);
        result=31 * result+(visibleChangeListener != null?1:0);
        return result;
    }

    @Override
    public final int getDefaultLayout() {
        // The row view is built in code by buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object viewObject) {
        // The cast throws ClassCastException for any other view type; after it, the event goes to
        // Epoxy's default handling.
        final BookRankingItem view=(BookRankingItem) viewObject;
        String tag=(view).getBook().name;
        int hashCode=System.identityHashCode(view);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object viewObject) {
        final BookRankingItem view=(BookRankingItem) viewObject;
        // Epoxy reports visibility as integer codes. Only 5 and 6 call the view's callback, with
        // TRUE or FALSE plus the book and position; every code then reaches the super call.
        switch (visibilityState) {
            case 0: {
                String name=(view).getBook().name;
                break;
            }
            case 1: {
                String name=(view).getBook().name;
                break;
            }
            case 2: {
                String name=(view).getBook().name;
                break;
            }
            case 3: {
                String name=(view).getBook().name;
                break;
            }
            case 4: {
                String name=(view).getBook().name;
                break;
            }
            case 5: {
                Function3<RankBook, Boolean, Integer, Unit> altListener = (view).getVisibleChangeListener();
                // The callback is optional; when the view has none, the event is dropped.
                if (altListener != null) {
                    altListener.invoke((view).getBook(), Boolean.TRUE, (view).position);
                }
                String name=(view).getBook().name;
                break;
            }
            case 6: {
                Function3<RankBook, Boolean, Integer, Unit> altListener1 = (view).getVisibleChangeListener();
                if (altListener1 != null) {
                    altListener1.invoke((view).getBook(), Boolean.FALSE, (view).position);
                }
                String name=(view).getBook().name;
                break;
            }
            default:
                break;
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Each id overload defers to EpoxyModel and returns this so that calls can be chained.
     */
    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public final EpoxyModel id(Number... keys) {
        super.id(keys);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        // For the same reason as getDefaultLayout, the view is never inflated from a resource.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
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

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel reset() {
        // Returns every field to its constructor default and clears the flags, so book must be set
        // again before addTo will succeed.
        setFlags.clear();
        realPos=0;
        book=(RankBook)null;
        listener=null;
        visibleChangeListener=(Function3<RankBook, Boolean, Integer, Unit>)null;
        super.reset();
        return this;
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        final BookRankingItem o = (BookRankingItem) object;
        // A previous model of another type gives nothing to compare against, so every field is
        // copied.
        if (!(previousModel instanceof BookRankingItemModel)) {
            o.setVisibleChangeListener(this.visibleChangeListener);
            o.book=this.book;
            o.setListener(this.listener);
            o.position=this.realPos;
            return;
        }
        BookRankingItemModel that=(BookRankingItemModel)previousModel;
        // Only fields that differ from the previous model are pushed; e.g. previous realPos 2 and
        // new realPos 3, with the same book and the same callback null-ness, updates position
        // alone.
        if ((this.visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            o.setVisibleChangeListener(this.visibleChangeListener);
        }
        if (this.book != null?!this.book.equals(that.book):that.book != null) {
            o.book=this.book;
        }
        if ((this.listener == null) != (that.listener == null)) {
            o.setListener(this.listener);
        }
        if (this.realPos != that.realPos) {
            o.position=this.realPos;
        }
    }

    @Override
    public final void unbind(Object object) {
        final BookRankingItem view=(BookRankingItem) object;
        super.unbind(view);
        // Clearing the callbacks stops a recycled view from calling this model's listeners while
        // it shows a later row.
        view.setListener(null);
        view.setVisibleChangeListener((Function3<RankBook, Boolean, Integer, Unit>)null);
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The item takes a whole grid row: with 3 spans it covers all 3.
        return totalSpanCount;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder eh, Object object, int position) {
        // Fails with this message if the model's state differs from its state when it was added to
        // the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        final BookRankingItem view=(BookRankingItem) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after bind has assigned every field, so the view holds all of them before
        // onBindFinished.
        view.onBindFinished();
    }

    public BookRankingItemModel realPos(int value) { realPos = value; return this; }
    public BookRankingItemModel listener(Function2<RankBook, Integer, Unit> value) { listener = value; return this; }
    public BookRankingItemModel visibleChangeListener(Function3<RankBook, Boolean, Integer, Unit> value) { visibleChangeListener = value; return this; }
    /**
     * The only setter that marks a flag, because book is the one field addTo requires.
     */
    public BookRankingItemModel book(RankBook value) { book = value; setFlags.set(1); return this; }
}
