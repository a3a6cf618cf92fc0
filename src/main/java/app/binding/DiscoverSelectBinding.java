package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import i2.a_2;
import u4.i_2;

public final class DiscoverSelectBinding implements a_2 {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout selectFrag;

  @NonNull
  public final RecyclerView selectList;

  @NonNull
  public final Toolbar toolbar;

  public DiscoverSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout selectFrag, @NonNull RecyclerView selectList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.selectFrag = selectFrag;
    this.selectList = selectList;
    this.toolbar = toolbar;
  }

  // Root view of this binding.
  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static DiscoverSelectBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so the exception reports the first of these four ids that
    // is absent.
    int id;
    missingId: {
      id = R.id.discover_select_frag;
      FrameLayout selectFrag = i_2.f(id, rootView);
      if (selectFrag == null) {
        break missingId;
      }

      id = R.id.discover_select_list;
      RecyclerView selectList = i_2.f(id, rootView);
      if (selectList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = i_2.f(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // This id is taken from another package's R class. The app bar must be present but is not
      // kept.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = i_2.f(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // The cast runs last, and the root must be a CoordinatorLayout.
      return new DiscoverSelectBinding((CoordinatorLayout) rootView, selectFrag, selectList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
