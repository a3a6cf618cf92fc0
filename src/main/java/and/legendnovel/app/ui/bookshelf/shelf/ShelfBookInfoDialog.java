/*
 * Shows a full-height bottom sheet describing one shelf book and connects its six action views to
 * click consumers. The caller must set bookData, and may set bookCount, before the fragment's view
 * is created. onCreate fetches a ShelfViewModel from the store of this fragment's grandparent, so
 * it is shared with that fragment. onViewCreated fills the cover, status, title, pin label,
 * reading progress and local group, then subscribes each action view. compositeDisposable, created
 * in onAttach and cleared in onDestroyView, holds those subscriptions.
 */
package and.legendnovel.app.ui.bookshelf.shelf;

import and.legendnovel.app.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.bookstore.model.Book;
import com.reader.data.model.ShelfBook;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

import novel.ui.bookshelf.dialog.info.shelf.ShelfCatalogClickConsumer;
import novel.ui.bookshelf.dialog.info.shelf.ShelfDeleteClickConsumer;
import novel.ui.bookshelf.dialog.info.shelf.ShelfDetailClickConsumer;
import novel.ui.bookshelf.dialog.info.shelf.ShelfMoveGroupClickConsumer;
import novel.ui.bookshelf.dialog.info.shelf.ShelfReadClickConsumer;
import novel.ui.bookshelf.dialog.info.shelf.ShelfTopClickConsumer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;


public class ShelfBookInfoDialog extends BottomSheetDialogFragment {
    /**
     * Assigned in onCreate from the grandparent fragment's store, so every child of that fragment
     * that asks for ShelfViewModel under the default key shares this object.
     */
    public ShelfViewModel viewModel;
    @BindView(R.id.dialog_book_info_cover_view)
    public ImageView bookCover;
    @BindView(R.id.book_name)
    public TextView bookName;
    @BindView(R.id.book_status)
    public TextView bookStatus;
    @BindView(R.id.book_info_chapter)
    public TextView bookChapter;
    @BindView(R.id.book_local_group)
    public TextView bookLocalGroup;
    @BindView(R.id.dialog_book_detail)
    public View bookDetail;
    @BindView(R.id.dialog_book_catalog)
    public View bookCatalog;
    @BindView(R.id.dialog_book_move_group)
    public View bookMoveGroupTo;
    @BindView(R.id.dialog_book_top_act)
    public View bookTop;
    @BindView(R.id.dialog_book_top_act_text)
    public AppCompatTextView bookTopActText;
    @BindView(R.id.dialog_book_del)
    public View bookDel;
    @BindView(R.id.dialog_book_to_read_view)
    public View bookToRead;
    /**
     * Must be assigned before the view is created, because onViewCreated dereferences
     * bookData.book and its cover with no null checks.
     */
    public ShelfBook bookData;
    public CompositeDisposable compositeDisposable;
    /**
     * Only read by isBookLimitReached; this class never assigns it, so it stays 0 unless set from
     * outside.
     */
    public int bookCount;

