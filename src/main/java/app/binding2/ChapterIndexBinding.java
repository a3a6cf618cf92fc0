/*
 * Binds a chapter-index screen on a CoordinatorLayout. The screen has a total-count text, a
 * ListView inside a ScrollChildSwipeRefreshLayout, a status layout, two position-pointer text
 * views, a toolbar and an app bar. bind looks up eight children in a fixed order and stores seven
 * of them along with the root. The app bar is required but not kept, and the first missing id
 * stops binding with a NullPointerException naming that resource.
 */
package app.binding2;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalravik.app.widget.NewStatusLayout;
import com.dalravik.app.widget.ScrollChildSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChapterIndexBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  /**
   * Comes from the view with id chapters_total_des; the field name and the id spelling differ.
   */
  @NonNull
  public final TextView chaptersTotalDesc;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ScrollChildSwipeRefreshLayout refreshLayout;

  @NonNull
  public final NewStatusLayout statusLayout;

  /**
   * The two position pointers are separate text views, found under the _bottom and _top ids. The
   * constructor takes them bottom first, then top.
   */
  @NonNull
  public final AppCompatTextView positionPointerBottom;

  @NonNull
  public final AppCompatTextView positionPointerTop;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments must follow this exact order. Five of them are view types that could be confused,
   * and two are AppCompatTextView, so swapping the pointers would compile without complaint.
   */
  public ChapterIndexBinding(@NonNull CoordinatorLayout root,
      @NonNull TextView chaptersTotalDesc, @NonNull ListView listView,
      @NonNull ScrollChildSwipeRefreshLayout refreshLayout,
      @NonNull NewStatusLayout statusLayout,
      @NonNull AppCompatTextView positionPointerBottom,
      @NonNull AppCompatTextView positionPointerTop, @NonNull Toolbar toolbar) {
    this.root = root;
    this.chaptersTotalDesc = chaptersTotalDesc;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
    this.positionPointerBottom = positionPointerBottom;
    this.positionPointerTop = positionPointerTop;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ChapterIndexBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = ViewIds.chapters_total_des;
      TextView chaptersTotalDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chaptersTotalDesc == null) {
        break missingId;
      }

      id = ViewIds.index_list_list;
      ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds.index_list_refresh;
      // The refresh layout is cast to the ScrollChildSwipeRefreshLayout subclass, not the plain
      // SwipeRefreshLayout. A layout that declares the base class under this id fails with
      // ClassCastException.
      ScrollChildSwipeRefreshLayout refreshLayout =
          (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.index_list_state;
      NewStatusLayout statusLayout = (NewStatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = ViewIds.reader_catalog_position_pointer_bottom;
      AppCompatTextView positionPointerBottom =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (positionPointerBottom == null) {
        break missingId;
      }

      id = ViewIds.reader_catalog_position_pointer_top;
      AppCompatTextView positionPointerTop =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (positionPointerTop == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The app bar only has to exist for binding to succeed; no field holds it.
      id = ViewIds.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a wrong root type is reported
      // last.
      return new ChapterIndexBinding((CoordinatorLayout) rootView, chaptersTotalDesc, listView,
          refreshLayout, statusLayout, positionPointerBottom, positionPointerTop, toolbar);
    }
    // Example: if everything up to index_list_state is found but
    // reader_catalog_position_pointer_bottom is missing, id holds that pointer's resource, and the
    // top pointer, toolbar and app bar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
