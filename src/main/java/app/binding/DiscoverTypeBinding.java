/*
 * Binds a CoordinatorLayout-rooted discover screen with a search icon, an app bar frame, a
 * ViewPager and a MagicIndicator tab strip, plus a nested binding for an included sign-in section.
 * bind resolves the ids in a fixed order and makes a second bind call for the included view, so
 * one call builds both bindings together. On the first absent id it stops and throws a
 * NullPointerException naming that id.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The bookShelfMissionSign field holds the binding of the included sign-in prompt, built from the child view, not the view
 * itself.
 */
public final class DiscoverTypeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BookShelfMissionSignBinding bookShelfMissionSign;

  @NonNull
  public final AppCompatImageView discoverSearch;

  @NonNull
  public final FrameLayout discoverTypeAppbar;

  @NonNull
  public final ViewPager discoverTypePager;

  /**
   * bind assigns the view found under main_type_tab here through the generic findChildViewById, so
   * a view of another class under that id fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final MagicIndicator mainTypeTab;

  public DiscoverTypeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BookShelfMissionSignBinding bookShelfMissionSign, @NonNull AppCompatImageView discoverSearch,
      @NonNull FrameLayout discoverTypeAppbar, @NonNull ViewPager discoverTypePager,
      @NonNull MagicIndicator mainTypeTab) {
    this.rootView = rootView;
    this.bookShelfMissionSign = bookShelfMissionSign;
    this.discoverSearch = discoverSearch;
    this.discoverTypeAppbar = discoverTypeAppbar;
    this.discoverTypePager = discoverTypePager;
    this.mainTypeTab = mainTypeTab;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The child is found as a plain View and only then handed to BookShelfMissionSignBinding.bind. The result
      // is stored, not the View.
      id = R.id.book_shelf_mission_sign;
      View bookShelfMissionSign = ViewBindings.findChildViewById(rootView, id);
      if (bookShelfMissionSign == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Anything BookShelfMissionSignBinding.bind throws surfaces before a
      // missing discover_search or later view can be reported.
      BookShelfMissionSignBinding bookShelfMissionSign1 = BookShelfMissionSignBinding.bind(bookShelfMissionSign);

      id = R.id.discover_search;
      AppCompatImageView discoverSearch = ViewBindings.findChildViewById(rootView, id);
      if (discoverSearch == null) {
        break missingId;
      }

      id = R.id.discover_type_appbar;
      FrameLayout discoverTypeAppbar = ViewBindings.findChildViewById(rootView, id);
      if (discoverTypeAppbar == null) {
        break missingId;
      }

      id = R.id.discover_type_pager;
      ViewPager discoverTypePager = ViewBindings.findChildViewById(rootView, id);
      if (discoverTypePager == null) {
        break missingId;
      }

      // magic_indicator_group is looked up as a LinearLayoutCompat and must be present for bind to
      // succeed, though no field receives it.
      id = R.id.magic_indicator_group;
      LinearLayoutCompat magicIndicatorGroup = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorGroup == null) {
        break missingId;
      }

      id = R.id.main_type_tab;
      MagicIndicator mainTypeTab = ViewBindings.findChildViewById(rootView, id);
      if (mainTypeTab == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; a different root type fails here only after
      // all six lookups and the nested bind have already run.
      return new DiscoverTypeBinding((CoordinatorLayout) rootView, bookShelfMissionSign1,
          discoverSearch, discoverTypeAppbar, discoverTypePager, mainTypeTab);
    }
    // When the nested bind throws, control never gets here; this message covers only the lookups
    // made directly on rootView, which include the search for book_shelf_mission_sign itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
