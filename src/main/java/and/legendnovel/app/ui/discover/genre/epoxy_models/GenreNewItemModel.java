/*
 * An Epoxy model that builds a full-width GenreNewItem view in code and passes it a genre, a
 * section, a position and a genre callback. The setters at the end store these values, and genre
 * also sets bit 2 of assignedAttributes_each. addTo checks that bit, so a model without a genre
 * throws when it is added to a controller. On a first bind every value is copied. On a rebind over
 * an earlier model of this class, only the differing values are copied. handlePostBind then calls
 * applyProps on the view.
 */
package and.legendnovel.app.ui.discover.genre.epoxy_models;

import kotlin.Unit;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.bookstore.model.Genre;

import kotlin.jvm.functions.Function1;

public final class GenreNewItemModel extends EpoxyModel<GenreNewItem> implements GeneratedModel<GenreNewItem> {
    /**
     * Of the four bits sized here, only bit 2 (genre) is ever set or read. reset clears it.
     */
    public final BitSet assignedAttributes_each = new BitSet(4);
    public int realPos_Int = 0;
    public int section_Int = 0;
    public Genre genre_NewGenreItem = null;
    /**
     * A callback receiving the genre; unbind removes it from the view.
     */
    public Function1<Genre, Unit> listener_Function1 = null;

    /**
     * Works like id(CharSequence) but returns this type, so calls can chain into the setters at
     * the end.
     */
    public GenreNewItemModel withId(String s) {
        super.id(s);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Only genre() sets bit 2, so a model built without that call fails here after being
        // added.
        if (!this.assignedAttributes_each.get(2)) {
            throw new IllegalStateException("A value is required for genre");
        }
    }

    public GenreNewItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void bind(GenreNewItem genreNewItem) {
        // Copies all four values; applyProps runs afterwards in handlePostBind.
        genreNewItem.genre = this.genre_NewGenreItem;
        genreNewItem.setListener(this.listener_Function1);
        genreNewItem.section = this.section_Int;
        genreNewItem.realPos = this.realPos_Int;
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        GenreNewItem genreNewItem = new GenreNewItem(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the item fills the width and sizes its own
        // height.
        genreNewItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return genreNewItem;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GenreNewItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        GenreNewItemModel genreNewItemModel = (GenreNewItemModel) obj;
        if (this.realPos_Int != genreNewItemModel.realPos_Int || this.section_Int != genreNewItemModel.section_Int) {
            return false;
        }
        Genre genre = this.genre_NewGenreItem;
        // Null-safe comparison: two null genres match; a null and a non-null genre do not.
        if (genre == null ? genreNewItemModel.genre_NewGenreItem != null : !genre.equals(genreNewItemModel.genre_NewGenreItem)) {
            return false;
        }
        // Listeners are equal whenever both are null or both are non-null, so a fresh lambda alone
        // does not mark the model as changed.
        return (this.listener_Function1 == null) == (genreNewItemModel.listener_Function1 == null);
    }

    @Override
    public int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePostBind(GenreNewItem genreNewItem, int position) {
        // Throws if a field changed while binding, then lets the view apply the values just
        // copied.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        genreNewItem.applyProps();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, GenreNewItem genreNewItem, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always fills the whole row; in a 3-span grid it takes all 3.
        return totalSpanCount;
    }

    @Override
    public int hashCode() {
        // Mixes the parent hash, realPos and section using the multiplier 31, then the genre hash
        // and a 0 or 1 for the listener. These match the fields that equals compares.
        int iHashCode = ((((super.hashCode() * 28629151) + this.realPos_Int) * 31) + this.section_Int) * 31;
        Genre genre = this.genre_NewGenreItem;
        return ((iHashCode + (genre != null ? genre.hashCode() : 0)) * 31) + (this.listener_Function1 == null ? 0 : 1);
    }

    @Override
    public EpoxyModel<GenreNewItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<GenreNewItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<GenreNewItem> id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<GenreNewItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<GenreNewItem> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<GenreNewItem> id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<GenreNewItem> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel<GenreNewItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, GenreNewItem genreNewItem) {
        super.onVisibilityChanged(f, f2, i, i2, genreNewItem);
    }

    @Override
    public void onVisibilityStateChanged(int i, GenreNewItem genreNewItem) {
        super.onVisibilityStateChanged(i, genreNewItem);
    }

    @Override
    public EpoxyModel<GenreNewItem> reset() {
        // This also clears bit 2, so genre must be set again before the next addTo.
        this.assignedAttributes_each.clear();
        this.realPos_Int = 0;
        this.section_Int = 0;
        this.genre_NewGenreItem = null;
        this.listener_Function1 = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel<GenreNewItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<GenreNewItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<GenreNewItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public String toString() {
        return "GenreNewItemModel_{realPos_Int=" + this.realPos_Int + ", section_Int=" + this.section_Int + ", genre_NewGenreItem=" + this.genre_NewGenreItem + "}" + super.toString();
    }

    @Override
    public void bind(GenreNewItem genreNewItem, EpoxyModel<?> previous) {
        // Without an earlier model of this class there is nothing to diff, so every value is
        // copied.
        if (!(previous instanceof GenreNewItemModel)) {
            genreNewItem.genre = this.genre_NewGenreItem;
            genreNewItem.setListener(this.listener_Function1);
            genreNewItem.section = this.section_Int;
            genreNewItem.realPos = this.realPos_Int;
            return;
        }
        GenreNewItemModel genreNewItemModel = (GenreNewItemModel) previous;
        Genre genre = this.genre_NewGenreItem;
        // The genre is copied only when it is not equal to the earlier one.
        if (genre == null ? genreNewItemModel.genre_NewGenreItem != null : !genre.equals(genreNewItemModel.genre_NewGenreItem)) {
            genreNewItem.genre = this.genre_NewGenreItem;
        }
        Function1 function1 = this.listener_Function1;
        // The listener is replaced only when its nullness changes. Going from one non-null
        // callback to another leaves the old one on the view.
        if ((function1 == null) != (genreNewItemModel.listener_Function1 == null)) {
            genreNewItem.setListener(function1);
        }
        int i = this.section_Int;
        if (i != genreNewItemModel.section_Int) {
            genreNewItem.section = i;
        }
        int i2 = this.realPos_Int;
        if (i2 != genreNewItemModel.realPos_Int) {
            genreNewItem.realPos = i2;
        }
    }

    @Override
    public void unbind(GenreNewItem genreNewItem) {
        super.unbind(genreNewItem);
        // Clears the callback, so the recycled view keeps none from this model.
        genreNewItem.setListener(null);
    }

    /**
     * The only setter that records its attribute in the bitset.
     */
    public GenreNewItemModel genre(Genre value) { genre_NewGenreItem = value; assignedAttributes_each.set(2); return this; }
    public GenreNewItemModel section(int value) { section_Int = value; return this; }
    public GenreNewItemModel realPos(int value) { realPos_Int = value; return this; }
    public GenreNewItemModel listener(Function1<Genre, Unit> value) { listener_Function1 = value; return this; }
}
