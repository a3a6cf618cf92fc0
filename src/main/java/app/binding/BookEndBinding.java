/*
 * Wraps a CoordinatorLayout root and keeps typed references to five of its descendants: the Epoxy
 * list, its NewStatusLayout, the gift frame, the readNow text and the toolbar. bind checks seven
 * IDs in a fixed order and builds the binding only when all are present. The first absent ID ends
 * the search, and its resource name goes into the thrown NullPointerException.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookEndBinding implements ViewBinding {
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
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookEndBinding bind(@NonNull View rootView) {
    int id;
    // break missingId leaves this block with id still set to the ID just tried. For example, if
    // book_end_list is found but book_end_list_status is not, the message names
    // book_end_list_status and no later ID is searched.
    missingId: {
      id = R.id.book_end_list;
      EpoxyRecyclerView endList = ViewBindings.findChildViewById(rootView, id);
      if (endList == null) {
        break missingId;
      }

      id = R.id.book_end_list_status;
      NewStatusLayout endListStatus = ViewBindings.findChildViewById(rootView, id);
      if (endListStatus == null) {
        break missingId;
      }

      id = R.id.gift_success_frame;
      FrameLayout giftSuccessFrame = ViewBindings.findChildViewById(rootView, id);
      if (giftSuccessFrame == null) {
        break missingId;
      }

      // The gift image and, below, topPanel must be present for bind to succeed, although the
      // constructor takes neither.
      id = R.id.gift_success_image;
      AppCompatImageView giftSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (giftSuccessImage == null) {
        break missingId;
      }

      id = R.id.read_now;
      TextView readNow = ViewBindings.findChildViewById(rootView, id);
      if (readNow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = and.legendnovel.app.R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // Constructor arguments follow the field order. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new BookEndBinding((CoordinatorLayout) rootView, endList, endListStatus,
          giftSuccessFrame, readNow, toolbar);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
