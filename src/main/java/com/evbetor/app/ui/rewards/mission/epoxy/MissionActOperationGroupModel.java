/*
 * Epoxy model that builds a MissionActOperationGroup view in code and copies its models list,
 * title and optional actMoreListener onto it. Setters record required fields in assignedFlags and
 * call onMutation; addTo then rejects the model if models or title was never set. bind either
 * pushes every field or, given the previously bound model, only those that differ. handlePostBind
 * calls refresh() on the view once binding is validated. equals and hashCode cover the list, the
 * title and only whether a listener exists.
 */
package com.evbetor.app.ui.rewards.mission.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.ArrayList;
import java.util.BitSet;

import kotlin.jvm.functions.Function0;

public final class MissionActOperationGroupModel extends EpoxyModel implements GeneratedModel {

  /**
   * Gives every instance the same fixed string id, so instances built this way cannot be told
   * apart by id.
   */
  public MissionActOperationGroupModel withMissionActOperationGroupId() {
    super.id("missionActOperationGroupModel");
    return this;
  }

  /**
   * Validation runs after the model is added. Bit 0 (models) and bit 1 (title) must be set, while
   * actMoreListener is optional because its setter sets no flag.
   */
  @Override
  public void addTo(EpoxyController modelBuilder) {
    super.addTo(modelBuilder);
    addWithDebugValidation(modelBuilder);
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setModels");
    }
    if (!assignedFlags.get(1)) {
      throw new IllegalStateException("A value is required for title");
    }
  }

  @Override
  public void bind(Object target) {
    MissionActOperationGroup missionActOperationGroup = (MissionActOperationGroup) target;
    missionActOperationGroup.setActMoreListener(actMoreListener);
    missionActOperationGroup.setModels(models);
    missionActOperationGroup.title = title;
  }

  @Override
  public void bind(Object target, EpoxyModel previouslyBoundModel) {
    MissionActOperationGroup missionActOperationGroup = (MissionActOperationGroup) target;
    if (!(previouslyBoundModel instanceof MissionActOperationGroupModel)) {
      missionActOperationGroup.setActMoreListener(actMoreListener);
      missionActOperationGroup.setModels(models);
      missionActOperationGroup.title = title;
    } else {
      MissionActOperationGroupModel that = (MissionActOperationGroupModel) previouslyBoundModel;
      if ((actMoreListener == null) != (that.actMoreListener == null)) {
        missionActOperationGroup.setActMoreListener(actMoreListener);
      }
      if (models != null ? !models.equals(that.models) : that.models != null) {
        missionActOperationGroup.setModels(models);
      }
      if (title != null ? !title.equals(that.title) : that.title != null) {
        missionActOperationGroup.title = title;
      }
    }
  }

  @Override
  public View buildView(ViewGroup parent) {
    View v = new MissionActOperationGroup(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return v;
  }

  /**
   * Two models are equal when the superclass state, the models list and the title match and both
   * have or both lack a listener. Epoxy uses this to decide whether a row changed.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MissionActOperationGroupModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MissionActOperationGroupModel that = (MissionActOperationGroupModel) o;
    if (models != null ? !models.equals(that.models) : that.models != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return (actMoreListener == null) == (that.actMoreListener == null);
  }

  /**
   * Views are built in buildView, so both layout-resource paths throw.
   */
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePostBind(Object boundObject, int position) {
    MissionActOperationGroup object = (MissionActOperationGroup) boundObject;
    // This throws if the model was changed after being added. Only after the check passes does
    // refresh() run on the bound view.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.refresh();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object boundObject, int position) {
    MissionActOperationGroup object = (MissionActOperationGroup) boundObject;
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Built from the same fields as equals, with the listener reduced to 0 or 1, so equal models
   * hash alike.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result = 31 * (result + ((models != null) ? models.hashCode() : 0));
    result = 31 * (result + ((title != null) ? title.hashCode() : 0));
    result = result + ((actMoreListener != null) ? 1 : 0);
    return result;
  }

  @Override
  public EpoxyModel hide() {
    super.hide();
    return this;
  }

  /**
   * The id and visibility overrides only delegate and return this so calls can be chained.
   */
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

  @Override
  public EpoxyModel layout(int arg0) {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported with programmatic views.");
  }

  /**
   * Casts to MissionActOperationGroup before delegating, so any other object throws
   * ClassCastException.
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
        (MissionActOperationGroup) object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object object) {
    super.onVisibilityStateChanged(visibilityState, (MissionActOperationGroup) object);
  }

  /**
   * Clears assignedFlags too, so models and title must be set again before the next addTo passes.
   */
  @Override
  public EpoxyModel reset() {
    assignedFlags.clear();
    models = null;
    title = null;
    actMoreListener = null;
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

  @Override
  public String toString() {
    return "MissionActOperationGroupModel_{"
        + "models_List="
        + models
        + ", title_String="
        + title
        + "}"
        + super.toString();
  }

  /**
   * Detaches the listener so a recycled view keeps no callback from this model.
   */
  @Override
  public void unbind(Object object) {
    MissionActOperationGroup missionActOperationGroup = (MissionActOperationGroup) object;
    super.unbind(missionActOperationGroup);
    missionActOperationGroup.setActMoreListener(null);
  }

  /**
   * Bit 0 marks models and bit 1 marks title as set.
   */
  public final BitSet assignedFlags = new BitSet(3);
  public ArrayList models;

  public String title;

  public Function0 actMoreListener;

  /**
   * Spans every column of a grid layout.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

    /**
     * Stores a new ArrayList copy, so later edits to the caller's list do not change this model. A
     * null list throws NullPointerException from the ArrayList constructor.
     */
    public MissionActOperationGroupModel models(java.util.List value) {
        assignedFlags.set(0);
        onMutation();
        this.models = new java.util.ArrayList(value);
        return this;
    }

    public MissionActOperationGroupModel title(String value) {
        assignedFlags.set(1);
        onMutation();
        this.title = value;
        return this;
    }

    /**
     * Optional: sets no flag, so addTo does not require it.
     */
    public MissionActOperationGroupModel actMoreListener(Function0<kotlin.Unit> value) {
        onMutation();
        this.actMoreListener = value;
        return this;
    }

    public MissionActOperationGroupModel missionActOperationGroupId() {
        return withMissionActOperationGroupId();
    }
}
