/*
 * Holds typed references to the views of a bookshelf folder dialog rooted in a ConstraintLayout:
 * delete, rename, top and open actions, folder labels, a header divider and five book image slots.
 * bind looks up twenty-two ids in a fixed order under the given root. Sixteen of those views, plus
 * the root, are passed to the constructor; the other six must exist but are not kept. The first id
 * that cannot be found stops the search and is reported in a NullPointerException, so the layout
 * and this lookup list must stay in step.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so a binding instance always reflects the
 * view tree it was built from.
 */
public final class BookshelfFolderDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout distinct from rootView; it is found by id under the root rather than being
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout bookshelfGroup;

  @NonNull
  public final RelativeLayout dialogFolderDel;

  @NonNull
  public final AppCompatTextView dialogFolderDelAct;

  @NonNull
  public final LinearLayout dialogFolderOpen;

  @NonNull
  public final RelativeLayout dialogFolderRename;

  @NonNull
  public final AppCompatTextView dialogFolderRenameAct;

  @NonNull
  public final RelativeLayout dialogFolderTopAct;

  @NonNull
  public final AppCompatTextView dialogFolderTopActText;

  @NonNull
  public final TextView folderLocalGroup;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final View infoHeaderLine;

  /**
   * The four numbered slots and itemBookshelfEmpty are five separate fields, filled from
   * item_bookshelf_1 through item_bookshelf_4 and item_bookshelf_empty respectively.
   */
  @NonNull
  public final AppCompatImageView itemBookshelf1;

  @NonNull
  public final AppCompatImageView itemBookshelf2;

  @NonNull
  public final AppCompatImageView itemBookshelf3;

  @NonNull
  public final AppCompatImageView itemBookshelf4;

  @NonNull
  public final AppCompatImageView itemBookshelfEmpty;

  public BookshelfFolderDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bookshelfGroup, @NonNull RelativeLayout dialogFolderDel,
      @NonNull AppCompatTextView dialogFolderDelAct, @NonNull LinearLayout dialogFolderOpen,
      @NonNull RelativeLayout dialogFolderRename, @NonNull AppCompatTextView dialogFolderRenameAct,
      @NonNull RelativeLayout dialogFolderTopAct,
      @NonNull AppCompatTextView dialogFolderTopActText, @NonNull TextView folderLocalGroup,
      @NonNull TextView folderName, @NonNull View infoHeaderLine,
      @NonNull AppCompatImageView itemBookshelf1, @NonNull AppCompatImageView itemBookshelf2,
      @NonNull AppCompatImageView itemBookshelf3, @NonNull AppCompatImageView itemBookshelf4,
      @NonNull AppCompatImageView itemBookshelfEmpty) {
    this.rootView = rootView;
    this.bookshelfGroup = bookshelfGroup;
    this.dialogFolderDel = dialogFolderDel;
    this.dialogFolderDelAct = dialogFolderDelAct;
    this.dialogFolderOpen = dialogFolderOpen;
    this.dialogFolderRename = dialogFolderRename;
    this.dialogFolderRenameAct = dialogFolderRenameAct;
    this.dialogFolderTopAct = dialogFolderTopAct;
    this.dialogFolderTopActText = dialogFolderTopActText;
    this.folderLocalGroup = folderLocalGroup;
    this.folderName = folderName;
    this.infoHeaderLine = infoHeaderLine;
    this.itemBookshelf1 = itemBookshelf1;
    this.itemBookshelf2 = itemBookshelf2;
    this.itemBookshelf3 = itemBookshelf3;
    this.itemBookshelf4 = itemBookshelf4;
    this.itemBookshelfEmpty = itemBookshelfEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshelfFolderDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break fires it still names the lookup that
    // failed, for example R.id.book_status if only the chapter view was found.
    int id;
    missingId: {
      // book_info_chapter and book_status are required for bind to succeed, yet neither view is
      // stored.
      id = R.id.book_info_chapter;
      TextView bookInfoChapter = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoChapter == null) {
        break missingId;
      }

      id = R.id.book_status;
      TextView bookStatus = ViewBindings.findChildViewById(rootView, id);
      if (bookStatus == null) {
        break missingId;
      }

      id = R.id.bookshelf_group;
      ConstraintLayout bookshelfGroup = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfGroup == null) {
        break missingId;
      }

      // A Guideline is part of the ConstraintLayout view hierarchy, so it can be found by id like
      // any view; its absence fails bind even though no field keeps it.
      id = R.id.bookshelf_group_guid_line;
      Guideline bookshelfGroupGuidLine = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfGroupGuidLine == null) {
        break missingId;
      }

      // The cover view and dialog_book_shelf_to_read below are also required but not stored.
      id = R.id.dialog_book_info_cover_view;
      ConstraintLayout dialogBookInfoCoverView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBookInfoCoverView == null) {
        break missingId;
      }

      id = R.id.dialog_book_shelf_to_read;
      TextView dialogBookShelfToRead = ViewBindings.findChildViewById(rootView, id);
      if (dialogBookShelfToRead == null) {
        break missingId;
      }

      // From here on, each found view except info_header is kept and passed to the constructor in
      // the order of its parameters.
      id = R.id.dialog_folder_del;
      RelativeLayout dialogFolderDel = ViewBindings.findChildViewById(rootView, id);
      if (dialogFolderDel == null) {
        break missingId;
      }

      id = R.id.dialog_folder_del_act;
      AppCompatTextView dialogFolderDelAct = ViewBindings.findChildViewById(rootView, id);
      if (dialogFolderDelAct == null) {
        break missingId;
      }

      id = R.id.dialog_folder_open;
      LinearLayout dialogFolderOpen = ViewBindings.findChildViewById(rootView, id);
      if (dialogFolderOpen == null) {
        break missingId;
      }

      id = R.id.dialog_folder_rename;
      RelativeLayout dialogFolderRename = ViewBindings.findChildViewById(rootView, id);
      if (dialogFolderRename == null) {
        break missingId;
      }

      id = R.id.dialog_folder_rename_act;
      AppCompatTextView dialogFolderRenameAct = ViewBindings.findChildViewById(rootView, id);
      if (dialogFolderRenameAct == null) {
        break missingId;
      }

      id = R.id.dialog_folder_top_act;
      RelativeLayout dialogFolderTopAct = ViewBindings.findChildViewById(rootView, id);
      if (dialogFolderTopAct == null) {
        break missingId;
      }

      id = R.id.dialog_folder_top_act_text;
      AppCompatTextView dialogFolderTopActText = ViewBindings.findChildViewById(rootView, id);
      if (dialogFolderTopActText == null) {
        break missingId;
      }

      id = R.id.folder_local_group;
      TextView folderLocalGroup = ViewBindings.findChildViewById(rootView, id);
      if (folderLocalGroup == null) {
        break missingId;
      }

      id = R.id.folder_name;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      // info_header is required for bind to succeed, while only info_header_line, looked up next,
      // is stored.
      id = R.id.info_header;
      ConstraintLayout infoHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoHeader == null) {
        break missingId;
      }

      id = R.id.info_header_line;
      View infoHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (infoHeaderLine == null) {
        break missingId;
      }

      // The four slots are checked in numeric order, so if several are absent the lowest-numbered
      // missing one is reported.
      id = R.id.item_bookshelf_1;
      AppCompatImageView itemBookshelf1 = ViewBindings.findChildViewById(rootView, id);
      if (itemBookshelf1 == null) {
        break missingId;
      }

      id = R.id.item_bookshelf_2;
      AppCompatImageView itemBookshelf2 = ViewBindings.findChildViewById(rootView, id);
      if (itemBookshelf2 == null) {
        break missingId;
      }

      id = R.id.item_bookshelf_3;
      AppCompatImageView itemBookshelf3 = ViewBindings.findChildViewById(rootView, id);
      if (itemBookshelf3 == null) {
        break missingId;
      }

      id = R.id.item_bookshelf_4;
      AppCompatImageView itemBookshelf4 = ViewBindings.findChildViewById(rootView, id);
      if (itemBookshelf4 == null) {
        break missingId;
      }

      id = R.id.item_bookshelf_empty;
      AppCompatImageView itemBookshelfEmpty = ViewBindings.findChildViewById(rootView, id);
      if (itemBookshelfEmpty == null) {
        break missingId;
      }

      // The cast happens only after all twenty-two lookups succeed, and throws ClassCastException
      // if the root is not a ConstraintLayout. Argument order must match the constructor, since
      // several parameters share a type and a swap would still compile.
      return new BookshelfFolderDialogBinding((ConstraintLayout) rootView, bookshelfGroup,
          dialogFolderDel, dialogFolderDelAct, dialogFolderOpen, dialogFolderRename,
          dialogFolderRenameAct, dialogFolderTopAct, dialogFolderTopActText, folderLocalGroup,
          folderName, infoHeaderLine, itemBookshelf1, itemBookshelf2, itemBookshelf3, itemBookshelf4,
          itemBookshelfEmpty);
    }
    // Reached only through a break. getResourceName maps the failed id to a package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
