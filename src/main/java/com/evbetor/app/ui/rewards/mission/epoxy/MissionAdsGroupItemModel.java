/*
 * Epoxy model that builds a full-width MissionAdsGroupItem in code and feeds it an AdsGroup, a
 * list of models, an ad-click listener and a timer-finished listener. adsGroup and models are
 * required, tracked as bits 1 and 0 of assignedFlags and checked by addTo; the two listeners are
 * optional. bind writes each field through to the view, or only the changed ones when given a
 * previously bound model of this type. handlePostBind calls render() on the view after validation.
 * equals, hashCode and the partial bind treat listeners by whether they are null, not by identity.
 */
package com.evbetor.app.ui.rewards.mission.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.evbetor.app.ui.rewards.mission.domain.AdsGroup;

import java.util.ArrayList;
import java.util.BitSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MissionAdsGroupItemModel extends EpoxyModel implements GeneratedModel {

  /**
   * Uses one fixed string id for every instance that calls it; missionAdsGroupItemId delegates
   * here.
   */
  public MissionAdsGroupItemModel withMissionAdsGroupItemId() {
    super.id("missionAdsGroupItemModel");
    return this;
  }

  /**
   * adsGroup is checked before models, so a model missing both reports adsGroup. Both checks run
   * after super.addTo has added the model.
   */
  @Override
  public void addTo(EpoxyController modelBuilder) {
    super.addTo(modelBuilder);
    addWithDebugValidation(modelBuilder);
    if (!assignedFlags.get(1)) {
      throw new IllegalStateException("A value is required for adsGroup");
    }
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  /**
   * Full bind order is the adsGroup field, the timer listener, the click listener, then setModels.
   * render() is not called here but in handlePostBind.
   */
  @Override
  public void bind(Object target) {
    MissionAdsGroupItem missionAdsGroupItem = (MissionAdsGroupItem) target;
    missionAdsGroupItem.adsGroup = adsGroup;
    missionAdsGroupItem.setTimerFinishedListener(timerFinishedListener);
    missionAdsGroupItem.setAdClickedListener(adClickedListener);
    missionAdsGroupItem.setModels(models);
  }

  /**
   * Each field is written only when it differs from the previous model: adsGroup and models by
   * equals, each listener by null-ness. A new non-null listener replacing an old non-null one is
   * therefore not pushed to the view.
   */
  @Override
  public void bind(Object target, EpoxyModel previouslyBoundModel) {
    MissionAdsGroupItem missionAdsGroupItem = (MissionAdsGroupItem) target;
    if (!(previouslyBoundModel instanceof MissionAdsGroupItemModel)) {
      missionAdsGroupItem.adsGroup = adsGroup;
      missionAdsGroupItem.setTimerFinishedListener(timerFinishedListener);
      missionAdsGroupItem.setAdClickedListener(adClickedListener);
      missionAdsGroupItem.setModels(models);
    } else {
      MissionAdsGroupItemModel that = (MissionAdsGroupItemModel) previouslyBoundModel;
      if (adsGroup != null ? !adsGroup.equals(that.adsGroup) : that.adsGroup != null) {
        missionAdsGroupItem.adsGroup = adsGroup;
      }
      if ((timerFinishedListener == null) != (that.timerFinishedListener == null)) {
        missionAdsGroupItem.setTimerFinishedListener(timerFinishedListener);
      }
      if ((adClickedListener == null) != (that.adClickedListener == null)) {
        missionAdsGroupItem.setAdClickedListener(adClickedListener);
      }
      if (models != null ? !models.equals(that.models) : that.models != null) {
        missionAdsGroupItem.setModels(models);
      }
    }
  }

  /**
   * Width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT).
   */
  @Override
  public View buildView(ViewGroup parent) {
    View v = new MissionAdsGroupItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return v;
  }

  /**
   * Compares models, adsGroup and each listener's null-ness after super.equals. A model with a
   * click listener never equals one without.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MissionAdsGroupItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MissionAdsGroupItemModel that = (MissionAdsGroupItemModel) o;
    if (models != null ? !models.equals(that.models) : that.models != null) {
      return false;
    }
    if (adsGroup != null ? !adsGroup.equals(that.adsGroup) : that.adsGroup != null) {
      return false;
    }
    if ((adClickedListener == null) != (that.adClickedListener == null)) {
      return false;
    }
    return (timerFinishedListener == null) == (that.timerFinishedListener == null);
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  /**
   * render() only runs if the model was not mutated during bind; otherwise validation throws
   * first.
   */
  @Override
  public void handlePostBind(Object boundObject, int position) {
    MissionAdsGroupItem object = (MissionAdsGroupItem) boundObject;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.render();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object boundObject, int position) {
    MissionAdsGroupItem object = (MissionAdsGroupItem) boundObject;
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Uses the same fields as equals, with each listener adding 0 or 1. With both listeners set and
   * the rest identical, two models hash the same regardless of which lambdas they hold.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result = 31 * (result + ((models != null) ? models.hashCode() : 0));
    result = 31 * (result + ((adsGroup != null) ? adsGroup.hashCode() : 0));
    result = 31 * (result + ((adClickedListener != null) ? 1 : 0));
    result = result + ((timerFinishedListener != null) ? 1 : 0);
    return result;
  }

  @Override
  public EpoxyModel hide() {
    super.hide();
    return this;
  }

  /**
   * These id and visibility overrides delegate to EpoxyModel and return this for chaining.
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

  /**
   * Throws because the view comes from buildView, not a layout resource.
   */
  @Override
  public EpoxyModel layout(int arg0) {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported with programmatic views.");
  }

  /**
   * Passes the object on as MissionAdsGroupItem; any other type throws ClassCastException.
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
        (MissionAdsGroupItem) object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object object) {
    super.onVisibilityStateChanged(visibilityState, (MissionAdsGroupItem) object);
  }

  /**
   * Clearing assignedFlags means both adsGroup and models must be set again before addTo succeeds.
   */
  @Override
  public EpoxyModel reset() {
    assignedFlags.clear();
    models = null;
    adsGroup = null;
    adClickedListener = null;
    timerFinishedListener = null;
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
   * Only models and adsGroup appear; the listeners are omitted.
   */
  @Override
  public String toString() {
    return "MissionAdsGroupItemModel_{"
        + "models_List="
        + models
        + ", adsGroup_AdsGroup="
        + adsGroup
        + "}"
        + super.toString();
  }

  /**
   * Both listeners are nulled so a recycled view keeps neither callback from this model.
   */
  @Override
  public void unbind(Object object) {
    MissionAdsGroupItem missionAdsGroupItem = (MissionAdsGroupItem) object;
    super.unbind(missionAdsGroupItem);
    missionAdsGroupItem.setAdClickedListener(null);
    missionAdsGroupItem.setTimerFinishedListener(null);
  }

  /**
   * Bit 0 marks models and bit 1 marks adsGroup; the listener setters set no bit.
   */
  public final BitSet assignedFlags = new BitSet(4);
  public ArrayList models;

  public AdsGroup adsGroup;

  public Function1 adClickedListener;

  public Function0 timerFinishedListener;

  /**
   * Takes the whole row in a grid.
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
     * Copies into a new ArrayList, so the caller's list can change later without affecting equals
     * or the bound view. A null list throws NullPointerException.
     */
    public MissionAdsGroupItemModel models(java.util.List value) {
        assignedFlags.set(0);
        onMutation();
        this.models = new java.util.ArrayList(value);
        return this;
    }

    public MissionAdsGroupItemModel adsGroup(AdsGroup value) {
        assignedFlags.set(1);
        onMutation();
        this.adsGroup = value;
        return this;
    }

    /**
     * Optional listener receiving an AdsItem; no flag is set.
     */
    public MissionAdsGroupItemModel adClickedListener(Function1<? super com.evbetor.app.ui.rewards.mission.domain.AdsItem, kotlin.Unit> value) {
        onMutation();
        this.adClickedListener = value;
        return this;
    }

    public MissionAdsGroupItemModel timerFinishedListener(Function0<kotlin.Unit> value) {
        onMutation();
        this.timerFinishedListener = value;
        return this;
    }

    public MissionAdsGroupItemModel missionAdsGroupItemId() {
        return withMissionAdsGroupItemId();
    }
}
