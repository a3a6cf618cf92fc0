/*
 * Wraps an inflated dialog layout rooted in a ConstraintLayout and gives typed access to its book
 * name, status and chapter texts, its cover image, several RelativeLayout rows, the move-group
 * label, a to-read container and a header divider. bind checks thirteen child ids in a fixed order
 * and constructs the binding only if all are found. If any is absent, it throws an exception
 * naming the first missing id. The constructor just stores the references, and getRoot returns the
 * root so callers can attach or show it.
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

public final class BookInfoDialogBinding2 implements ViewBinding {
    /**
     * This is the same object that was passed to bind, cast to ConstraintLayout, and it is what
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView bookInfoChapter;

    @NonNull
    public final TextView bookName;

    @NonNull
    public final TextView bookStatus;

    @NonNull
    public final RelativeLayout dialogBookCatalog;

    @NonNull
    public final RelativeLayout dialogBookDel;

    @NonNull
    public final RelativeLayout dialogBookDetail;

    @NonNull
    public final ImageView dialogBookInfoCoverView;

    @NonNull
    public final RelativeLayout dialogBookMoveGroup;

    @NonNull
    public final AppCompatTextView dialogBookMoveGroupText;

    @NonNull
    public final LinearLayout dialogBookToReadView;

    @NonNull
    public final View infoHeaderLine;

    /**
     * Arguments are assigned by position. Several of them share a type: three TextViews and four
     * RelativeLayouts. A call with their order swapped would still compile but would wire views
     * into the wrong fields.
     */
    public BookInfoDialogBinding2(@NonNull ConstraintLayout rootView,
                                  @NonNull TextView bookInfoChapter, @NonNull TextView bookName,
                                  @NonNull TextView bookStatus,
                                  @NonNull RelativeLayout dialogBookCatalog,
                                  @NonNull RelativeLayout dialogBookDel,
                                  @NonNull RelativeLayout dialogBookDetail,
                                  @NonNull ImageView dialogBookInfoCoverView,
                                  @NonNull RelativeLayout dialogBookMoveGroup,
                                  @NonNull AppCompatTextView dialogBookMoveGroupText,
                                  @NonNull LinearLayout dialogBookToReadView,
                                  @NonNull View infoHeaderLine) {
        this.rootView = rootView;
        this.bookInfoChapter = bookInfoChapter;
        this.bookName = bookName;
        this.bookStatus = bookStatus;
        this.dialogBookCatalog = dialogBookCatalog;
        this.dialogBookDel = dialogBookDel;
        this.dialogBookDetail = dialogBookDetail;
        this.dialogBookInfoCoverView = dialogBookInfoCoverView;
        this.dialogBookMoveGroup = dialogBookMoveGroup;
        this.dialogBookMoveGroupText = dialogBookMoveGroupText;
        this.dialogBookToReadView = dialogBookToReadView;
        this.infoHeaderLine = infoHeaderLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Each lookup is preceded by an assignment to id. When a lookup returns null, the break that
     * follows leaves the labelled block with that id still set, and the code after the block uses
     * it to name the missing view. Checks run top to bottom, so the reported view is the earliest
     * missing one in this sequence.
     */
    @NonNull
    public static BookInfoDialogBinding2 bind(@NonNull View rootView) {
        // Looks up every required child; breaks out with the id of the first one missing.
        int id;
        missingId: {
            id = R.id.book_info_chapter;
            // findChildViewById is generic, so its result is cast to the local variable's declared
            // type on assignment. A child with the right id but an incompatible class throws
            // ClassCastException instead of breaking out.
            TextView bookInfoChapter = ViewBindings.findChildViewById(rootView, R.id.book_info_chapter);
            if (bookInfoChapter == null) {
                break missingId;
            }

            id = R.id.book_name;
            TextView bookName = ViewBindings.findChildViewById(rootView, R.id.book_name);
            if (bookName == null) {
                break missingId;
            }

            id = R.id.book_status;
            TextView bookStatus = ViewBindings.findChildViewById(rootView, R.id.book_status);
            if (bookStatus == null) {
                break missingId;
            }

            id = R.id.dialog_book_catalog;
            RelativeLayout dialogBookCatalog = ViewBindings.findChildViewById(rootView, R.id.dialog_book_catalog);
            if (dialogBookCatalog == null) {
                break missingId;
            }

            id = R.id.dialog_book_del;
            RelativeLayout dialogBookDel = ViewBindings.findChildViewById(rootView, R.id.dialog_book_del);
            if (dialogBookDel == null) {
                break missingId;
            }

            id = R.id.dialog_book_detail;
            RelativeLayout dialogBookDetail = ViewBindings.findChildViewById(rootView, R.id.dialog_book_detail);
            if (dialogBookDetail == null) {
                break missingId;
            }

            id = R.id.dialog_book_info_cover_view;
            ImageView dialogBookInfoCoverView = ViewBindings.findChildViewById(rootView, R.id.dialog_book_info_cover_view);
            if (dialogBookInfoCoverView == null) {
                break missingId;
            }

            id = R.id.dialog_book_move_group;
            RelativeLayout dialogBookMoveGroup = ViewBindings.findChildViewById(rootView, R.id.dialog_book_move_group);
            if (dialogBookMoveGroup == null) {
                break missingId;
            }

            id = R.id.dialog_book_move_group_text;
            AppCompatTextView dialogBookMoveGroupText = ViewBindings.findChildViewById(rootView, R.id.dialog_book_move_group_text);
            if (dialogBookMoveGroupText == null) {
                break missingId;
            }

            id = R.id.dialog_book_shelf_to_read;
            // The shelf to-read text must be present for binding to succeed, yet it is not passed
            // to the constructor, so the binding has no field for it.
            TextView dialogBookShelfToRead = ViewBindings.findChildViewById(rootView, R.id.dialog_book_shelf_to_read);
            if (dialogBookShelfToRead == null) {
                break missingId;
            }

            id = R.id.dialog_book_to_read_view;
            LinearLayout dialogBookToReadView = ViewBindings.findChildViewById(rootView, R.id.dialog_book_to_read_view);
            if (dialogBookToReadView == null) {
                break missingId;
            }

            id = R.id.info_header;
            // The header container is likewise required but not kept. Only its divider, found
            // next, is exposed as infoHeaderLine.
            ConstraintLayout infoHeader = ViewBindings.findChildViewById(rootView, R.id.info_header);
            if (infoHeader == null) {
                break missingId;
            }

            id = R.id.info_header_line;
            View infoHeaderLine = ViewBindings.findChildViewById(rootView, R.id.info_header_line);
            if (infoHeaderLine == null) {
                break missingId;
            }

            // The root is cast only after all thirteen lookups succeed. A root of another class
            // throws ClassCastException here, after the child checks have passed.
            return new BookInfoDialogBinding2((ConstraintLayout) rootView, bookInfoChapter, bookName,
                    bookStatus, dialogBookCatalog, dialogBookDel, dialogBookDetail,
                    dialogBookInfoCoverView, dialogBookMoveGroup, dialogBookMoveGroupText,
                    dialogBookToReadView, infoHeaderLine);
        }
        // Only the break path arrives here. getResourceName resolves the stored int id into a
        // readable package:id/entry name, for example one ending in id/book_status when that view
        // is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
