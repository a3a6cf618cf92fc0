package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import i2.a_2;
import u4.i_2;

/**
 * Binds the main screen: a container FrameLayout and the bottom navigation inside a
 * CoordinatorLayout root.
 */
public final class MainHomeBinding implements a_2 {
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
  public final View b() {
    return rootView;
  }

  @NonNull
  public static MainHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.main_home_container;
      FrameLayout mainHomeContainer = (FrameLayout) i_2.f(id, rootView);
      if (mainHomeContainer == null) {
        break missingId;
      }

      id = R.id.main_home_navigation;
      BottomNavigationView mainHomeNavigation = (BottomNavigationView) i_2.f(id, rootView);
      if (mainHomeNavigation == null) {
        break missingId;
      }

      return new MainHomeBinding((CoordinatorLayout) rootView, mainHomeContainer,
          mainHomeNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
