/*
 * Binds the search screen on a CoordinatorLayout: an app bar with a toolbar, a text input with
 * cancel and search controls, and a FrameLayout container. bind checks six children in order and
 * stores five of them with the root. The app bar is required but not kept, and the first missing
 * id is reported through a NullPointerException.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchViewBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final AppCompatImageView searchCancel;

  /**
   * The search control is typed as a TextView, not a button, so any clickable view whose class is
   * a TextView or a subclass of it fits this id.
   */
  @NonNull
  public final TextView searchButton;

  @NonNull
  public final Toolbar toolbar;

  public SearchViewBinding(@NonNull CoordinatorLayout root, @NonNull FrameLayout container,
      @NonNull EditText searchView, @NonNull AppCompatImageView searchCancel,
      @NonNull TextView searchButton, @NonNull Toolbar toolbar) {
    this.root = root;
    this.container = container;
    this.searchView = searchView;
    this.searchCancel = searchCancel;
    this.searchButton = searchButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The app bar is checked first and then dropped. A layout without it fails before any search
      // control is looked up.
      id = ViewIds.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // Uses the generic id "container". A FrameLayout with that id anywhere under rootView
      // satisfies this lookup.
      id = ViewIds.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.search_view;
      EditText searchView = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ViewIds.search_view_cancel;
      AppCompatImageView searchCancel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = ViewIds.search_view_search;
      TextView searchButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast on rootView runs only after all six lookups succeed.
      return new SearchViewBinding((CoordinatorLayout) rootView, container, searchView,
          searchCancel, searchButton, toolbar);
    }
    // Example: if the app bar, container and input are found but search_view_cancel is missing, id
    // holds that resource, and the search control and toolbar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
