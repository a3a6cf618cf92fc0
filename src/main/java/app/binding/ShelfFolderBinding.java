/*
 * Binds an inflated folder screen rooted in a CoordinatorLayout. It keeps eight child views plus a
 * nested binding for an included bottom action group. bind checks ten ids in a fixed order; when a
 * lookup returns null, the labeled block is left with id naming that view, and a
 * NullPointerException with its resource name is thrown. The bottom action group is first found as
 * a plain View and then handed to ShelfBottomActionBinding.bind, so that class resolves its own
 * children. The topPanel lookup comes after, so it is checked only once the nested binding has
 * been built.
 */
package app.binding;

import and.legendnovel.app.R;
import and.legendnovel.app.ui.widget.ShelfFolderTableLayout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NoScrollViewPager;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ShelfFolderBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnSelectMode;

  @NonNull
  public final AppCompatTextView editModeCancel;

  @NonNull
  public final AppCompatTextView editModeFolderName;

  @NonNull
  public final AppCompatTextView editModeSelect;

  @NonNull
  public final FrameLayout editModeTitleBar;

  @NonNull
  public final ShelfFolderTableLayout folderTab;

  @NonNull
  public final NoScrollViewPager folderViewpager;

  /**
   * Holds a binding object, not a View; it is built from the view found under
   * shelf_bottom_action_group.
   */
  @NonNull
  public final ShelfBottomActionBinding shelfBottomActionGroup;

  /**
   * Takes the resolved views and the nested binding without checking them; bind is what ensures
   * none are null.
   */
  public ShelfFolderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnSelectMode,
      @NonNull AppCompatTextView editModeCancel, @NonNull AppCompatTextView editModeFolderName,
      @NonNull AppCompatTextView editModeSelect, @NonNull FrameLayout editModeTitleBar,
      @NonNull ShelfFolderTableLayout folderTab, @NonNull NoScrollViewPager folderViewpager,
      @NonNull ShelfBottomActionBinding shelfBottomActionGroup) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSelectMode = btnSelectMode;
    this.editModeCancel = editModeCancel;
    this.editModeFolderName = editModeFolderName;
    this.editModeSelect = editModeSelect;
    this.editModeTitleBar = editModeTitleBar;
    this.folderTab = folderTab;
    this.folderViewpager = folderViewpager;
    this.shelfBottomActionGroup = shelfBottomActionGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShelfFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_select_mode;
      AppCompatImageButton btnSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectMode == null) {
        break missingId;
      }

      id = R.id.edit_mode_cancel;
      AppCompatTextView editModeCancel = ViewBindings.findChildViewById(rootView, id);
      if (editModeCancel == null) {
        break missingId;
      }

      id = R.id.edit_mode_folder_name;
      AppCompatTextView editModeFolderName = ViewBindings.findChildViewById(rootView, id);
      if (editModeFolderName == null) {
        break missingId;
      }

      id = R.id.edit_mode_select;
      AppCompatTextView editModeSelect = ViewBindings.findChildViewById(rootView, id);
      if (editModeSelect == null) {
        break missingId;
      }

      id = R.id.edit_mode_title_bar;
      FrameLayout editModeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (editModeTitleBar == null) {
        break missingId;
      }

      id = R.id.folder_tab;
      ShelfFolderTableLayout folderTab = ViewBindings.findChildViewById(rootView, id);
      if (folderTab == null) {
        break missingId;
      }

      id = R.id.folder_viewpager;
      NoScrollViewPager folderViewpager = ViewBindings.findChildViewById(rootView, id);
      if (folderViewpager == null) {
        break missingId;
      }

      id = R.id.shelf_bottom_action_group;
      // Kept as a plain View only long enough to pass it into ShelfBottomActionBinding.bind; the
      // result of that call is what gets stored.
      View shelfBottomActionGroup = ViewBindings.findChildViewById(rootView, id);
      if (shelfBottomActionGroup == null) {
        break missingId;
      }
      // Runs before topPanel is checked, so any exception from the nested bind is raised first,
      // even when topPanel is also absent.
      ShelfBottomActionBinding bindingShelfBottomActionGroup = ShelfBottomActionBinding.bind(shelfBottomActionGroup);

      // Typed as AppBarLayout. It must exist for bind to
      // succeed but is not stored.
      id = and.legendnovel.app.R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes last, so a root of another type fails with
      // ClassCastException after all lookups pass.
      return new ShelfFolderBinding((CoordinatorLayout) rootView, btnBack, btnSelectMode,
          editModeCancel, editModeFolderName, editModeSelect, editModeTitleBar, folderTab,
          folderViewpager, bindingShelfBottomActionGroup);
    }
    // Example: a layout without folder_tab stops there, and later ids such as folder_viewpager are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
