/*
 * An Epoxy model for a GenreTopItem view built in code at wrap-content size. It carries a genre
 * group, a selected position, a position value and a callback taking a group and an Integer. The
 * group setter sets bit 2 of assignedAttributes_each, and addTo throws when that bit is missing. A
 * fresh bind copies every value to the view's fields. When an earlier model of this class is
 * given, only the changed values are copied. handlePostBind then calls applyProps.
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

import app.bookstore.model.NewGenreGroup;

import kotlin.jvm.functions.Function2;

public final class GenreTopItemModel extends EpoxyModel<GenreTopItem> implements GeneratedModel<GenreTopItem> {
    /**
     * Sized for four bits, but only group uses one (bit 2).
     */
    public final BitSet assignedAttributes_each = new BitSet(4);
    public int realPos_Int = 0;
    /**
     * Compared in equals and hashCode, so a new selection makes a changed model that is rebound.
     */
    public int selectPos_Int = 0;
    public NewGenreGroup group_NewGenreGroup = null;
    /**
     * Receives a group and an Integer; unbind removes it from the view.
     */
    public Function2<NewGenreGroup, Integer, Unit> listener_Function2 = null;

    /**
     * Chains an id string while keeping this model's type for the setters.
     */
    public GenreTopItemModel withId(String s) {
        super.id(s);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A model never given a group fails here, after super.addTo has run.
        if (!this.assignedAttributes_each.get(2)) {
            throw new IllegalStateException("A value is required for group");
        }
    }

    @Override
    public void bind(GenreTopItem genreTopItem) {
        // All four fields are copied before handlePostBind calls applyProps.
        genreTopItem.selectPos = this.selectPos_Int;
        genreTopItem.setListener(this.listener_Function2);
        genreTopItem.realPos = this.realPos_Int;
        genreTopItem.group = this.group_NewGenreGroup;
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        GenreTopItem genreTopItem = new GenreTopItem(viewGroup.getContext());
        // -2 by -2 is WRAP_CONTENT in both directions, so the view takes its own width and height.
        genreTopItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return genreTopItem;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GenreTopItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        GenreTopItemModel genreTopItemModel = (GenreTopItemModel) obj;
        if (this.realPos_Int != genreTopItemModel.realPos_Int || this.selectPos_Int != genreTopItemModel.selectPos_Int) {
            return false;
        }
        NewGenreGroup newGenreGroup = this.group_NewGenreGroup;
        // Null-safe group comparison: two nulls match; null against a non-null group does not.
        if (newGenreGroup == null ? genreTopItemModel.group_NewGenreGroup != null : !newGenreGroup.equals(genreTopItemModel.group_NewGenreGroup)) {
            return false;
        }
        // Only the listener's nullness counts, so swapping one non-null callback for another keeps
        // the models equal.
        return (this.listener_Function2 == null) == (genreTopItemModel.listener_Function2 == null);
    }

    @Override
    public int getDefaultLayout() {
        // Views are built in buildView, so no layout resource exists.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePostBind(GenreTopItem genreTopItem, int position) {
        // Checks that nothing changed during the bind, then lets the view apply its new values.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        genreTopItem.applyProps();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, GenreTopItem genreTopItem, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Fills every column despite its wrap-content width; in a 4-span grid it takes all 4.
        return totalSpanCount;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, with 31 as the multiplier, and 0 or 1 for whether a
        // listener is set.
        int iHashCode = ((((super.hashCode() * 28629151) + this.realPos_Int) * 31) + this.selectPos_Int) * 31;
        NewGenreGroup newGenreGroup = this.group_NewGenreGroup;
        return ((iHashCode + (newGenreGroup != null ? newGenreGroup.hashCode() : 0)) * 31) + (this.listener_Function2 == null ? 0 : 1);
    }

    @Override
    public EpoxyModel<GenreTopItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<GenreTopItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<GenreTopItem> id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<GenreTopItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<GenreTopItem> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<GenreTopItem> id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<GenreTopItem> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel<GenreTopItem> layout(int layoutRes) {
        // Any layout resource is rejected, as in getDefaultLayout.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, GenreTopItem genreTopItem) {
        super.onVisibilityChanged(f, f2, i, i2, genreTopItem);
    }

    @Override
    public void onVisibilityStateChanged(int i, GenreTopItem genreTopItem) {
        super.onVisibilityStateChanged(i, genreTopItem);
    }

    @Override
    public EpoxyModel<GenreTopItem> reset() {
        // Clearing the bits means group must be set again before the next addTo.
        this.assignedAttributes_each.clear();
        this.realPos_Int = 0;
        this.selectPos_Int = 0;
        this.group_NewGenreGroup = null;
        this.listener_Function2 = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel<GenreTopItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<GenreTopItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<GenreTopItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public String toString() {
        return "GenreTopItemModel_{realPos_Int=" + this.realPos_Int + ", selectPos_Int=" + this.selectPos_Int + ", group_NewGenreGroup=" + this.group_NewGenreGroup + "}" + super.toString();
    }

    @Override
    public void bind(GenreTopItem genreTopItem, EpoxyModel<?> previous) {
        // With no earlier model of this class to diff against, every field is copied.
        if (!(previous instanceof GenreTopItemModel)) {
            genreTopItem.selectPos = this.selectPos_Int;
            genreTopItem.setListener(this.listener_Function2);
            genreTopItem.realPos = this.realPos_Int;
            genreTopItem.group = this.group_NewGenreGroup;
            return;
        }
        GenreTopItemModel genreTopItemModel = (GenreTopItemModel) previous;
        int i = this.selectPos_Int;
        if (i != genreTopItemModel.selectPos_Int) {
            genreTopItem.selectPos = i;
        }
        Function2 function2 = this.listener_Function2;
        // The callback is replaced only when it switches between null and non-null.
        if ((function2 == null) != (genreTopItemModel.listener_Function2 == null)) {
            genreTopItem.setListener(function2);
        }
        int i2 = this.realPos_Int;
        if (i2 != genreTopItemModel.realPos_Int) {
            genreTopItem.realPos = i2;
        }
        NewGenreGroup newGenreGroup = this.group_NewGenreGroup;
        NewGenreGroup newGenreGroup2 = genreTopItemModel.group_NewGenreGroup;
        // The group is compared with equals, so an equal but distinct group object is not copied.
        if (newGenreGroup == null ? newGenreGroup2 != null : !newGenreGroup.equals(newGenreGroup2)) {
            genreTopItem.group = this.group_NewGenreGroup;
        }
    }

    @Override
    public void unbind(GenreTopItem genreTopItem) {
        super.unbind(genreTopItem);
        // Removes the callback, so the recycled view keeps none from this model.
        genreTopItem.setListener(null);
    }

    public GenreTopItemModel realPos(int value) { realPos_Int = value; return this; }
    public GenreTopItemModel selectPos(int value) { selectPos_Int = value; return this; }
    /**
     * The only setter that marks its attribute as assigned.
     */
    public GenreTopItemModel group(NewGenreGroup value) { group_NewGenreGroup = value; assignedAttributes_each.set(2); return this; }
    public GenreTopItemModel listener(Function2<NewGenreGroup, Integer, Unit> value) { listener_Function2 = value; return this; }
}
