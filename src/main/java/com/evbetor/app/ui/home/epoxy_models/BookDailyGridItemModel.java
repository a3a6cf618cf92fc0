/*
 * Describes one full-width book row in an Epoxy-driven list and builds its `BookDailyGridItem`
 * view in code, with no layout resource. Callers fill the model through setters and chained
 * listener methods, then add it to an `EpoxyController`; `addTo` rejects the model unless `posId`,
 * `titleAction`, `book` and `sensorData` were set. Binding copies the fields onto the view, or
 * only the changed ones when a previous model of this class is given, and `handlePostBind` then
 * asks the view to render. Visibility callbacks turn Epoxy visibility states into calls on the
 * view's two visibility listeners.
 */
package com.evbetor.app.ui.home.epoxy_models;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.bookstore.model.Book2;
import com.evbetor.app.ui.home.ItemSensorData;

import java.util.BitSet;

import kotlin.jvm.functions.Function2;

public final class BookDailyGridItemModel extends EpoxyModel implements GeneratedModel {
  /**
   * Records which fields were assigned through their setters: bit 0 is `color`, 3 `book`, 4
   * `posId`, 5 `titleAction` and 6 `sensorData`; only those setters set a bit, and `reset` clears
   * them all.
   */
  public final BitSet setFields = new BitSet(10);

  /**
   * Background color; it is applied only when bit 0 is set, so an unset model paints `Color.WHITE`
   * rather than 0.
   */
  int color;

  /**
   * Passed to `applyPadding`; it has no bit, so it is optional and defaults to 0.
   */
  int paddingIndex;

  /**
   * Part of `equals`, `hashCode` and `toString` only, so changing it alone makes the model count
   * as changed and be rebound.
   */
  int realPos;

  Book2 book;

  String posId;

  String titleAction;

  ItemSensorData sensorData;

  /**
   * In `equals`, `hashCode` and the diffing bind, all three listener fields count only as null or
   * non-null, never by identity.
   */
  public Function2<Boolean, ItemSensorData, Unit> visibleChangeListener;

  public Function2<Boolean, ItemSensorData, Unit> fullVisibleChangeListener;

  public Function4<Book2, String, String, ItemSensorData, Unit> listener;

  /**
   * Listener fields start as null, so a row with no listeners binds null callbacks to its view.
   */
  public BookDailyGridItemModel() {
    this.paddingIndex = 0;
    this.realPos = 0;
    this.visibleChangeListener = null;
    this.fullVisibleChangeListener = null;
    this.listener = null;
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
    if (!setFields.get(4)) {
      throw new IllegalStateException("A value is required for posId");
    }
    if (!setFields.get(5)) {
      throw new IllegalStateException("A value is required for titleAction");
    }
    if (!setFields.get(3)) {
      throw new IllegalStateException("A value is required for book");
    }
    if (!setFields.get(6)) {
      throw new IllegalStateException("A value is required for sensorData");
    }
  }

  /**
   * Returns this concrete type so that setters specific to this model can be chained after setting
   * the id.
   */
  public BookDailyGridItemModel id(String posId) {
    super.id(posId);
    return this;
  }

