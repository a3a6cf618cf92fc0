/*
 * Holds typed references to a web page screen rooted in a ConstraintLayout: a status layout, a
 * toolbar with an image, a top panel, a progress bar, a refresh layout and the WebView. bind casts
 * the root before any lookup and then checks eight ids in a fixed order. Seven of the found views
 * are stored. The first missing id ends the search with a NullPointerException naming it.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evbetor.app.widget.NewStatusLayout;

import group.deny.app.reader.InsetsHeaderLayout;

import androidx.viewbinding.ViewBindings;

public final class WebActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NewStatusLayout statusLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from the lowercase id toolbarimage.
   */
  @NonNull
  public final ImageFilterView toolbarImage;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final SwipeRefreshLayout webRefreshLayout;

  @NonNull
  public final WebView webView;

  /**
   * Stores the views without checks; bind is what guarantees they are non-null.
   */
  public WebActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewStatusLayout statusLayout, @NonNull Toolbar toolbar,
      @NonNull ImageFilterView toolbarImage, @NonNull ConstraintLayout topPanel,
      @NonNull ProgressBar webProgress, @NonNull SwipeRefreshLayout webRefreshLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
    this.topPanel = topPanel;
    this.webProgress = webProgress;
    this.webRefreshLayout = webRefreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActivityBinding bind(@NonNull View rootView) {
    // Casting before the lookups means a root that is not a ConstraintLayout fails with
    // ClassCastException before any missing id is reported, unlike the other bindings, which cast
    // last.
    ConstraintLayout root = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // header1 must be present for bind to succeed, but no field keeps it.
      id = R.id.header1;
      InsetsHeaderLayout header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.status_layout;
      NewStatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarimage;
      ImageFilterView toolbarimage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarimage == null) {
        break missingId;
      }

      // The layout's view must carry this ID.
      id = and.legendnovel.app.R.id.topPanel;
      ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.web_progress;
      ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      id = R.id.web_refresh_layout;
      SwipeRefreshLayout webRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (webRefreshLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Passes the root cast at the start. The argument order must match the constructor, since
      // two parameters are ConstraintLayouts and a swap would still compile.
      return new WebActivityBinding(root, statusLayout, toolbar, toolbarimage,
          topPanel, webProgress, webRefreshLayout, webView);
    }
    // Reached only through a break; id still holds the lookup that failed, and it is shown in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
