/*
 * Looks up a fixed list of child views in an already inflated bookshelf screen by id, and wraps
 * seven of them, root included, in an immutable holder. bind walks the ids in a fixed order inside
 * a labeled block. Each step stores its id before the lookup, so the first absent view breaks out
 * with id still naming it, and the method throws instead of returning a partial binding. Views
 * that are looked up but not passed to the constructor still have to exist, so bind checks the
 * shape of the whole layout. The fields are final and set once, so callers read them directly
 * after bind returns.
 */
package app.binding;

import and.legendnovel.app.R;
import and.legendnovel.app.ui.widget.ActOperationBannerView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.evbetor.app.widget.CustomBoldTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BookshelfBinding implements ViewBinding {
  /**
   * This is the same object that bind receives, cast to CoordinatorLayout; getRoot hands it back
   * so callers can reach the whole screen.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bookshelfTopPanel;

  @NonNull
  public final View bookshelfTopPanelLine;

  @NonNull
  public final CustomBoldTextView classAll;

  @NonNull
  public final CustomBoldTextView classFolder;

  @NonNull
  public final ConstraintLayout libraryOperateContainer;

  @NonNull
  public final TextView sortType;

  /**
   * Takes views that are already resolved and does no lookups or checks of its own; bind is the
   * path that proves each one exists before calling it.
   */
  public BookshelfBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bookshelfTopPanel, @NonNull View bookshelfTopPanelLine,
      @NonNull CustomBoldTextView classAll, @NonNull CustomBoldTextView classFolder,
      @NonNull ConstraintLayout libraryOperateContainer, @NonNull TextView sortType) {
    this.rootView = rootView;
    this.bookshelfTopPanel = bookshelfTopPanel;
    this.bookshelfTopPanelLine = bookshelfTopPanelLine;
    this.classAll = classAll;
    this.classFolder = classFolder;
    this.libraryOperateContainer = libraryOperateContainer;
    this.sortType = sortType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws ClassCastException if rootView is not a CoordinatorLayout, but only after every id has
   * been found, because the cast happens in the return statement.
   */
  @NonNull
  public static BookshelfBinding bind(@NonNull View rootView) {
    // Holds the id being checked; it is reassigned before every lookup, so after a break it names
    // exactly the view that was absent.
    int id;
    // break missingId skips past the return straight to the error path; the block can only be left
    // by that break or by the return at its end.
    missingId: {
      id = R.id.book_shelf_mission_sign;
      // ViewBindings.findChildViewById returns null when no view with this id is found under
      // rootView, and that null is the only failure signal this method uses.
      View bookShelfMissionSign = ViewBindings.findChildViewById(rootView, id);
      if (bookShelfMissionSign == null) {
        break missingId;
      }
      // Only validates the included layout; the binding itself is not kept.
      BookShelfMissionSignBinding.bind(bookShelfMissionSign);

      id = R.id.bookshelf_top_panel;
      FrameLayout bookshelfTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfTopPanel == null) {
        break missingId;
      }

      id = R.id.bookshelf_top_panel_all;
      AppCompatTextView bookshelfTopPanelAll = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfTopPanelAll == null) {
        break missingId;
      }

      id = R.id.bookshelf_top_panel_cancel;
      AppCompatTextView bookshelfTopPanelCancel = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfTopPanelCancel == null) {
        break missingId;
      }

      id = R.id.bookshelf_top_panel_group;
      LinearLayoutCompat bookshelfTopPanelGroup = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfTopPanelGroup == null) {
        break missingId;
      }

      id = R.id.bookshelf_top_panel_history;
      AppCompatImageView bookshelfTopPanelHistory = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfTopPanelHistory == null) {
        break missingId;
      }

      id = R.id.bookshelf_top_panel_layout;
      LinearLayout bookshelfTopPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfTopPanelLayout == null) {
        break missingId;
      }

      id = R.id.bookshelf_top_panel_line;
      View bookshelfTopPanelLine = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfTopPanelLine == null) {
        break missingId;
      }

      id = R.id.bookshelf_top_panel_manager;
      AppCompatImageView bookshelfTopPanelManager = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfTopPanelManager == null) {
        break missingId;
      }

      id = R.id.class_all;
      CustomBoldTextView classAll = ViewBindings.findChildViewById(rootView, id);
      if (classAll == null) {
        break missingId;
      }

      id = R.id.class_folder;
      CustomBoldTextView classFolder = ViewBindings.findChildViewById(rootView, id);
      if (classFolder == null) {
        break missingId;
      }

      id = R.id.library_operate_container;
      ConstraintLayout libraryOperateContainer = ViewBindings.findChildViewById(rootView, id);
      if (libraryOperateContainer == null) {
        break missingId;
      }

      id = R.id.shelf_act_operation_banner;
      ActOperationBannerView shelfActOperationBanner = ViewBindings.findChildViewById(rootView, id);
      if (shelfActOperationBanner == null) {
        break missingId;
      }

      id = R.id.sort_type;
      TextView sortType = ViewBindings.findChildViewById(rootView, id);
      if (sortType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_bookshelf_group;
      ViewPager2 vpBookshelfGroup = ViewBindings.findChildViewById(rootView, id);
      if (vpBookshelfGroup == null) {
        break missingId;
      }

      // bookshelfTopPanelLine was looked up as a plain View, so the field gives callers no
      // narrower type for it.
      return new BookshelfBinding((CoordinatorLayout) rootView, bookshelfTopPanel,
          bookshelfTopPanelLine, classAll, classFolder, libraryOperateContainer, sortType);
    }
    // Example: if sort_type and toolbar are both absent, the chain stops at sort_type first, so
    // the message is "Missing required view with ID: " followed by the resource name of sort_type
    // in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
