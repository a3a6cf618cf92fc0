/*
 * Binds a CoordinatorLayout-rooted view to its list, a SwipeRefreshLayout, a status layout, a
 * toolbar and a top panel frame. bind finds five children in order, breaks out on the first that
 * is absent and throws with that id's resource name. Every found child is stored. getRoot returns
 * the CoordinatorLayout, and the binding holds nothing else.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evbetor.app.widget.NewStatusLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class MissionBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView missionList;

  @NonNull
  public final SwipeRefreshLayout missionRefresh;

  @NonNull
  public final NewStatusLayout missionStatus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topPanel;

  /**
   * topPanel and toolbar come first in the parameter list although they are declared last among
   * the fields, so positional calls must follow this order.
   */
  public MissionBinding(@NonNull FrameLayout topPanel, @NonNull Toolbar toolbar,
      @NonNull CoordinatorLayout rootView, @NonNull RecyclerView missionList,
      @NonNull SwipeRefreshLayout missionRefresh, @NonNull NewStatusLayout missionStatus) {
    this.rootView = rootView;
    this.missionList = missionList;
    this.missionRefresh = missionRefresh;
    this.missionStatus = missionStatus;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      // With both the list and the refresh layout absent, the break happens here and only
      // mission_list is reported.
      id = R.id.mission_list;
      RecyclerView missionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (missionList == null) {
        break missingId;
      }

      id = R.id.mission_refresh;
      SwipeRefreshLayout missionRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (missionRefresh == null) {
        break missingId;
      }

      id = R.id.mission_status;
      NewStatusLayout missionStatus = (NewStatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (missionStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Here the view is cast to FrameLayout, so a layout
      // that gives it another type throws ClassCastException.
      id = and.legendnovel.app.R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after every child has been found, so a wrong
      // root type shows up as ClassCastException.
      return new MissionBinding(topPanel, toolbar, (CoordinatorLayout) rootView, missionList,
          missionRefresh, missionStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
