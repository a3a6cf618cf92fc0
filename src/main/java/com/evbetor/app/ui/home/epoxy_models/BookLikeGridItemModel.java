/*
 * Describes one full-width "liked book" row for an Epoxy list and creates its `BookLikeGridItem`
 * view in code. A caller must set the book and sensor data before `addTo`, which checks them
 * through a bit set; the listener and the visibility listener are optional. Binding pushes the
 * book, the sensor data and the callbacks onto the view, either all of them or only those changed
 * since a previous model of this class, and `handlePostBind` then lets the view render. Epoxy
 * visibility states are forwarded to whichever visibility listeners the view holds.
 */
package com.evbetor.app.ui.home.epoxy_models;

import kotlin.Unit;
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

public final class BookLikeGridItemModel extends EpoxyModel implements GeneratedModel {
  /**
   * Bit 1 marks `book` and bit 2 marks `sensorData` as assigned through their setters; `reset`
   * clears both.
   */
  public final BitSet setFields = new BitSet(6);

  Book2 book;

  /**
   * Part of `equals`, `hashCode` and `toString` only.
   */
  int realPos;

  ItemSensorData sensorData;

  /**
   * Receives a `Book2` and `ItemSensorData`, unlike the four-argument listener of the daily row.
   */
  public Function2<Book2, ItemSensorData, Unit> listener;

  public Function2<Boolean, ItemSensorData, Unit> visibleChangeListener;

  public BookLikeGridItemModel() {
    this.realPos = 0;
    this.listener = null;
    this.visibleChangeListener = null;
  }

  public BookLikeGridItemModel id(String s) {
    super.id(s);
    return this;
  }

  public BookLikeGridItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p1) {
    super.spanSizeOverride(p1);
    return this;
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
    if (!setFields.get(1)) {
      throw new IllegalStateException("A value is required for book");
    }
    if (!setFields.get(2)) {
      throw new IllegalStateException("A value is required for sensorData");
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public void bind(Object o) {
    BookLikeGridItem object = (BookLikeGridItem) o;
    object.setVisibleChangeListener(this.visibleChangeListener);
    object.setFullVisibleChangeListener(null);
    object.book = this.book;
    object.sensorData = this.sensorData;
    object.setListener(this.listener);
    // not set realPos
  }

  @Override
  public void bind(Object o, EpoxyModel previouslyBoundModel) {
    BookLikeGridItem object = (BookLikeGridItem) o;
    if (!(previouslyBoundModel instanceof BookLikeGridItemModel)) {
      object.setVisibleChangeListener(this.visibleChangeListener);
      object.setFullVisibleChangeListener(null);
      object.book = this.book;
      object.sensorData = this.sensorData;
      object.setListener(this.listener);
    } else {
      BookLikeGridItemModel that = (BookLikeGridItemModel) previouslyBoundModel;
      if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
        object.setVisibleChangeListener(this.visibleChangeListener);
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
    }
  }

  @Override
  public  View buildView(ViewGroup parent) {
    BookLikeGridItem view = new BookLikeGridItem(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder controller, final Object dataBinding,
      final int position) {
    final BookLikeGridItem view = (BookLikeGridItem) dataBinding;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Object object, int position) {
    BookLikeGridItem view = (BookLikeGridItem) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    view.bindBook();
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
    if (!(o instanceof BookLikeGridItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    BookLikeGridItemModel that = (BookLikeGridItemModel) o;

    if (realPos != that.realPos) {
      return false;
    }
    if (book != null ? !book.equals(that.book) : that.book != null) {
      return false;
    }
    if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return (visibleChangeListener == null) == (that.visibleChangeListener == null);
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // 28629151 is 31^5
    _result = 28629151 * _result + realPos;
    _result = 31 * _result + (book != null ? book.hashCode() : 0);
    _result = 31 * _result + (sensorData != null ? sensorData.hashCode() : 0);
    _result = 31 * _result + (listener != null ? 1 : 0);
    _result = 31 * _result + (visibleChangeListener != null ? 1 : 0);
    _result = 31 * _result;
    return _result;
  }

  @Override
  public String toString() {
    return "BookLikeGridItemModel_{"
        + "realPos_Int=" + realPos
        + ", book_Book=" + book
        + ", sensorData_ItemSensorData=" + sensorData
        + "}" + super.toString();
  }

  @Override
  public void unbind(Object o) {
    BookLikeGridItem object = (BookLikeGridItem) o;
    super.unbind(object);
    object.setListener(null);
    object.setVisibleChangeListener(null);
    object.setFullVisibleChangeListener(null);
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final Object object) {
    BookLikeGridItem view = (BookLikeGridItem) object;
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
    BookLikeGridItem view = (BookLikeGridItem) object;
    String titleAction=view.getBook().name;
    int book_id=view.getBook().id;
    int test=System.identityHashCode(view);
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,view);
  }

  @Override
  public EpoxyModel reset() {
    setFields.clear();
    realPos = 0;
    book = null;
    sensorData = null;
    listener = null;
    visibleChangeListener = null;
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

    public Book2 getBook() { return book; }
    /**
     * Setting `book` through this method, even to null, marks it as set for the `addTo` check.
     */
    public void setBook(Book2 value) { book = value; setFields.set(1); }
    public int getRealPos() { return realPos; }
    public void setRealPos(int value) { realPos = value; }
    public ItemSensorData getSensorData() { return sensorData; }
    public void setSensorData(ItemSensorData value) { sensorData = value; setFields.set(2); }
    /**
     * The listener methods mark no bit, so `addTo` accepts a model without them.
     */
    public BookLikeGridItemModel listener(Function2<Book2, ItemSensorData, Unit> value) { listener = value; return this; }
    public BookLikeGridItemModel visibleChangeListener(Function2<Boolean, ItemSensorData, Unit> value) { visibleChangeListener = value; return this; }
}
