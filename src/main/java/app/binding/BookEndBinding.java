package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;

import i2.a_2;
import u4.i_2;

/**
 * Binding for the book end layout. Its root must be a CoordinatorLayout, or the final cast throws
 * ClassCastException.
 */
public final class BookEndBinding implements a_2 {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView endList;

  @NonNull
  public final NewStatusLayout endListStatus;

  @NonNull
  public final FrameLayout giftSuccessFrame;

  @NonNull
  public final TextView readNow;

  @NonNull
  public final Toolbar toolbar;

  public BookEndBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView endList, @NonNull NewStatusLayout endListStatus,
      @NonNull FrameLayout giftSuccessFrame, @NonNull TextView readNow,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.endList = endList;
    this.endListStatus = endListStatus;
    this.giftSuccessFrame = giftSuccessFrame;
    this.readNow = readNow;
    this.toolbar = toolbar;
  }

  // Root view of this binding.
  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static BookEndBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the thrown message names the first absent view, in the
    // order listed below.
    int id;
    missingId: {
      id = R.id.book_end_list;
      EpoxyRecyclerView endList = i_2.f(id, rootView);
      if (endList == null) {
        break missingId;
      }

      id = R.id.book_end_list_status;
      NewStatusLayout endListStatus = i_2.f(id, rootView);
      if (endListStatus == null) {
        break missingId;
      }

      id = R.id.gift_success_frame;
      FrameLayout giftSuccessFrame = i_2.f(id, rootView);
      if (giftSuccessFrame == null) {
        break missingId;
      }

      // The gift image is required by bind but is not kept in a field. Removing it from the layout
      // makes bind throw.
      id = R.id.gift_success_image;
      AppCompatImageView giftSuccessImage = i_2.f(id, rootView);
      if (giftSuccessImage == null) {
        break missingId;
      }

      id = R.id.read_now;
      TextView readNow = i_2.f(id, rootView);
      if (readNow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = i_2.f(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // This id comes from a different R class than the others. The app bar must be present but is
      // not kept.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = i_2.f(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new BookEndBinding((CoordinatorLayout) rootView, endList, endListStatus,
          giftSuccessFrame, readNow, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