  public BookDailyGridItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p1) {
    super.spanSizeOverride(p1);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder controller, final Object dataBinding,
      final int position) {
    final BookDailyGridItem view = (BookDailyGridItem) dataBinding;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Object object, int position) {
    BookDailyGridItem view = (BookDailyGridItem) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    view.bindBook();
  }

  @Override
  public  int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Writes every bound field to the view unconditionally; it is used by the plain bind and by the
   * diffing bind when the previous model is of another class.
   */
  public void bindFields(BookDailyGridItem object) {
    object.posId = this.posId;
    // An explicitly set color is applied as is, even 0; an unset one falls back to white.
    if(setFields.get(0)) {
      object.setBackgroundColor(color);
    } else {
      object.setBackgroundColor(android.graphics.Color.WHITE);
    }
    object.setVisibleChangeListener(this.visibleChangeListener);
    object.setFullVisibleChangeListener(this.fullVisibleChangeListener);
    object.titleAction = this.titleAction;
    object.book = this.book;
    object.sensorData = this.sensorData;
    object.setListener(this.listener);
    object.applyPadding(this.paddingIndex);
    // not set realPos
  }

  @Override
  public void bind(Object object) {
    bindFields((BookDailyGridItem) object);
  }

  @Override
  public void bind(Object o, EpoxyModel previouslyBoundModel) {
    BookDailyGridItem object = (BookDailyGridItem) o;
    if (!(previouslyBoundModel instanceof BookDailyGridItemModel)) {
      bindFields(object);
    } else {
      BookDailyGridItemModel that = (BookDailyGridItemModel) previouslyBoundModel;
      // Null-safe comparison: the field is rewritten when exactly one side is null or when
      // `equals` reports a difference.
      if (posId != null ? !posId.equals(that.posId) : that.posId != null) {
        object.posId = this.posId;
      }
      // Color has three outcomes. If it is set now, it is applied when its value differs or the
      // old model had none. If it is unset now but was set before, the view goes back to white. If
      // neither was set, nothing is written.
      if (setFields.get(0)) {
        if (color != that.color || !that.setFields.get(0)) {
          object.setBackgroundColor(color);
        }
      } else if (that.setFields.get(0)) {
        object.setBackgroundColor(android.graphics.Color.WHITE);
      }
      // A listener is rebound only when it switches between null and non-null; one non-null lambda
      // replaced by another leaves the view's old callback in place.
      if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
        object.setVisibleChangeListener(this.visibleChangeListener);
      }
      if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
        object.setFullVisibleChangeListener(this.fullVisibleChangeListener);
      }
      if (titleAction != null ? !titleAction.equals(that.titleAction) : that.titleAction != null) {
        object.titleAction = this.titleAction;
      }
      if (book != null ? !book.equals(that.book) : that.book != null) {
        object.book = this.book;
      }
      if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
        object.sensorData = this.sensorData;
      }
      if ((listener == null) != (that.listener == null)) {
        object.setListener(this.listener);
      }
      if (paddingIndex != that.paddingIndex) {
        object.applyPadding(this.paddingIndex);
      }
    }
  }

  @Override
  public  View buildView(ViewGroup parent) {
    BookDailyGridItem view = new BookDailyGridItem(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override

  public EpoxyModel layout(int p1) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");

  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p1) {
    super.spanSizeOverride(p1);
    return this;
  }

  @Override
  public  int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BookDailyGridItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    BookDailyGridItemModel that = (BookDailyGridItemModel) o;

    if (color != that.color) {
      return false;
    }
    if (paddingIndex != that.paddingIndex) {
      return false;
    }
    if (realPos != that.realPos) {
      return false;
    }
    if (book != null ? !book.equals(that.book) : that.book != null) {
      return false;
    }
    if (posId != null ? !posId.equals(that.posId) : that.posId != null) {
      return false;
    }
    if (titleAction != null ? !titleAction.equals(that.titleAction) : that.titleAction != null) {
      return false;
    }
    if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
      return false;
    }
    if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
      return false;
    }
    if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
      return false;
    }
    return (listener == null) == (that.listener == null);
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // 28629151 is 31^5
    _result = 28629151 * _result + color;
    _result = 31 * _result + paddingIndex;
    _result = 31 * _result + realPos;
    _result = 31 * _result + (book != null ? book.hashCode() : 0);
    _result = 31 * _result + (posId != null ? posId.hashCode() : 0);
    _result = 31 * _result + (titleAction != null ? titleAction.hashCode() : 0);
    _result = 31 * _result + (sensorData != null ? sensorData.hashCode() : 0);
    _result = 31 * _result + (visibleChangeListener != null ? 1 : 0);
    _result = 31 * _result + (fullVisibleChangeListener != null ? 1 : 0);
    _result = 31 * _result + (listener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "BookDailyGridItemModel_{"
        + "color_Int=" + color
        + ", paddingIndex_Int=" + paddingIndex
        + ", realPos_Int=" + realPos
        + ", book_Book=" + book
        + ", posId_String=" + posId
        + ", titleAction_String=" + titleAction
        + ", sensorData_ItemSensorData=" + sensorData
        + "}" + super.toString();
  }

  @Override
  public void unbind(Object o) {
    BookDailyGridItem object = (BookDailyGridItem) o;
    super.unbind(object);
    object.setVisibleChangeListener(null);
    object.setFullVisibleChangeListener(null);
    object.setListener(null);
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final Object object) {
    BookDailyGridItem view = (BookDailyGridItem) object;
    switch (visibilityState) {
      case 0:
          String titleAction1=view.getBook().name;
          int book_id1=view.getBook().id;
        break;
      case 1:
        String titleAction2=view.getBook().name;
        int book_id2=view.getBook().id;
        break;
      case 2:
        String titleAction3=view.getBook().name;
        int book_id3=view.getBook().id;
        break;
      case 3:
        if (view.fullVisibleChangeListener!=null){
          view.fullVisibleChangeListener.invoke(false,view.getSensorData());
        }
        String titleAction5=view.getBook().name;
        int book_id5=view.getBook().id;
        break;
      case 4:
        if (view.fullVisibleChangeListener!=null){
          view.fullVisibleChangeListener.invoke(true,view.getSensorData());
        }
        String titleAction6=view.getBook().name;
        int book_id6=view.getBook().id;
        break;
      case 5:
        if (view.visibleChangeListener!=null){
          view.visibleChangeListener.invoke(true,view.getSensorData());
        }
        String titleAction7=view.getBook().name;
        int book_id7=view.getBook().id;
        break;
      case 6:
        if (view.visibleChangeListener!=null){
          view.visibleChangeListener.invoke(false,view.getSensorData());
        }
        String titleAction8=view.getBook().name;
        int book_id8=view.getBook().id;
        break;
      default:view.getClass();
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, int visibleHeight, int visibleWidth,
      final Object object) {
    BookDailyGridItem view = (BookDailyGridItem) object;
    String titleAction=view.getBook().name;
    int book_id=view.getBook().id;
    int test=System.identityHashCode(view);
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
        view);
  }

  @Override
  public EpoxyModel reset() {
    setFields.clear();
    color = 0;
    paddingIndex = 0;
    realPos = 0;
    book = null;
    posId = null;
    titleAction = null;
    sensorData = null;
    visibleChangeListener = null;
    fullVisibleChangeListener = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel hide() {
    super.hide();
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
  public EpoxyModel id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel id(Number... _epoxyIdHashCodeSum_) {
    super.id(_epoxyIdHashCodeSum_);
    return this;
  }

    public int getColor() { return color; }
    /**
     * Only this setter marks the color as set; writing `color` directly would leave the white
     * fallback in effect.
     */
    public void setColor(int value) { color = value; setFields.set(0); }
    public int getPaddingIndex() { return paddingIndex; }
    public void setPaddingIndex(int value) { paddingIndex = value; }
    public int getRealPos() { return realPos; }
    public void setRealPos(int value) { realPos = value; }
    public Book2 getBook() { return book; }
    public void setBook(Book2 value) { book = value; setFields.set(3); }
    public String getPosId() { return posId; }
    public void setPosId(String value) { posId = value; setFields.set(4); }
    public String getTitleAction() { return titleAction; }
    public void setTitleAction(String value) { titleAction = value; setFields.set(5); }
    public ItemSensorData getSensorData() { return sensorData; }
    public void setSensorData(ItemSensorData value) { sensorData = value; setFields.set(6); }
    /**
     * These chained setters mark no bits, so every listener is optional for `addTo`.
     */
    public BookDailyGridItemModel listener(Function4<Book2, String, String, ItemSensorData, Unit> value) { listener = value; return this; }
    public BookDailyGridItemModel visibleChangeListener(Function2<Boolean, ItemSensorData, Unit> value) { visibleChangeListener = value; return this; }
    public BookDailyGridItemModel fullVisibleChangeListener(Function2<Boolean, ItemSensorData, Unit> value) { fullVisibleChangeListener = value; return this; }
}
