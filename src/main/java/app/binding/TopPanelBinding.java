/*
 * Holds a CoordinatorLayout root and three child views found by id: container, toolbar and
 * topPanel, all of which are kept. inflate builds the view tree from the top_panel layout and
 * passes it straight to bind, while bind alone can wrap a tree inflated elsewhere. Lookups run in
 * that order, and the first view not found is named in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import and.legendnovel.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Same shape as MainToolbarBinding with topPanel added.
 */
public final class TopPanelBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topPanel;

  public TopPanelBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout container,
      @NonNull Toolbar toolbar, @NonNull FrameLayout topPanel) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopPanelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so the root is attached nowhere and the
    // caller must add getRoot() to a container itself.
    return bind(inflater.inflate(and.legendnovel.app.R.layout.top_panel, null, false));
  }

  @NonNull
  public static TopPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = and.legendnovel.app.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      FrameLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The cast comes last, so a wrong root type surfaces as ClassCastException only after all
      // three ids are found.
      return new TopPanelBinding((CoordinatorLayout) rootView, container, toolbar, topPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
