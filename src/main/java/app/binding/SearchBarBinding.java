/*
 * Holds typed references to a search bar screen rooted in a CoordinatorLayout: a container frame,
 * the text input, a cancel image, a search text view and the toolbar. bind checks six ids in a
 * fixed order and keeps five of them. The first missing id is reported in a NullPointerException.
 * Only when all six are found is the root cast and the holder built.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * The editable input. The searchViewSearch field below is a plain TextView, and searchViewCancel
   * is an image.
   */
  @NonNull
  public final EditText searchView;

  @NonNull
  public final AppCompatImageView searchViewCancel;

  @NonNull
  public final TextView searchViewSearch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views without checks; only bind verifies that each one exists.
   */
  public SearchBarBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout container,
      @NonNull EditText searchView, @NonNull AppCompatImageView searchViewCancel,
      @NonNull TextView searchViewSearch, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.searchView = searchView;
    this.searchViewCancel = searchViewCancel;
    this.searchViewSearch = searchViewSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // appbar_layout must be present for bind to succeed, but no field keeps it.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // The layout's FrameLayout must carry this ID.
      id = and.legendnovel.app.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.search_view_cancel;
      AppCompatImageView searchViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchViewCancel == null) {
        break missingId;
      }

      id = R.id.search_view_search;
      TextView searchViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchViewSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, and only after
      // every id was found.
      return new SearchBarBinding((CoordinatorLayout) rootView, container, searchView,
          searchViewCancel, searchViewSearch, toolbar);
    }
    // Reached only through a break; the numeric id becomes a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
