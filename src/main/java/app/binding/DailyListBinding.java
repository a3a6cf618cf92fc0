/*
 * Binds a LinearLayoutCompat root that holds an EpoxyRecyclerView and a title text view, exposing
 * both as final fields. bind looks up the list first, then the title. It throws a
 * NullPointerException naming whichever id is missing first, and otherwise builds the binding from
 * the cast root.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DailyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * The list is typed as EpoxyRecyclerView, so the layout must declare that class at rv_daily or
   * the cast in bind fails.
   */
  @NonNull
  public final EpoxyRecyclerView dailyList;

  @NonNull
  public final AppCompatTextView dailyTitle;

  public DailyListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EpoxyRecyclerView dailyList, @NonNull AppCompatTextView dailyTitle) {
    this.rootView = rootView;
    this.dailyList = dailyList;
    this.dailyTitle = dailyTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; a failed lookup breaks out to report it
    int id;
    missingId: {
      id = R.id.rv_daily;
      EpoxyRecyclerView dailyList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (dailyList == null) {
        break missingId;
      }

      id = R.id.tv_daily_title;
      AppCompatTextView dailyTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dailyTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after both child
      // lookups have passed.
      return new DailyListBinding((LinearLayoutCompat) rootView, dailyList,
          dailyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
