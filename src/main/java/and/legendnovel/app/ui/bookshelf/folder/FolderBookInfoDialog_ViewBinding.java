/*
 * Looks up the dialog's twelve bound views by id in a root view and stores them in its public
 * fields; ButterKnife.bind creates this class for FolderBookInfoDialog. Each required lookup
 * throws when its id is absent, with the field name in the message, so a layout missing any of
 * these ids fails at bind time rather than later through a null field. unbind does nothing, so the
 * fields keep their views afterwards.
 */
package and.legendnovel.app.ui.bookshelf.folder;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FolderBookInfoDialog_ViewBinding implements Unbinder {

    /**
     * All lookups run at construction; the view passed in is the root inflated in onCreateView.
     */
    public FolderBookInfoDialog_ViewBinding(FolderBookInfoDialog folderBookInfoDialog, View view) {
        // The AsType variants also check the found view against the given class, so an id that
        // points at a view of another type fails here instead of at a later cast.
        folderBookInfoDialog.bookCover = Utils.findRequiredViewAsType(view, R.id.dialog_book_info_cover_view, "field 'bookCover'", ImageView.class);
        folderBookInfoDialog.bookName = Utils.findRequiredViewAsType(view, R.id.book_name, "field 'bookName'", TextView.class);
        folderBookInfoDialog.bookStatus = Utils.findRequiredViewAsType(view, R.id.book_status, "field 'bookStatus'", TextView.class);
        folderBookInfoDialog.bookChapter = Utils.findRequiredViewAsType(view, R.id.book_info_chapter, "field 'bookChapter'", TextView.class);
        folderBookInfoDialog.bookLocalGroup = Utils.findRequiredViewAsType(view, R.id.book_local_group, "field 'bookLocalGroup'", TextView.class);
        // Action rows are stored as plain View, so a view of any type with these ids is accepted.
        folderBookInfoDialog.bookDetail = Utils.findRequiredView(view, R.id.dialog_book_detail, "field 'bookDetail'");
        folderBookInfoDialog.bookCatalog = Utils.findRequiredView(view, R.id.dialog_book_catalog, "field 'bookCatalog'");
        folderBookInfoDialog.bookMoveGroupTo = Utils.findRequiredView(view, R.id.dialog_book_move_group, "field 'bookMoveGroupTo'");
        folderBookInfoDialog.bookTop = Utils.findRequiredView(view, R.id.dialog_book_top_act, "field 'bookTop'");
        folderBookInfoDialog.bookTopActText = Utils.findRequiredViewAsType(view, R.id.dialog_book_top_act_text, "field 'bookTopActText'", AppCompatTextView.class);
        folderBookInfoDialog.bookDel = Utils.findRequiredView(view, R.id.dialog_book_del, "field 'bookDel'");
        folderBookInfoDialog.bookToRead = Utils.findRequiredView(view, R.id.dialog_book_to_read_view, "field 'bookToRead'");
    }

    /**
     * The twelve fields stay set and no listeners were registered, so there is nothing here to
     * release.
     */
    @Override
    public void unbind() {
    }
}