    /**
     * Returns true only when bookCount is strictly above 100, after passing the context and the
     * too-many-books message to T1; at exactly 100 it returns false and shows nothing.
     */
    public final Boolean isBookLimitReached() {
        if (bookCount > 100) {
            f.a.a.x.e.T1(requireContext(), getString(R.string.book_shelf_too_more_error));
            return true;
        }
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Created on every attach, before onCreate and onViewCreated run, so onViewCreated can add
        // to it without a null check.
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Look up the view model in the grandparent fragment's store, creating it when missing
        ViewModelStoreOwner owner = requireParentFragment().requireParentFragment();
        ViewModelProvider.Factory factory = new ShelfViewModel.Factory();
        // requireParentFragment throws IllegalStateException when there is no parent fragment, so
        // this dialog must be shown from a child fragment manager two levels below the fragment
        // that owns the store.
        ViewModelStore viewModelStore = owner.getViewModelStore();
        String canonicalName = ShelfViewModel.class.getCanonicalName();
        // Local and anonymous classes have no canonical name and so cannot form a stable key,
        // which is why the lookup stops with an exception.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ShelfViewModel> modelClass = ShelfViewModel.class;
        // For example the key becomes the default-key prefix followed by the canonical name of
        // ShelfViewModel, so every lookup of this class in that store hits the same entry.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = viewModelStore.a.get(key);
        // An existing instance of the right type is reused, and only a factory implementing
        // OnRequeryFactory is told about the reuse.
        if (modelClass.isInstance(model)) {
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(model);
            }
        } else {
            // A missing or wrong-typed entry is rebuilt: a KeyedFactory also receives the key,
            // while any other factory receives only the class.
            model = factory instanceof ViewModelProvider.KeyedFactory
                    ? ((ViewModelProvider.KeyedFactory) factory).create(key, ShelfViewModel.class)
                    : factory.create(ShelfViewModel.class);
            // put returns whatever was stored under the key before, and that replaced model has
            // b() called on it.
            ViewModel oldModel = viewModelStore.a.put(key, model);
            if (oldModel != null) {
                oldModel.b();
            }
        }
        viewModel = (ShelfViewModel) model;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (getContext() == null) super.onCreateDialog(savedInstanceState);
        // Builds the sheet with the transparent bottom-sheet style around its own inflation of the
        // long-click layout, separate from the one bound in onCreateView.
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.TransparentBottomSheetStyle2);
        View view = View.inflate(getContext(), R.layout.dialog_long_click_bookshelf, null);
        dialog.setContentView(view);

        // design_bottom_sheet is the Material container that wraps the content; clearing its
        // background leaves only the layout's own background visible.
        View bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);

        // Stretch the content to the full screen height
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // For example, on a 1080×2340 display the content is set to 2340 px tall, whatever height
        // the layout file declares.
        params.height = getResources().getDisplayMetrics().heightPixels;
        view.setLayoutParams(params);


        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view itself;
        // ButterKnife.bind then fills every @BindView field through
        // ShelfBookInfoDialog_ViewBinding.
        View view = inflater.inflate(R.layout.dialog_long_click_bookshelf, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes every subscription added in onViewCreated, and unlike dispose it leaves
        // the container usable if the view is created again while the fragment stays attached.
        compositeDisposable.clear();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both bookData.book and book.cover must be non-null, since the cover url is read
        // directly.
        final Book book = bookData.book;
        /* 顯示封面 */
        RequestBuilder<Drawable> coverRequest = Glide.with(requireContext()).load(book.cover.url)
                .apply(RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover));
        // The placeholder shows while the cover loads and default_cover replaces a failed load;
        // the cross-fade is set on the same builder before into starts the request.
        coverRequest.transition(DrawableTransitionOptions.withCrossFade());
        coverRequest.into(bookCover);
        /* 顯示狀態 */
        if (book.status == 2) {
            // Only status 2 selects the finished label; any other value, such as 0 or 1, falls
            // through to the publishing label.
            bookStatus.setText(getText(R.string.book_finished_briefness));
        } else {
            bookStatus.setText(getText(R.string.book_publishing_briefness));
        }
        /* 顯示書名 */
        bookName.setText(book.name);
        /* 顯示置頂 */
        bookTopActText.setText(getString(bookData.book.top == 0 ? R.string.dialog_book_top : R.string.dialog_book_cancel_topping));
        /* 顯示最新進度 */
        String chapter = bookData.readChapterTitle;
        // A null or empty chapter title shows the no-reading text; otherwise the title is
        // substituted into the latest-progress format string.
        if (chapter != null && !chapter.isEmpty())
            bookChapter.setText(String.format(getString(R.string.dialog_book_latest_reading_progress), bookData.readChapterTitle));
        else bookChapter.setText(getString(R.string.dialog_read_log_no_reading));
        /* 顯示本地分類 */
        bookLocalGroup.setText(String.format(getString(R.string.dialog_book_local_group), book.groupName));

         /* 書籍詳情 */
        Disposable subscribe = f.i.a.e.e.m.r.a.o(bookDetail).q(1, TimeUnit.SECONDS).j(AndroidSchedulers.mainThread())
                .b(new ShelfDetailClickConsumer(this), Functions.d, Functions.c, Functions.c).m();
        // Every action view goes through the same chain with the argument 1 second, the
        // main-thread scheduler and a consumer that receives this dialog; each Disposable is kept
        // so onDestroyView can drop it.
        compositeDisposable.add(subscribe);
        /* 書籍目錄 */
        subscribe = f.i.a.e.e.m.r.a.o(bookCatalog).q(1, TimeUnit.SECONDS).j(AndroidSchedulers.mainThread())
                .b(new ShelfCatalogClickConsumer(this), Functions.d, Functions.c, Functions.c).m();
        compositeDisposable.add(subscribe);
        /* 移動分類到 */
        subscribe = f.i.a.e.e.m.r.a.o(bookMoveGroupTo).q(1, TimeUnit.SECONDS).j(AndroidSchedulers.mainThread())
                .b(new ShelfMoveGroupClickConsumer(this), Functions.d, Functions.c, Functions.c).m();
        // subscribe is reused for each chain; the earlier value is already held by
        // compositeDisposable, so reassigning it loses nothing.
        compositeDisposable.add(subscribe);
        /* 置頂 */
        subscribe = f.i.a.e.e.m.r.a.o(bookTop).q(1, TimeUnit.SECONDS).j(AndroidSchedulers.mainThread())
                .b(new ShelfTopClickConsumer(this), Functions.d, Functions.c, Functions.c).m();
        compositeDisposable.add(subscribe);
        /* 刪除書籍 */
        subscribe = f.i.a.e.e.m.r.a.o(bookDel).q(1, TimeUnit.SECONDS).j(AndroidSchedulers.mainThread())
                .b(new ShelfDeleteClickConsumer(this), Functions.d, Functions.c, Functions.c).m();
        compositeDisposable.add(subscribe);
        /* 跳轉閱讀 */
        subscribe = f.i.a.e.e.m.r.a.o(bookToRead).q(1, TimeUnit.SECONDS).j(AndroidSchedulers.mainThread())
                .b(new ShelfReadClickConsumer(this), Functions.d, Functions.c, Functions.c).m();
        // Last of the six subscriptions; all six are disposed together by
        // compositeDisposable.clear in onDestroyView.
        compositeDisposable.add(subscribe);
    }
}
