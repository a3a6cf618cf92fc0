/*
 * Shows a dialog pinned to the bottom of the screen for one ShelfItem from the read log, with
 * buttons to delete its read-log entry, open its chapter index or open its detail page. The book
 * has to be stored through show(ShelfItem) before the window appears. Each button's click stream
 * then reads that stored book through small helper methods, and each action ends with dismiss().
 * Deleting goes through a ReadLogPresenter that onCreate builds on the repository from
 * AppInjector.
 */
package com.evbetor.app.ui.bookshelf.readlog;

import and.legendnovel.app.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetor.app.injection.AppInjector;
import com.evbetor.app.ui.bookdetail.BookDetailActivity;
import com.evbetor.app.ui.bookdetail.index.BookIndexActivity;
import com.evbetor.app.util.ToastUtil;
import com.evbetor.app.widget.ShadowLayout;
import com.elritix.domain.model.ShelfItem;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public class ReadLogBookInfoDialog extends Dialog {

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

    /**
     * Set only by show(ShelfItem); every click helper below reads it, and show() refuses to open
     * while it is null.
     */
    private ShelfItem book;
    private ReadLogPresenter presenter;
    private Callback callback;

    public interface Callback {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_book_info);
        // Must follow setContentView so that the @BindView fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        // A zero-color drawable plus a transparent decor view removes the default dialog frame so
        // that only the layout's own background shows; the next lines make the window full width,
        // as tall as its content, and docked at the bottom.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // A new presenter is made on each onCreate; only removeLogs uses it.
        presenter = new ReadLogPresenter(AppInjector.getReadLogRepository());

        // Delete button: the click runs through hasBookDetail, getBookKey for the book id,
        // checkCallback, toArraySet and finally removeLogs, so the single stored book's id is what
        // gets removed.
        com.jakewharton.rxbinding3.view.RxView.clicks(mDelete)
                .a((j<Object>) (final Object v) -> hasBookDetail(v))
                .c((final Object v) -> getBookKey(v))
                .a((g<Integer>) (final Integer k) -> checkCallback(k))
                .c((final Integer k) -> toArraySet(k))
                .b((final android.support.v4.e.b<Integer> ks) -> removeLogs(ks));
        // Index button: the click runs through hasBookIndex and getBook, then openIndex receives
        // the stored ShelfItem.
        com.jakewharton.rxbinding3.view.RxView.clicks(mViewIndex)
                .a((j<Object>) (final Object v) -> hasBookIndex(v))
                .c((final Object v) -> getBook(v))
                .b((final ShelfItem v) -> openIndex(v));
        com.jakewharton.rxbinding3.view.RxView.clicks(mViewDetail)
                .a((j<Object>) (final Object v) -> hasBook(v))
                .c((final Object v) -> getBookId(v))
                .b((final Integer v) -> openDetail(v));
    }

    /**
     * The book must be set before showing (show(ShelfItem) sets it), or this throws before the
     * window appears.
     */
    @Override
    public void show() {
        if (book == null) {
            throw new NullPointerException("please use the method show(Book).");
        }
        super.show();
    }

    /**
     * The only way to get past the null check in show(); calling it again replaces the book that
     * is shown.
     */
    public void show(ShelfItem book) {
        this.book = book;
        show();
    }

    protected ReadLogBookInfoDialog(Context context) {
        super(context);
    }

    private boolean hasBookDetail(Object v) throws Exception {
        return book != null;
    }

    private Integer getBookKey(Object v) throws Exception {
        return book.book.id;
    }

    private boolean hasBookIndex(Object v) throws Exception {
        return book != null;
    }

    private ShelfItem getBook(Object v) throws Exception {
        return book;
    }

    private boolean hasBook(Object v) throws Exception {
        return book != null;
    }

    private Integer getBookId(Object v) throws Exception {
        return book.book.id;
    }

    private void checkCallback(final Integer key) throws Exception {
        if (callback != null) {
            key.intValue();
        }
    }

    /**
     * Removes the given ids through the presenter, then shows a toast of remove_read_log_hint
     * followed by the name of this.book (the field, not the parameter), and closes the dialog.
     */
    private void removeLogs(android.support.v4.e.b<Integer> book) throws Exception {
        presenter.removeLogs(book);
        ToastUtil.show(getContext(), getContext().getString(R.string.remove_read_log_hint) + this.book.book.name);
        dismiss();
    }

    /**
     * Both navigation helpers pass the numeric book id to the target activity and then close the
     * dialog.
     */
    private void openIndex(final ShelfItem book) throws Exception {
        BookIndexActivity.start(getContext(), book.book.id);
        dismiss();
    }

    private void openDetail(final Integer bookId) throws Exception {
        BookDetailActivity.Companion.start(getContext(), bookId);
        dismiss();
    }

    /**
     * Puts the single key into a new android.support.v4.e.b through add, the type that
     * presenter.removeLogs is given.
     */
    private static android.support.v4.e.b<Integer> toArraySet(Integer k) throws Exception {
        final android.support.v4.e.b<Integer> ts = new android.support.v4.e.b<>();
        ts.add(k);
        return ts;
    }
}
