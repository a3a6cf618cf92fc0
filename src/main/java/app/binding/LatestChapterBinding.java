/*
 * Binds a small layout whose FrameLayout root doubles as the latest-chapter container and holds a
 * single TextView for the chapter text. bind casts the root, finds that one child, and throws a
 * NullPointerException naming book_detail_latest_chapter if it is absent.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LatestChapterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout bookDetailLatestChapterContainer;

  @NonNull
  public final TextView bookDetailLatestChapter;

  public LatestChapterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bookDetailLatestChapterContainer,
      @NonNull TextView bookDetailLatestChapter) {
    this.rootView = rootView;
    this.bookDetailLatestChapterContainer = bookDetailLatestChapterContainer;
    this.bookDetailLatestChapter = bookDetailLatestChapter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestChapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so rootView and bookDetailLatestChapterContainer end up
      // as the same object; a change made through either field shows on the other.
      FrameLayout bookDetailLatestChapterContainer = (FrameLayout) rootView;
      id = R.id.book_detail_latest_chapter;
      TextView bookDetailLatestChapter = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.book_detail_latest_chapter);
      if (bookDetailLatestChapter == null) {
        break missingId;
      }

      return new LatestChapterBinding((FrameLayout) rootView, bookDetailLatestChapterContainer,
          bookDetailLatestChapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
