/*
 * Binds a folder dialog under a ConstraintLayout root. bind looks up four ids in turn and throws
 * naming the first one missing. Otherwise it returns an instance exposing the create control, the
 * header line view and the other-folder RecyclerView. The info_header layout must exist but is not
 * stored.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFolderNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat dialogFolderNewCreate;

  /**
   * Typed as plain View, so any view class at info_header_line is accepted; bind does no cast for
   * it.
   */
  @NonNull
  public final View infoHeaderLine;

  @NonNull
  public final RecyclerView otherFolderList;

  public DialogFolderNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat dialogFolderNewCreate, @NonNull View infoHeaderLine,
      @NonNull RecyclerView otherFolderList) {
    this.rootView = rootView;
    this.dialogFolderNewCreate = dialogFolderNewCreate;
    this.infoHeaderLine = infoHeaderLine;
    this.otherFolderList = otherFolderList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFolderNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_folder_new_create;
      LinearLayoutCompat dialogFolderNewCreate = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.dialog_folder_new_create);
      if (dialogFolderNewCreate == null) {
        break missingId;
      }

      // Presence check only; the header layout is not passed to the constructor.
      id = R.id.info_header;
      ConstraintLayout infoHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.info_header);
      if (infoHeader == null) {
        break missingId;
      }

      id = R.id.info_header_line;
      View infoHeaderLine = ViewBindings.findChildViewById(rootView, R.id.info_header_line);
      if (infoHeaderLine == null) {
        break missingId;
      }

      id = R.id.other_folder_list;
      RecyclerView otherFolderList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.other_folder_list);
      if (otherFolderList == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, after every lookup has succeeded.
      return new DialogFolderNewBinding((ConstraintLayout) rootView, dialogFolderNewCreate,
          infoHeaderLine, otherFolderList);
    }
    // The message carries the package:type/entry name of whichever id was being sought when the
    // block broke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
