/*
 * Epoxy model describing a horizontal CarouselNoSnap view built in code, holding its padding,
 * sizing, prefetch, decoration and child-model settings until Epoxy binds them onto a view.
 * Chained setters write fields and mark bits in a BitSet, and the bind methods read those bits to
 * choose one padding setter and one sizing setter. Padding has three exclusive forms and sizing
 * two, so setting one form clears the others. A controller must receive models before addTo
 * succeeds, and the diffing bind pushes only the values that differ from the previously bound
 * model.
 */
package com.dalravik.app.home.model_helpers;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

public class CarouselNoSnapModel_ extends EpoxyModel<CarouselNoSnap> implements GeneratedModel<CarouselNoSnap>, CarouselNoSnapModelBuilder {
  /**
   * Bit indices in use: 1 models, 2 padding object, 4 views on screen, 5 prefetch count, 6 padding
   * resource, 7 padding in dp; bind reads them to know which exclusive option the caller chose.
   */
  private final BitSet assignedAttributes = new BitSet(8);
  private OnModelBoundListener<CarouselNoSnapModel_, CarouselNoSnap> onModelBoundListener_Epoxy_Internal;
  private OnModelUnboundListener<CarouselNoSnapModel_, CarouselNoSnap> onModelUnboundListener_Epoxy_Internal;
  private OnModelVisibilityChangedListener<CarouselNoSnapModel_, CarouselNoSnap> onModelVisibilityChangedListener_Epoxy_Internal;
  private OnModelVisibilityStateChangedListener<CarouselNoSnapModel_, CarouselNoSnap> onModelVisibilityStateChangedListener_Epoxy_Internal;
  private Carousel.Padding padding_Padding;
  private RecyclerView.ItemDecoration itemDecoration_ItemDecoration = null;
  private boolean hasFixedSize_Boolean = false;
  private float numViewsToShowOnScreen_Float = 0.0F;
  private int initialPrefetchItemCount_Int = 0;
  private int paddingRes_Int = 0;
  /**
   * Starts at -1 rather than 0, and bind passes this -1 to setPaddingDp whenever no padding form
   * was chosen.
   */
  private int paddingDp_Int = -1;

  @NonNull
  private List<? extends EpoxyModel<?>> models_List;

  @Override
  public int getDefaultLayout() {
    // The view is created in buildView, so there is no layout resource to report and any request
    // for one fails.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CarouselNoSnapModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  public CarouselNoSnapModel_ itemDecoration(RecyclerView.ItemDecoration itemDecoration) {
    // onMutation runs before the field changes, so the base class can check the model's state
    // before the write.
    onMutation();
    this.itemDecoration_ItemDecoration = itemDecoration;
    return this;
  }

  public RecyclerView.ItemDecoration itemDecoration() {
    return itemDecoration_ItemDecoration;
  }

  public CarouselNoSnapModel_ padding(Carousel.Padding padding) {
    // Takes over from paddingRes and paddingDp: their bits are cleared and their values reset to 0
    // and -1, so bind picks exactly one padding setter.
    assignedAttributes.set(2);
    assignedAttributes.clear(6);
    paddingRes_Int = 0;
    assignedAttributes.clear(7);
    paddingDp_Int = -1;
    onMutation();
    this.padding_Padding = padding;
    return this;
  }

  public Carousel.Padding paddingPadding() {
    return padding_Padding;
  }

  public CarouselNoSnapModel_ paddingRes(int paddingRes) {
    // Clears the padding-object and dp forms, so a later bind calls setPaddingRes even if
    // padding() was called earlier in the chain.
    assignedAttributes.set(6);
    assignedAttributes.clear(2);
    assignedAttributes.clear(7);
    paddingDp_Int = -1;
    padding_Padding = null;
    onMutation();
    paddingRes_Int = paddingRes;
    return this;
  }

  public int paddingResInt() {
    return paddingRes_Int;
  }

  public CarouselNoSnapModel_ paddingDp(int paddingDp) {
    // The last of the three padding setters called wins; for example padding(p).paddingDp(8)
    // leaves only bit 7 set and padding_Padding null.
    assignedAttributes.set(7);
    assignedAttributes.clear(2);
    assignedAttributes.clear(6);
    paddingRes_Int = 0;
    padding_Padding = null;
    onMutation();
    paddingDp_Int = paddingDp;
    return this;
  }

  public int paddingDpInt() {
    return paddingDp_Int;
  }

  public CarouselNoSnapModel_ hasFixedSize(boolean hasFixedSize) {
    onMutation();
    this.hasFixedSize_Boolean = hasFixedSize;
    return this;
  }

  public boolean hasFixedSize() {
    return hasFixedSize_Boolean;
  }

