/*
 * Binds the nine views of the book info dialog into its fields and clears them on unbind. The
 * one-argument constructor looks them up in the dialog window's decor view, while the two-argument
 * one searches any given root. Both assign every field before returning. unbind nulls all nine
 * fields and refuses a second call.
 */
package com.evbetor.app.ui.bookshelf;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetor.app.widget.ShadowLayout;

public class BookInfoDialog_ViewBinding implements Unbinder {
    private BookInfoDialog target;

    public BookInfoDialog_ViewBinding(BookInfoDialog target) {
        // The decor view holds the dialog's content only after setContentView, so this constructor
        // must run after the layout is set, as BookInfoDialog.onCreate does before calling
        // ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public BookInfoDialog_ViewBinding(BookInfoDialog target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field when the id is absent or the
        // view is not the requested type, so the layout needs all nine.
        target.mCategory = Utils.findRequiredViewAsType(source, R.id.dialog_book_info_category, "field 'mCategory'", TextView.class);
        target.mChapter = Utils.findRequiredViewAsType(source, R.id.dialog_book_info_chapter, "field 'mChapter'", TextView.class);
        target.mCover = Utils.findRequiredViewAsType(source, R.id.dialog_book_info_cover, "field 'mCover'", ImageView.class);
        target.mShadowLayout = Utils.findRequiredViewAsType(source, R.id.dialog_book_info_cover_wrapper, "field 'mShadowLayout'", ShadowLayout.class);
        target.mDelete = Utils.findRequiredViewAsType(source, R.id.dialog_book_info_delete, "field 'mDelete'", Button.class);
        target.mIntro = Utils.findRequiredViewAsType(source, R.id.dialog_book_info_intro, "field 'mIntro'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.dialog_book_info_name, "field 'mName'", TextView.class);
        target.mViewDetail = Utils.findRequiredViewAsType(source, R.id.dialog_book_info_view_detail, "field 'mViewDetail'", Button.class);
        target.mViewIndex = Utils.findRequiredViewAsType(source, R.id.dialog_book_info_view_index, "field 'mViewIndex'", Button.class);
    }

  @Override
  public void unbind() {
    BookInfoDialog target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mCategory = null;
    target.mChapter = null;
    target.mCover = null;
    target.mShadowLayout = null;
    target.mDelete = null;
    target.mIntro = null;
    target.mName = null;
    target.mViewDetail = null;
    target.mViewIndex = null;
  }
}
