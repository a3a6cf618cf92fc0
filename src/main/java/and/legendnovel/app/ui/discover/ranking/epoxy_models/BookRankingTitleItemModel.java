/*
 * Describes the title row of a ranking list for Epoxy. rankingTitle(...) and listener(...) fill
 * the model, and addTo rejects it unless rankingTitle was set. buildView creates a full-width
 * BookRankingTitleItem, and bind copies both fields onto that view. When a previous model of this
 * type is given, bind copies only the fields that differ, using the same tests as equals.
 * Visibility events are cast to the title view and passed straight to Epoxy, and unbind clears the
 * listener so a recycled view keeps none.
 */
package and.legendnovel.app.ui.discover.ranking.epoxy_models;

import kotlin.Unit;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.bookstore.model.RankingTitleInfo;

import kotlin.jvm.functions.Function1;

public final class BookRankingTitleItemModel extends EpoxyModel implements GeneratedModel {

    /**
     * Bit 0 records that rankingTitle(...) was called; addTo checks it and reset clears it.
     */
    public final BitSet setFlags = new BitSet(2);

    public RankingTitleInfo rankingTitle;

    /**
     * Callback taking a View, given to the view through setListener; only whether it is null
     * counts in equals, hashCode and diff binding.
     */
    public Function1<View, Unit> listener=null;

    public BookRankingTitleItemModel() {
    }

    /**
     * Every model built through this method gets the same id string, so using it for more than one
     * model in a single build yields duplicate ids.
     */
    public final BookRankingTitleItemModel withTitleId() {
        super.id("bookRankingTitleItem");
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Throwing here makes a missing title fail while the controller builds its models, before
        // any bind happens.
        if (!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for rankingTitle");
        }
    }

    @Override
    public final void bind(Object object) {
        // Full bind: both fields are copied whatever the view held before.
        final BookRankingTitleItem o = (BookRankingTitleItem) object;
        o.setListener(this.listener);
        o.rankingTitle=this.rankingTitle;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        final BookRankingTitleItem v=new BookRankingTitleItem(parent.getContext());
        // MATCH_PARENT width and WRAP_CONTENT height, so the title spans the parent and sizes to
        // its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    @Override
    public final String toString() {
        return "BookRankingTitleItemModel_{rankingTitle_RankingTitle=" + rankingTitle + "}" + super.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BookRankingTitleItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BookRankingTitleItemModel compare=(BookRankingTitleItemModel)o;

        // Two null titles are equal; otherwise RankingTitleInfo.equals decides.
        if (rankingTitle != null?!rankingTitle.equals(compare.rankingTitle):compare.rankingTitle != null) {
            return false;
        }
        // Any two non-null listeners count as equal, so swapping one lambda for another does not
        // by itself make the model differ.
        if ((listener == null) != (compare.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result=super.hashCode() * 28629151;
        // E.g. super hash 0, title hash 5 and a listener present give 5, then 31*5+1 = 156; larger
        // values wrap on int overflow.
        result=result+(rankingTitle != null?rankingTitle.hashCode():0);
        result=31 * result+(listener != null?1:0);
        return result;
    }

    @Override
    public final int getDefaultLayout() {
        // The title view is built in code, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        final BookRankingTitleItem view=(BookRankingTitleItem) object;
        // Checks that bind did not change the model, then calls onBindFinished with both fields
        // already on the view.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        view.onBindFinished();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder eh, Object object, int position) {
        // Fails with this message when fields changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object viewObject) {
        // The cast throws ClassCastException for any view other than BookRankingTitleItem;
        // otherwise Epoxy's default handling runs.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (BookRankingTitleItem) viewObject);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object viewObject) {
        super.onVisibilityStateChanged(visibilityState, (BookRankingTitleItem) viewObject);
    }

    /**
     * The id overloads defer to EpoxyModel and return this for chaining.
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
        // Inflating from a layout resource is not supported, which matches getDefaultLayout.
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
        // Back to defaults with the flags cleared, so rankingTitle must be set again before addTo
        // succeeds.
        setFlags.clear();
        rankingTitle=(RankingTitleInfo)null;
        listener=null;
        super.reset();
        return this;
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        final BookRankingTitleItem o = (BookRankingTitleItem) object;
        // Without a previous model of this type there is nothing to compare, so everything is
        // copied.
        if (!(previousModel instanceof BookRankingTitleItemModel)) {
            o.setListener(this.listener);
            o.rankingTitle=this.rankingTitle;
            return;
        }
        BookRankingTitleItemModel that=(BookRankingTitleItemModel)previousModel;
        // The listener is replaced only when its null-ness changes, and the title only when
        // unequal; e.g. the same title with a different non-null listener updates nothing.
        if ((this.listener == null) != (that.listener == null)) {
            o.setListener(this.listener);
        }
        if (this.rankingTitle != null?!this.rankingTitle.equals(that.rankingTitle):that.rankingTitle != null) {
            o.rankingTitle=this.rankingTitle;
        }
    }

    @Override
    public final void unbind(Object object) {
        final BookRankingTitleItem view=(BookRankingTitleItem) object;
        super.unbind(view);
        // Dropping the listener keeps a recycled view from calling back into this model.
        view.setListener(null);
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
        // The title spans the full grid row: with 2 spans it takes both.
        return totalSpanCount;
    }

    public BookRankingTitleItemModel listener(Function1<View, Unit> value) { listener = value; return this; }
    /**
     * The only setter that marks a flag, because addTo requires rankingTitle.
     */
    public BookRankingTitleItemModel rankingTitle(RankingTitleInfo value) { rankingTitle = value; setFlags.set(0); return this; }
}