  public CarouselNoSnapModel_ numViewsToShowOnScreen(float numViewsToShowOnScreen) {
    // Sizing by views on screen excludes a prefetch count, so the prefetch bit and value are reset
    // to 0.
    assignedAttributes.set(4);
    assignedAttributes.clear(5);
    initialPrefetchItemCount_Int = 0;
    onMutation();
    this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
    return this;
  }

  public float numViewsToShowOnScreenFloat() {
    return numViewsToShowOnScreen_Float;
  }

  public CarouselNoSnapModel_ initialPrefetchItemCount(int initialPrefetchItemCount) {
    // The reverse exclusion: calling this after numViewsToShowOnScreen(2.5f) sets that float back
    // to 0.0F and makes bind use setInitialPrefetchItemCount.
    assignedAttributes.set(5);
    assignedAttributes.clear(4);
    numViewsToShowOnScreen_Float = 0.0F;
    onMutation();
    this.initialPrefetchItemCount_Int = initialPrefetchItemCount;
    return this;
  }

  public int initialPrefetchItemCountInt() {
    return initialPrefetchItemCount_Int;
  }

  /**
   * A list of models describing the views you want displayed in the carousel.
   */
  public CarouselNoSnapModel_ models(@NonNull List<? extends EpoxyModel<?>> models) {
    // Null is rejected here so that bit 1 means a real list was supplied, which addTo relies on.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.models_List = models;
    return this;
  }

  @NonNull
  public List<? extends EpoxyModel<?>> models() {
    return models_List;
  }

  @Override
  public CarouselNoSnapModel_ onBind(OnModelBoundListener<CarouselNoSnapModel_, CarouselNoSnap> listener) {
    onMutation();
    return this;
  }

  @Override
  public CarouselNoSnapModel_ onUnbind(OnModelUnboundListener<CarouselNoSnapModel_, CarouselNoSnap> listener) {
    onMutation();
    return this;
  }

