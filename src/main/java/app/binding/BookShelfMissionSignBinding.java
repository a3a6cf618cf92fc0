package app.binding;

import and.legendnovel.app.R;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Views of book_shelf_mission_sign.xml. */
public final class BookShelfMissionSignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /** The sliding sign-in prompt: the root itself. */
  @NonNull
  public final FrameLayout signLayout;

  @NonNull
  public final FrameLayout localBannerLayout;

  private BookShelfMissionSignBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout localBannerLayout) {
    this.rootView = rootView;
    this.signLayout = rootView;
    this.localBannerLayout = localBannerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookShelfMissionSignBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    FrameLayout localBannerLayout = ViewBindings.findChildViewById(rootView, R.id.local_banner_layout);
    if (localBannerLayout == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.local_banner_layout));
    }
    return new BookShelfMissionSignBinding((FrameLayout) rootView, localBannerLayout);
  }
}
