/*
 * Bottom-sheet menu shown for a shelf book: it shows the book's cover, title and state and wires
 * six action buttons. The caller must set shelfItem before the view is created. onAttach makes the
 * disposable container, onCreate fetches the shared view model, onViewCreated fills the views and
 * subscribes to clicks, and onDestroyView ends those subscriptions and drops the binding. A book
 * id of -1 switches the sheet to a reduced layout for local books.
 */
package and.legendnovel.app.ui.bookshelf.shelf;

import and.legendnovel.app.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import bottomsheet.BaseBottomSheetFragment;
import bottomsheet.ShelfBottomSheetDialog;

import com.bumptech.glide.Glide;
import com.evbetor.app.injection.AppInjector;
import com.evbetor.app.util.AppUtils;

import app.binding.BookInfoDialogBinding;

import holder.ShelfHolder;

import image.ImageOptions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import app.bookstore.model.BookDetail2;
import app.bookstore.model.ShelfBookItem;

import io.reactivex.Observable;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class BookshelfLongClickDialog extends BaseBottomSheetFragment {
    /**
     * Created on each attach and cleared when the view is destroyed, so click subscriptions end
     * with the view that holds the buttons.
     */
    public CompositeDisposable disposables;
    /**
     * Must be set by the caller before onViewCreated, which reads detail from it without a null
     * check.
     */
    public ShelfBookItem shelfItem;
    public BookInfoDialogBinding binding;
    public ShelfViewModel viewModel;
    public int selectedPosition;
    /**
     * For local books this is the parsed localChapterId, otherwise the book id.
     */
    public int chapterId;
    public ShelfHolder holder;
    public boolean isLocalBook = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        disposables = new CompositeDisposable();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scoped to the grandparent fragment, so the sheet gets the same ShelfViewModel instance
        // as that screen; requireParentFragment throws unless the sheet sits two fragments deep.
        viewModel = new ViewModelProvider(requireParentFragment().requireParentFragment(),
                new ShelfViewModelFactory(AppUtils.getFirstInstallTime(requireContext()))).get(ShelfViewModel.class);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        if (getContext() == null) {
            super.onCreateDialog(bundle);
        }
        // Uses its own dialog class with a transparent style and clears the bottom-sheet
        // container's background, so only the layout's own drawing shows.
        ShelfBottomSheetDialog dialog = new ShelfBottomSheetDialog(getContext(), R.style.TransparentBottomSheetStyle2);
        View view = View.inflate(getContext(), R.layout.dialog_long_click_bookshelf, null);
        dialog.setContentView(view);
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Stretches the layout to the full display height in pixels.
        layoutParams.height = getResources().getDisplayMetrics().heightPixels;
        view.setLayoutParams(layoutParams);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Keeps the binding so onViewCreated can reach the views; it stays valid until
        // onDestroyView nulls it.
        return (binding = BookInfoDialogBinding.bind(inflater.inflate(R.layout.dialog_long_click_bookshelf, group, false))).getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // clear() disposes every click subscription but, unlike dispose(), leaves the container
        // usable if a new view is created.
        disposables.clear();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        BookDetail2 detail = this.shelfItem.detail;
        int id = detail.id;
        boolean local;
        // Id -1 marks a local book. Such a book's chapter id comes from localChapterId, which must
        // parse as an integer or parseInt throws NumberFormatException.
        if (id == -1) {
            local = true;
        } else {
            local = false;
        }
        isLocalBook = local;
        chapterId = local ? Integer.parseInt(detail.localChapterId) : id;
        // Loads the vertical cover, showing one drawable while loading and another on failure.
        Glide.with(requireContext()).load(detail.cover.getVert())
                .apply(com.evbetor.app.util.SharedHelpers.placeholderOptions(R.drawable.place_holder_cover)
                .error(R.drawable.default_cover)).transition(ImageOptions.defaultTransition()).into(this.binding.coverView);
        // Local books hide the status, pin action, chapter progress, move-to-folder action, folder
        // label and both dividers, and get different delete text.
        if (isLocalBook) {
            // 8 is View.GONE, so hidden views also give up their space.
            this.binding.status.setVisibility(8);
            this.binding.name.setMaxLines(2);
            this.binding.topAct.setVisibility(8);
            this.binding.line1.setVisibility(8);
            this.binding.chapter.setVisibility(8);
            this.binding.moveGroup.setVisibility(8);
            this.binding.line2.setVisibility(8);
            this.binding.localGroup.setVisibility(8);
            this.binding.delText.setText(getString(R.string.desc_lib_recommend_tip));
        } else {
            this.binding.delText.setText(getString(R.string.dialog_book_del));
            // Status 2 selects the finished label; every other value falls to the publishing
            // label.
            if (detail.status == 2) {
                this.binding.status.setText(getText(R.string.book_finished_briefness));
            } else {
                this.binding.status.setText(getText(R.string.book_publishing_briefness));
            }
            this.binding.name.setMaxLines(1);
            // isTop 0 offers pinning; any other value offers removing the pin.
            this.binding.topActText.setText(getString(this.shelfItem.detail.isTop == 0 ? R.string.dialog_book_top : R.string.dialog_book_cancel_topping));
            String progress = this.shelfItem.latestProgress;
            // A null or empty progress string shows the no-reading text instead of a formatted
            // progress line.
            if (progress != null && !progress.isEmpty()) {
                this.binding.chapter.setText(String.format(getString(R.string.dialog_book_latest_reading_progress), this.shelfItem.latestProgress));
            } else {
                this.binding.chapter.setText(getString(R.string.dialog_read_log_no_reading));
            }
            // A book under no named folder ("") is in the default folder, the folder row with top 2.
            String group = detail.localGroup.isEmpty() ? viewModel.getBookshelfRepository().getCoreStore().getDatabase().getTopFolderName(AppInjector.getUserId()) : detail.localGroup;
            this.binding.localGroup.setText(String.format(getString(R.string.dialog_book_local_group), group));
        }
        this.binding.name.setText(detail.title);
        // Each button accepts at most one click per second.
        Observable detailClicks = RxView.clicks(this.binding.detail);
        TimeUnit unit = TimeUnit.SECONDS;
        // throttleFirst passes the first tap and drops the rest of that second; e.g. taps at 0.0s,
        // 0.4s and 1.2s deliver 0.0s and 1.2s. observeOn runs the listener on the main thread,
        // where it may touch views.
        Observable detailEvents = detailClicks.throttleFirst(1L, unit).observeOn(AndroidSchedulers.mainThread());
        // Every button uses ActOperationClickListener, given the dialog and a distinct code: 1
        // here, then 2, 3, 0, 4 and 5 for the buttons below.
        ActOperationClickListener detailListener = new ActOperationClickListener(this, 1);
        Disposable detailDisposable = detailEvents.doOnNext(detailListener).subscribe();
        // Adding each disposable to the composite is what lets onDestroyView end the subscription.
        this.disposables.add(detailDisposable);
        Observable catalogEvents = RxView.clicks(this.binding.catalog).throttleFirst(1L, unit).observeOn(AndroidSchedulers.mainThread());
        ActOperationClickListener catalogListener = new ActOperationClickListener(this, 2);
        Disposable catalogDisposable = catalogEvents.doOnNext(catalogListener).subscribe();
        this.disposables.add(catalogDisposable);
        Observable moveGroupEvents = RxView.clicks(this.binding.moveGroup).throttleFirst(1L, unit).observeOn(AndroidSchedulers.mainThread());
        ActOperationClickListener moveGroupListener = new ActOperationClickListener(this, 3);
        Disposable moveGroupDisposable = moveGroupEvents.doOnNext(moveGroupListener).subscribe();
        this.disposables.add(moveGroupDisposable);
        Observable topActEvents = RxView.clicks(this.binding.topAct).throttleFirst(1L, unit).observeOn(AndroidSchedulers.mainThread());
        ActOperationClickListener topActListener = new ActOperationClickListener(this, 0);
        Disposable topActDisposable = topActEvents.doOnNext(topActListener).subscribe();
        this.disposables.add(topActDisposable);
        Observable deleteEvents = RxView.clicks(this.binding.delete).throttleFirst(1L, unit).observeOn(AndroidSchedulers.mainThread());
        ActOperationClickListener deleteListener = new ActOperationClickListener(this, 4);
        Disposable deleteDisposable = deleteEvents.doOnNext(deleteListener).subscribe();
        this.disposables.add(deleteDisposable);
        Observable toReadEvents = RxView.clicks(this.binding.toReadView).throttleFirst(1L, unit).observeOn(AndroidSchedulers.mainThread());
        ActOperationClickListener toReadListener = new ActOperationClickListener(this, 5);
        Disposable toReadDisposable = toReadEvents.doOnNext(toReadListener).subscribe();
        this.disposables.add(toReadDisposable);
    }
}
