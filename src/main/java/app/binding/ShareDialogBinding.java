/*
 * Binds a share dialog under a ConstraintLayout root. bind looks up a close icon, a title text and
 * four share-target icons, in that order. The title must be present but is not kept, while the
 * close icon and the four icons become fields. If any id is not found, bind throws a
 * NullPointerException naming the first missing one, and no binding is returned.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView shareDialogTitleFb;

  @NonNull
  public final AppCompatImageView shareDialogTitleLine;

  @NonNull
  public final AppCompatImageView shareDialogTitleWxSceneSession;

  @NonNull
  public final AppCompatImageView shareDialogTitleWxSceneTimeline;

  public ShareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView shareDialogTitleFb,
      @NonNull AppCompatImageView shareDialogTitleLine,
      @NonNull AppCompatImageView shareDialogTitleWxSceneSession,
      @NonNull AppCompatImageView shareDialogTitleWxSceneTimeline) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.shareDialogTitleFb = shareDialogTitleFb;
    this.shareDialogTitleLine = shareDialogTitleLine;
    this.shareDialogTitleWxSceneSession = shareDialogTitleWxSceneSession;
    this.shareDialogTitleWxSceneTimeline = shareDialogTitleWxSceneTimeline;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Presence check only: the title view is dropped after this test, so a layout without it
      // cannot be bound even though no field needs it.
      id = R.id.share_dialog_title;
      TextView shareDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareDialogTitle == null) {
        break missingId;
      }

      id = R.id.share_dialog_title_fb;
      AppCompatImageView shareDialogTitleFb = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareDialogTitleFb == null) {
        break missingId;
      }

      id = R.id.share_dialog_title_line;
      AppCompatImageView shareDialogTitleLine = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareDialogTitleLine == null) {
        break missingId;
      }

      // The wx icons share a type with the fb and line icons, so the four share fields differ only
      // by id, and each is matched by its own lookup here.
      id = R.id.share_dialog_title_wx_scene_session;
      AppCompatImageView shareDialogTitleWxSceneSession = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareDialogTitleWxSceneSession == null) {
        break missingId;
      }

      id = R.id.share_dialog_title_wx_scene_timeline;
      AppCompatImageView shareDialogTitleWxSceneTimeline = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareDialogTitleWxSceneTimeline == null) {
        break missingId;
      }

      // Five AppCompatImageView arguments follow the root; their order must match the constructor,
      // which the compiler cannot enforce.
      return new ShareDialogBinding((ConstraintLayout) rootView, ivClose, shareDialogTitleFb,
          shareDialogTitleLine, shareDialogTitleWxSceneSession, shareDialogTitleWxSceneTimeline);
    }
    // The name is resolved through the root's Resources, so the message shows the id's package,
    // type and entry rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