  @Override
  public CarouselNoSnapModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CarouselNoSnapModel_, CarouselNoSnap> listener) {
    onMutation();
    return this;
  }

  @Override
  public CarouselNoSnapModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CarouselNoSnapModel_, CarouselNoSnap> listener) {
    onMutation();
    return this;
  }

  @Override
  public CarouselNoSnapModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // The base method returns EpoxyModel, so it is rewrapped to keep the chain typed as this
    // model.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the carousel fill a whole row in a grid layout.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public CarouselNoSnapModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CarouselNoSnapModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CarouselNoSnapModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CarouselNoSnapModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarouselNoSnapModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CarouselNoSnapModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to save and restore the carousel's view state when the view is recycled.
    return true;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked after the model is handed to the controller; throws when models was not called since
    // creation or the last reset.
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public CarouselNoSnapModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CarouselNoSnapModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CarouselNoSnapModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CarouselNoSnapModel_ reset() {
    // Clearing all bits makes bind fall back to its default branches and makes addTo fail again
    // until models is set.
    assignedAttributes.clear();
    itemDecoration_ItemDecoration = null;
    models_List = null;
    padding_Padding = null;
    hasFixedSize_Boolean = false;
    numViewsToShowOnScreen_Float = 0.0F;
    initialPrefetchItemCount_Int = 0;
    paddingRes_Int = 0;
    paddingDp_Int = -1;
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CarouselNoSnap view,
      final int position) {
    // Runs before bind, so a change made after the model was added is caught before any setter
    // reaches the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void handlePostBind(final CarouselNoSnap view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called once after every setter in either bind variant has run, so the view receives the
    // whole set of props together.
    view.useProps();
  }

  @Override
  public void unbind(CarouselNoSnap object) {
    super.unbind(object);
    // The decoration and models are dropped on unbind so a recycled view does not keep this
    // model's decoration or children.
    object.setItemDecoration(null);
    object.clear();
  }

  @Override
  public CarouselNoSnap buildView(ViewGroup parent) {
    CarouselNoSnap view = new CarouselNoSnap(parent.getContext());
    // Width fills the parent and height wraps content, since no layout resource supplies params.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(CarouselNoSnap object) {
    // Checks the padding bits in order 2, 6, 7; with none set it still calls setPaddingDp, with
    // the default -1.
    if (assignedAttributes.get(2)) {
      object.setPadding(padding_Padding);
    } else if (assignedAttributes.get(6)) {
      object.setPaddingRes(paddingRes_Int);
    } else if (assignedAttributes.get(7)) {
      object.setPaddingDp(paddingDp_Int);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }
    object.setHasFixedSize(hasFixedSize_Boolean);
    // With neither sizing bit set, setNumViewsToShowOnScreen receives the default 0.0F.
    if (assignedAttributes.get(4)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    } else if (assignedAttributes.get(5)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    object.setModels(models_List);
    object.setItemDecoration(itemDecoration_ItemDecoration);
  }

  @Override
  public void bind(CarouselNoSnap object,
      EpoxyModel<?> previousModel) {
    // Without a previous model of this type there is nothing to diff against, so every prop is
    // applied in full.
    if (!(previousModel instanceof CarouselNoSnapModel_)) {
      bind(object);
      return;
    }
    CarouselNoSnapModel_ that = (CarouselNoSnapModel_) previousModel;
    if (assignedAttributes.get(2)) {
      // Applies the padding object when the previous model used another form, or when the two
      // objects differ by equals, with null handled on both sides.
      if (!that.assignedAttributes.get(2)
          || (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)) {
        object.setPadding(padding_Padding);
      }
    } else if (assignedAttributes.get(6)) {
      int newPaddingRes = paddingRes_Int;
      if (newPaddingRes != that.paddingRes_Int) {
        object.setPaddingRes(newPaddingRes);
      }
    } else if (assignedAttributes.get(7)) {
      int newPaddingDp = paddingDp_Int;
      if (newPaddingDp != that.paddingDp_Int) {
        object.setPaddingDp(newPaddingDp);
      }
    } else if (that.assignedAttributes.get(2)
        || that.assignedAttributes.get(6)
        || that.assignedAttributes.get(7)) {
      object.setPaddingDp(paddingDp_Int);
    }
    boolean newHasFixedSize = hasFixedSize_Boolean;
    if (newHasFixedSize != that.hasFixedSize_Boolean) {
      object.setHasFixedSize(newHasFixedSize);
    }
    if (assignedAttributes.get(4)) {
      // Float.compare is used, so 0.0F and -0.0F count as different and NaN matches NaN.
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    } else if (assignedAttributes.get(5)) {
      int newInitialPrefetchItemCount = initialPrefetchItemCount_Int;
      if (newInitialPrefetchItemCount != that.initialPrefetchItemCount_Int) {
        object.setInitialPrefetchItemCount(newInitialPrefetchItemCount);
      }
    } else if (that.assignedAttributes.get(4)
        || that.assignedAttributes.get(5)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    // Sends the list when exactly one side is null, or when both are non-null and not equal; two
    // null lists send nothing.
    if ((models_List == null) != (that.models_List == null)) {
      object.setModels(models_List);
    } else if (models_List != null && models_List.equals(that.models_List)) {
      // unchanged, nothing to set
    } else if (models_List != null) {
      object.setModels(models_List);
    }
    // As in equals, only the presence of a decoration is compared, so replacing one non-null
    // decoration with another calls no setter here.
    if ((itemDecoration_ItemDecoration == null) != (that.itemDecoration_ItemDecoration == null)) {
      object.setItemDecoration(itemDecoration_ItemDecoration);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CarouselNoSnap object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CarouselNoSnap object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public String toString() {
    // paddingPadding() is used for the padding field; the others are read directly, and the base
    // model's text is appended last.
    return "CarouselNoSnapModel_{"
        + "itemDecoration_ItemDecoration=" + itemDecoration_ItemDecoration
        + ", models_List=" + models_List
        + ", padding_Padding=" + paddingPadding()
        + ", hasFixedSize_Boolean=" + hasFixedSize_Boolean
        + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float
        + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int
        + ", paddingRes_Int=" + paddingRes_Int
        + ", paddingDp_Int=" + paddingDp_Int
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The base equals runs before any field, so models with different ids or shown state differ.
    if (!(o instanceof CarouselNoSnapModel_)) return false;
    if (!super.equals(o)) return false;
    CarouselNoSnapModel_ that = (CarouselNoSnapModel_) o;
    // Decorations are compared only by whether each is null, matching the diffing bind.
    if ((itemDecoration_ItemDecoration == null) != (that.itemDecoration_ItemDecoration == null)) {
      return false;
    }
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      return false;
    }
    if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
      return false;
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      return false;
    }
    // Float.compare makes 0.0F and -0.0F unequal, while hashCode gives both 0, which keeps equal
    // models hashing alike.
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
      return false;
    }
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
      return false;
    }
    if (paddingRes_Int != that.paddingRes_Int) {
      return false;
    }
    if (paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 31^5 and 31^2 account for the slots that always hash as zero
    result = 28629151 * result + (itemDecoration_ItemDecoration != null ? 1 : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    result = 961 * result + (hasFixedSize_Boolean ? 1 : 0);
    // For 0.0F or -0.0F the term is 0, since -0.0F == +0.0F; other values contribute their raw int
    // bits.
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    return result;
  }
}
