/*
 * Binds a main screen made of a content container and a bottom navigation bar under a
 * CoordinatorLayout root. bind resolves the container first, then the navigation bar, and builds
 * the holder only when both exist. A missing view raises a NullPointerException naming its id, and
 * getRoot returns the coordinator cast during bind.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainHomeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout mainHomeContainer;

  @NonNull
  public final BottomNavigationView mainHomeNavigation;

  public MainHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout mainHomeContainer,
      @NonNull BottomNavigationView mainHomeNavigation) {
    this.rootView = rootView;
    this.mainHomeContainer = mainHomeContainer;
    this.mainHomeNavigation = mainHomeNavigation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.main_home_container;
      FrameLayout mainHomeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainHomeContainer == null) {
        break missingId;
      }

      id = R.id.main_home_navigation;
      // Reached only after the container was found, so if both views are absent the message names
      // the container.
      BottomNavigationView mainHomeNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (mainHomeNavigation == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a CoordinatorLayout; any other type
      // throws ClassCastException.
      return new MainHomeBinding((CoordinatorLayout) rootView, mainHomeContainer,
          mainHomeNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
