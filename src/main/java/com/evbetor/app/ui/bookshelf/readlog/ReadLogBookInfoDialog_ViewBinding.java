/*
 * Assigns each of the dialog's nine view fields from a source view by resource id, with one
 * description string per lookup, and sets all of them back to null in unbind.
 */
package com.evbetor.app.ui.bookshelf.readlog;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evbetor.app.widget.ShadowLayout;

public class ReadLogBookInfoDialog_ViewBinding implements Unbinder {
    private ReadLogBookInfoDialog target;

    /**
     * Takes the lookup root from the dialog window's decor view, which holds the content set on
     * the dialog, so call it after setContentView for the ids to be found.
     */
    public ReadLogBookInfoDialog_ViewBinding(ReadLogBookInfoDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReadLogBookInfoDialog_ViewBinding(ReadLogBookInfoDialog target, View source) {
        this.target = target;

        // These ids mirror the @BindView annotations on ReadLogBookInfoDialog; adding or renaming
        // a field there needs a matching line here and in unbind.
        target.mCategory = butterknife.internal.b.b(source, R.id.dialog_book_info_category, "field 'mCategory'", TextView.class);
        target.mChapter = butterknife.internal.b.b(source, R.id.dialog_book_info_chapter, "field 'mChapter'", TextView.class);
        target.mCover = butterknife.internal.b.b(source, R.id.dialog_book_info_cover, "field 'mCover'", ImageView.class);
        target.mShadowLayout = butterknife.internal.b.b(source, R.id.dialog_book_info_cover_wrapper, "field 'mShadowLayout'", ShadowLayout.class);
        target.mDelete = butterknife.internal.b.b(source, R.id.dialog_book_info_delete, "field 'mDelete'", Button.class);
        target.mIntro = butterknife.internal.b.b(source, R.id.dialog_book_info_intro, "field 'mIntro'", TextView.class);
        target.mName = butterknife.internal.b.b(source, R.id.dialog_book_info_name, "field 'mName'", TextView.class);
        target.mViewDetail = butterknife.internal.b.b(source, R.id.dialog_book_info_view_detail, "field 'mViewDetail'", Button.class);
        target.mViewIndex = butterknife.internal.b.b(source, R.id.dialog_book_info_view_index, "field 'mViewIndex'", Button.class);
    }

    @Override
    public void unbind() {
        ReadLogBookInfoDialog target = this.target;
        // A second unbind throws, because the first call nulls target just below.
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
