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

import util.ViewFinder;

/**
 * Holds the views of the web screen layout, resolved once by bind.
 */
public final class WebActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NewStatusLayout statusLayout;

  @NonNull
  public final Toolbar toolbar;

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
    // The cast happens before any lookup. A root that is not a ConstraintLayout fails with
    // ClassCastException before a missing child could be reported.
    ConstraintLayout root = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // header1 must be present for bind to succeed, though the binding does not keep it.
      id = R.id.header1;
      InsetsHeaderLayout header1 = ViewFinder.findChild(id, rootView);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.status_layout;
      NewStatusLayout statusLayout = ViewFinder.findChild(id, rootView);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChild(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The field toolbarImage is filled from the view with ID toolbarimage.
      id = R.id.toolbarimage;
      ImageFilterView toolbarimage = ViewFinder.findChild(id, rootView);
      if (toolbarimage == null) {
        break missingId;
      }

      // This ID constant comes from the com.appsflyer R class, not from the app's own R. The
      // layout's view must carry the value that constant holds.
      id = com.appsflyer.R.id.topPanel;
      ConstraintLayout topPanel = ViewFinder.findChild(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.web_progress;
      ProgressBar webProgress = ViewFinder.findChild(id, rootView);
      if (webProgress == null) {
        break missingId;
      }

      id = R.id.web_refresh_layout;
      SwipeRefreshLayout webRefreshLayout = ViewFinder.findChild(id, rootView);
      if (webRefreshLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewFinder.findChild(id, rootView);
      if (webView == null) {
        break missingId;
      }

      return new WebActivityBinding(root, statusLayout, toolbar, toolbarimage,
          topPanel, webProgress, webRefreshLayout, webView);
    }
    // id still names the lookup that failed, so the message points at the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
