/*
 * Bottom dialog showing a shelf book's name, category, reading progress, intro and round cover,
 * with buttons to open its detail page, open its chapter index or delete it from the shelf.
 * bindBook is the entry point: it stores the book and delete listener, then shows the dialog so
 * onCreate binds the views and click streams. Only after that does it fill the views. Every button
 * first checks that a book is bound, then acts on its id and dismisses the dialog.
 */
package com.evbetor.app.ui.bookshelf;

import and.legendnovel.app.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evbetor.app.glide.GlideCircleTransform;
import com.evbetor.app.ui.bookdetail.BookDetailActivity;
import com.evbetor.app.ui.bookdetail.index.BookIndexActivity;
import com.evbetor.app.widget.ShadowLayout;
import app.bookstore.model.BookCover;
import com.elritix.domain.model.ShelfItem;

import elritix.io.component.graphic.GlideRequests;

public class BookInfoDialog extends Dialog {
    @BindView(R.id.dialog_book_info_category)
    TextView mCategory;

    @BindView(R.id.dialog_book_info_chapter)
    TextView mChapter;

    @BindView(R.id.dialog_book_info_cover)
    ImageView mCover;

    @BindView(R.id.dialog_book_info_cover_wrapper)
    ShadowLayout mShadowLayout;

    @BindView(R.id.dialog_book_info_delete)
    Button mDelete;

    @BindView(R.id.dialog_book_info_intro)
    TextView mIntro;

    @BindView(R.id.dialog_book_info_name)
    TextView mName;

    @BindView(R.id.dialog_book_info_view_detail)
    Button mViewDetail;

    @BindView(R.id.dialog_book_info_view_index)
    Button mViewIndex;

    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private ShelfItem book;
    /**
     * Optional; when null, the delete button only dismisses the dialog.
     */
    private OnBookDeleteListener listener;

    public BookInfoDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    private void onDetailClick(Object o) throws Exception {
        BookDetailActivity.start(getContext(), book.book.id);
        dismiss();
    }

    /**
     * Filters like this one drop taps that arrive while no book is bound, so the handlers can read
     * book.book.id without a null check.
     */
    private boolean canViewDetail(Object o) throws Exception {
        return book != null;
    }

    private void onIndexClick(Object o) throws Exception {
        BookIndexActivity.start(getContext(), book.book.id);
        dismiss();
    }

    private boolean canViewIndex(Object o) throws Exception {
        return book != null;
    }

    private void onDeleteClick(Object o) throws Exception {
        if (listener != null) {
            // The listener gets the numeric book id and decides what deletion means; the dialog
            // itself removes nothing.
            listener.onBookDeleted(book.book.id);
        }
        dismiss();
    }

    private boolean canDelete(Object o) throws Exception {
        return book != null;
    }

    public final void bindBook(ShelfItem book, BookInfoDialog.OnBookDeleteListener listener) {
        this.book = book;
        this.listener = listener;
        // Showing comes first because Dialog runs onCreate on its first show, and only then are
        // the fields below bound; filling them earlier would hit null views.
        super.show();
        mName.setText(book.book.name);
        // %S uppercases the subcategory, so "Fantasy" and "romance" show as "Fantasy ROMANCE", and
        // a null subcategory prints as "NULL".
        mCategory.setText(String.format("%s %S", book.book.category, book.book.subcategory));
        // A null or empty chapter title counts as no progress, so a hint string replaces the
        // last-read line.
        String lastChapter = TextUtils.isEmpty(book.progress.chapterTitle) ? getContext().getString(R.string.read_no_progress_hint) :
                getContext().getString(R.string.read_last_read, book.progress.chapterTitle);
        mChapter.setText(lastChapter);
        mIntro.setText(book.book.intro);
        mCover.setLayerType(1, null);
        BookCover bookCover = book.book.cover;
        // A book without a cover passes an empty URL to Glide instead of null.
        String coverUrl = bookCover == null ? "" : bookCover.url;
        ((GlideRequests) Glide.with(getContext())).load(coverUrl).a(new GlideCircleTransform(getContext())).into(mCover);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_book_info);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().getDecorView().setBackgroundColor(0);
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(80);
        // The filters run at tap time, so a book bound after onCreate still enables these buttons.
        com.jakewharton.rxbinding3.view.RxView.clicks(mDelete).filter(this::canDelete).subscribe(this::onDeleteClick);
        com.jakewharton.rxbinding3.view.RxView.clicks(mViewIndex).filter(this::canViewIndex).subscribe(this::onIndexClick);
        com.jakewharton.rxbinding3.view.RxView.clicks(mViewDetail).filter(this::canViewDetail).subscribe(this::onDetailClick);
    }

    @Override
    public void show() {
        if (book == null) {
            // A plain show is refused until a book is set, since onCreate alone leaves every field
            // empty.
            throw new NullPointerException("please use the method show(Book).");
        }
        super.show();
    }

    /**
     * Receives the id of the book whose delete button was tapped.
     */
    public interface OnBookDeleteListener {
        void onBookDeleted(int i);
    }

}
