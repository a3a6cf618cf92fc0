package app.binding;

import and.legendnovel.app.R;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of book_shelf_mission_sign.xml. */
public final class BookShelfMissionSignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BookShelfMissionSignBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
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
    return new BookShelfMissionSignBinding((FrameLayout) rootView);
  }
}
