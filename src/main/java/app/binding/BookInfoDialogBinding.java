/*
 * Binds the book info dialog layout, whose root is a ConstraintLayout, to final fields. The fields
 * cover its text views, the catalog, delete, detail, move-group and top action rows, the cover
 * image, the read container and three divider views. bind walks the ids in a fixed order and
 * builds the binding only when every lookup has returned a view. The first absent id ends the walk
 * with a NullPointerException that names that id.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookInfoDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView chapter;

  @NonNull
  public final TextView localGroup;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  @NonNull
  public final AppCompatTextView delText;

  @NonNull
  public final RelativeLayout catalog;

  @NonNull
  public final RelativeLayout delete;

  @NonNull
  public final RelativeLayout detail;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final RelativeLayout moveGroup;

  @NonNull
  public final LinearLayout toReadView;

  @NonNull
  public final RelativeLayout topAct;

  @NonNull
  public final AppCompatTextView topActText;

  @NonNull
  public final View infoHeaderLine;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Stores each view exactly as given and checks nothing. bind is the path that ensures every
   * argument is a real view, so a direct caller must meet that itself.
   */
  public BookInfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chapter,
      @NonNull TextView localGroup, @NonNull TextView name,  @NonNull TextView status,
      @NonNull AppCompatTextView delText,
      @NonNull RelativeLayout catalog, @NonNull RelativeLayout delete,
      @NonNull RelativeLayout detail, @NonNull ImageView coverView, @NonNull RelativeLayout moveGroup,
      @NonNull LinearLayout toReadView, @NonNull RelativeLayout topAct,
      @NonNull AppCompatTextView topActText,
      @NonNull View infoHeaderLine,  @NonNull View line1,
      @NonNull View line2) {
    this.rootView = rootView;
    this.chapter = chapter;
    this.localGroup = localGroup;
    this.name = name;
    this.status = status;
    this.delText = delText;
    this.catalog = catalog;
    this.delete = delete;
    this.detail = detail;
    this.coverView = coverView;
    this.moveGroup = moveGroup;
    this.toReadView = toReadView;
    this.topAct = topAct;
    this.topActText = topActText;
    this.infoHeaderLine = infoHeaderLine;
    this.line1 = line1;
    this.line2 = line2;
  }

  /**
   * Returns the ConstraintLayout root that all the other fields sit under.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookInfoDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; a failed lookup breaks out to report it
    int id;
    // The block is left either by the return at its end or by a break. A break skips the
    // constructor and falls through to the single error path below, so every failed lookup reports
    // the same way.
    missingId: {
      id = R.id.book_info_chapter;
      TextView chapter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.book_local_group;
      TextView localGroup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (localGroup == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.book_status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // delText is cast to AppCompatTextView. If the layout declares a different type at this id,
      // bind throws ClassCastException instead of the missing-view message.
      id = R.id.del_text;
      AppCompatTextView delText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (delText == null) {
        break missingId;
      }

      id = R.id.dialog_book_catalog;
      RelativeLayout catalog = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (catalog == null) {
        break missingId;
      }

      id = R.id.dialog_book_del;
      RelativeLayout delete = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.dialog_book_detail;
      RelativeLayout detail = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // The cover is typed as ImageView, so any ImageView subclass declared in the layout at this
      // id passes the cast.
      id = R.id.dialog_book_info_cover_view;
      ImageView coverView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.dialog_book_move_group;
      RelativeLayout moveGroup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (moveGroup == null) {
        break missingId;
      }

      id = R.id.dialog_book_shelf_to_read;
      TextView toRead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toRead == null) {
        break missingId;
      }

      id = R.id.dialog_book_to_read_view;
      LinearLayout toReadView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toReadView == null) {
        break missingId;
      }

      id = R.id.dialog_book_top_act;
      RelativeLayout topAct = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topAct == null) {
        break missingId;
      }

      id = R.id.dialog_book_top_act_text;
      AppCompatTextView topActText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (topActText == null) {
        break missingId;
      }

      id = R.id.info_header;
      ConstraintLayout infoHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoHeader == null) {
        break missingId;
      }

      id = R.id.info_header_line;
      // There is no cast here because the field is a plain View, so any view type at
      // info_header_line is accepted as long as it exists.
      View infoHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (infoHeaderLine == null) {
        break missingId;
      }

      // line1 and line2 must both name views inside this layout.
      id = and.legendnovel.app.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several neighbours share a
      // type, such as the four TextViews and the RelativeLayout rows, so swapping two of them
      // still compiles and binds the wrong view to a field.
      return new BookInfoDialogBinding((ConstraintLayout) rootView, chapter,
          localGroup,  name,  status,
          delText, catalog,
          delete, detail,
          coverView, moveGroup,
          toReadView, topAct, topActText,
           infoHeaderLine, line1,
          line2);
    }
    // getResourceName turns the int id into its full resource name, so the exception text
    // identifies which view the layout lacks rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
