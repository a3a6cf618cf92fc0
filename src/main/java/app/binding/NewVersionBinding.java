/*
 * Binds an inflated FrameLayout layout by looking up ten child views in a fixed order and keeping
 * seven of them. The head, top image and content scroller views must exist but are dropped after
 * their checks. Each step sets id before its search, so the first absent view is the one named in
 * the NullPointerException, and no binding is built unless all ten are found.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class NewVersionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Stored as a plain View; callers that need a narrower type must cast it themselves.
   */
  @NonNull
  public final View newVersionBottom;

  @NonNull
  public final View newVersionTop;

  @NonNull
  public final TextView newVersionContent;

  @NonNull
  public final TextView newVersionLater;

  @NonNull
  public final TextView newVersionName;

  @NonNull
  public final TextView newVersionTitle;

  @NonNull
  public final TextView newVersionUpdate;

  public NewVersionBinding(@NonNull FrameLayout root, @NonNull View newVersionBottom,
      @NonNull View newVersionTop, @NonNull TextView newVersionContent,
      @NonNull TextView newVersionLater, @NonNull TextView newVersionName,
      @NonNull TextView newVersionTitle, @NonNull TextView newVersionUpdate) {
    this.root = root;
    this.newVersionBottom = newVersionBottom;
    this.newVersionTop = newVersionTop;
    this.newVersionContent = newVersionContent;
    this.newVersionLater = newVersionLater;
    this.newVersionName = newVersionName;
    this.newVersionTitle = newVersionTitle;
    this.newVersionUpdate = newVersionUpdate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static NewVersionBinding bind(@NonNull View rootView) {
    int id;
    // Ids that start with an underscore are checked first, then the others. For example, a layout
    // missing both _new_version_top_image and new_version_name reports _new_version_top_image.
    missingId: {
      id = R.id._new_version_bottom;
      View newVersionBottom = ViewBindings.findChildViewById(rootView, id);
      if (newVersionBottom == null) {
        break missingId;
      }

      id = R.id._new_version_head;
      // Resolved and checked but not stored; the layout must still contain it, or every bind
      // throws and names it.
      TextView newVersionHead = ViewBindings.findChildViewById(rootView, id);
      if (newVersionHead == null) {
        break missingId;
      }

      id = R.id._new_version_top;
      View newVersionTop = ViewBindings.findChildViewById(rootView, id);
      if (newVersionTop == null) {
        break missingId;
      }

      id = R.id._new_version_top_image;
      ImageView newVersionTopImage = ViewBindings.findChildViewById(rootView, id);
      if (newVersionTopImage == null) {
        break missingId;
      }

      id = R.id.new_version_content;
      TextView newVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (newVersionContent == null) {
        break missingId;
      }

      id = R.id.new_version_content_scroller;
      // Required like the head view but not kept; the binding exposes newVersionContent, not this
      // scroller.
      ScrollView newVersionContentScroller = ViewBindings.findChildViewById(rootView, id);
      if (newVersionContentScroller == null) {
        break missingId;
      }

      id = R.id.new_version_later;
      TextView newVersionLater = ViewBindings.findChildViewById(rootView, id);
      if (newVersionLater == null) {
        break missingId;
      }

      id = R.id.new_version_name;
      TextView newVersionName = ViewBindings.findChildViewById(rootView, id);
      if (newVersionName == null) {
        break missingId;
      }

      id = R.id.new_version_title;
      TextView newVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (newVersionTitle == null) {
        break missingId;
      }

      id = R.id.new_version_update;
      TextView newVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (newVersionUpdate == null) {
        break missingId;
      }

      // The FrameLayout cast is the last step, so a root of another type fails with
      // ClassCastException only after all ten lookups pass.
      return new NewVersionBinding((FrameLayout) rootView, newVersionBottom, newVersionTop,
          newVersionContent, newVersionLater, newVersionName, newVersionTitle, newVersionUpdate);
    }
    // getResourceName converts the stored id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
