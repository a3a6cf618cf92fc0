/*
 * Epoxy model for one MissionActOperationItem view created in code, carrying a required
 * ActOperation and an optional actListener. The actOperation setter marks bit 0 of assignedFlags,
 * and addTo throws if it was never set; both setters call onMutation first. bind writes fields
 * straight onto the view, diffing against a previous model of this type when one is given, and
 * handlePostBind then calls refresh() on the view. Identity for diffing comes from actOperation
 * plus whether a listener is present.
 */
package com.evbetor.app.ui.rewards.mission.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.elritix.domain.model.ActOperation;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;

public final class MissionActOperationItemModel extends EpoxyModel implements GeneratedModel {

  /**
   * Returns void, unlike the id helpers of the sibling models, so it cannot be chained. It sets
   * the id from the given string.
   */
  public void withStringId(String mutation) {
    super.id(mutation);
  }

  /**
   * Only actOperation is required. The check runs after the model has already been handed to the
   * controller.
   */
  @Override
  public void addTo(EpoxyController modelBuilder) {
    super.addTo(modelBuilder);
    addWithDebugValidation(modelBuilder);
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for actOperation");
    }
  }

  @Override
  public void bind(Object target) {
    MissionActOperationItem missionActOperationItem = (MissionActOperationItem) target;
    missionActOperationItem.actOperation = actOperation;
    missionActOperationItem.setActListener(actListener);
  }

  /**
   * Writes actOperation only when it differs by equals, and calls setActListener only when the
   * listener appears or disappears. A swap between two non-null listeners leaves the old one on
   * the view.
   */
  @Override
  public void bind(Object target, EpoxyModel previouslyBoundModel) {
    MissionActOperationItem missionActOperationItem = (MissionActOperationItem) target;
    if (!(previouslyBoundModel instanceof MissionActOperationItemModel)) {
      missionActOperationItem.actOperation = actOperation;
      missionActOperationItem.setActListener(actListener);
    } else {
      MissionActOperationItemModel that = (MissionActOperationItemModel) previouslyBoundModel;
      if (actOperation != null ? !actOperation.equals(that.actOperation) : that.actOperation != null) {
        missionActOperationItem.actOperation = actOperation;
      }
      if ((actListener == null) != (that.actListener == null)) {
        missionActOperationItem.setActListener(actListener);
      }
    }
  }

  /**
   * Wraps content in both directions, unlike the full-width group models.
   */
  @Override
  public View buildView(ViewGroup parent) {
    View v = new MissionActOperationItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
    return v;
  }

  /**
   * Equality rests on super.equals, actOperation and the listener's null-ness.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MissionActOperationItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MissionActOperationItemModel that = (MissionActOperationItemModel) o;
    if (actOperation != null ? !actOperation.equals(that.actOperation) : that.actOperation != null) {
      return false;
    }
    return (actListener == null) == (that.actListener == null);
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  /**
   * refresh() runs only after the validation check returns without throwing.
   */
  @Override
  public void handlePostBind(Object boundObject, int position) {
    MissionActOperationItem object = (MissionActOperationItem) boundObject;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.refresh();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object boundObject, int position) {
    MissionActOperationItem object = (MissionActOperationItem) boundObject;
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Mirrors equals. For example, two models with equal actOperation, the same super state and one
   * listener each hash identically even if the listeners differ.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result = 31 * (result + ((actOperation != null) ? actOperation.hashCode() : 0));
    result = result + ((actListener != null) ? 1 : 0);
    return result;
  }

  @Override
  public EpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel id(Number[] ids) {
    super.id(ids);
    return this;
  }

  /**
   * Layout resources are rejected because buildView creates the view.
   */
  @Override
  public EpoxyModel layout(int arg0) {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported with programmatic views.");
  }

  /**
   * Downcasts the object to MissionActOperationItem, throwing ClassCastException for any other
   * type.
   */
  @Override
  public void onVisibilityChanged(
      float percentVisibleHeight,
      float percentVisibleWidth,
      int visibleHeight,
      int visibleWidth,
      Object object) {
    super.onVisibilityChanged(
        percentVisibleHeight,
        percentVisibleWidth,
        visibleHeight,
        visibleWidth,
        (MissionActOperationItem) object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object object) {
    super.onVisibilityStateChanged(visibilityState, (MissionActOperationItem) object);
  }

  /**
   * After reset, addTo throws until actOperation is assigned again.
   */
  @Override
  public EpoxyModel reset() {
    assignedFlags.clear();
    actOperation = null;
    actListener = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Prints actOperation and superclass state but not the listener.
   */
  @Override
  public String toString() {
    return "MissionActOperationItemModel_{"
        + "actOperation_ActOperation="
        + actOperation
        + "}"
        + super.toString();
  }

  /**
   * Nulls the view's listener on unbind so a recycled view holds no listener from this model.
   */
  @Override
  public void unbind(Object object) {
    MissionActOperationItem missionActOperationItem = (MissionActOperationItem) object;
    super.unbind(missionActOperationItem);
    missionActOperationItem.setActListener(null);
  }

  /**
   * Only bit 0, for actOperation, is ever set.
   */
  public final BitSet assignedFlags = new BitSet(2);
  public ActOperation actOperation;

  public Function1 actListener;

  /**
   * Occupies the full span count in a grid.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

    public MissionActOperationItemModel actOperation(ActOperation value) {
        assignedFlags.set(0);
        onMutation();
        this.actOperation = value;
        return this;
    }

    /**
     * Sets no flag, so the listener may stay null.
     */
    public MissionActOperationItemModel actListener(Function1<? super ActOperation, kotlin.Unit> value) {
        onMutation();
        this.actListener = value;
        return this;
    }
}
