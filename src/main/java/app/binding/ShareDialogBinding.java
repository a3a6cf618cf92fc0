package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import i2.a_2;
import u4.i_2;

/**
 * Views of the share dialog. The title text view must be present for bind to succeed, but no field
 * keeps it.
 */
public final class ShareDialogBinding implements a_2 {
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
  public final View b() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) i_2.f(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      // The title is only checked for presence. A layout without it still makes bind throw.
      id = R.id.share_dialog_title;
      TextView shareDialogTitle = (TextView) i_2.f(id, rootView);
      if (shareDialogTitle == null) {
        break missingId;
      }

      id = R.id.share_dialog_title_fb;
      AppCompatImageView shareDialogTitleFb = (AppCompatImageView) i_2.f(id, rootView);
      if (shareDialogTitleFb == null) {
        break missingId;
      }

      id = R.id.share_dialog_title_line;
      AppCompatImageView shareDialogTitleLine = (AppCompatImageView) i_2.f(id, rootView);
      if (shareDialogTitleLine == null) {
        break missingId;
      }

      id = R.id.share_dialog_title_wx_scene_session;
      AppCompatImageView shareDialogTitleWxSceneSession = (AppCompatImageView) i_2.f(id, rootView);
      if (shareDialogTitleWxSceneSession == null) {
        break missingId;
      }

      id = R.id.share_dialog_title_wx_scene_timeline;
      AppCompatImageView shareDialogTitleWxSceneTimeline = (AppCompatImageView) i_2.f(id, rootView);
      if (shareDialogTitleWxSceneTimeline == null) {
        break missingId;
      }

      // These arguments follow the constructor's order, which here matches the field order.
      return new ShareDialogBinding((ConstraintLayout) rootView, ivClose, shareDialogTitleFb,
          shareDialogTitleLine, shareDialogTitleWxSceneSession, shareDialogTitleWxSceneTimeline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
