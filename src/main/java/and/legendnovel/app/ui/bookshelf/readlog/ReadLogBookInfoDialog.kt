/*
 * Shows a bottom-sheet dialog for one read-log book, with its cover, status, name and reading
 * progress, plus five action buttons. readLog must be set before onCreate runs; if it is null, the
 * favorite lookup is skipped and the views stay unbound. onCreate builds a new ReadLogViewModel
 * and asks the shelf repository for the book's favorite shelf, which ObserverBookFavHandler turns
 * into a Boolean on folderNameSubject. onViewCreated binds the views and subscribes to that
 * subject and to loadingSubject, so failures reach ErrorMessageHandler. View subscriptions are
 * cleared in onDestroyView, and view-model subscriptions are cleared in onDetach.
 */
package and.legendnovel.app.ui.bookshelf.readlog

import com.jakewharton.rxbinding3.view.clicks

import and.legendnovel.app.R
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.evbetor.app.util.SharedHelpers
import app.binding.BookInfoDialogBinding2
import bottomsheet.ShelfBottomSheetDialog
import image.ImageOptions
import com.bumptech.glide.Glide
import com.evbetor.app.injection.AppInjector
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit
import app.bookstore.model.BookDetail

class ReadLogBookInfoDialog : DialogFragment() {
    /**
     * A new instance is created on every onCreate. Because it is lateinit, reading it before
     * onCreate throws.
     */
    lateinit var viewModel: ReadLogViewModel
    var readLog: BookDetail? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! in onViewCreated
     * relies on that window.
     */
    var binding: BookInfoDialogBinding2? = null
    var isLoaded: Boolean = false
    private var disposables: CompositeDisposable = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fresh composite is made on each attach; onDestroyView only clears it, so it stays
        // usable for a recreated view.
        disposables = CompositeDisposable()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ReadLogViewModel(
            AppInjector.createRankStore(),
            AppInjector.createShelfStore()
        )
        readLog?.let {
            // Added to the view model's disposables so that onDetach stops it; errors are
            // swallowed by the empty handler.
            viewModel.addDisposable(
                viewModel.mBookShelfRepository.getFavoriteBookShelf(it.book.id)
                    .subscribe({ list -> ObserverBookFavHandler(viewModel).invoke(list) }, { })
            )
        }
    }

    /**
     * Without a context this falls back to the default dialog; otherwise it uses a
     * ShelfBottomSheetDialog with the transparent style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = if (context == null) {
        super.onCreateDialog(savedInstanceState)
    } else {
        ShelfBottomSheetDialog(requireContext(), R.style.TransparentBottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The title is removed and the window background is made transparent, so only the layout's
        // own background shows.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val view = inflater.inflate(R.layout.dialog_long_click_book_read_log, container, false)
        binding = BookInfoDialogBinding2.bind(view)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // clear disposes the click and subject subscriptions but, unlike dispose, leaves the
        // composite able to take new ones.
        disposables.clear()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach rather than on view destruction, so the favorite lookup started in
        // onCreate outlives a recreated view.
        viewModel.clearDisposables()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readLog?.apply {
            Glide.with(requireContext())
                .load(book.cover?.vert)
                .apply(SharedHelpers.placeholderOptions(R.drawable.place_holder_cover).error(R.drawable.default_cover))
                .transition(ImageOptions.crossFade())
                .into(binding!!.dialogBookInfoCoverView)
            // Status 2 shows the finished label; any other value, including unknown ones, shows
            // the publishing label.
            if (book.status == 2) {
                binding!!.bookStatus.text = getText(R.string.book_finished_briefness)
            } else {
                binding!!.bookStatus.text = getText(R.string.book_publishing_briefness)
            }
            binding!!.bookName.text = book.name
            val progress = libraryItem.chapterTitle
            // An empty chapter title shows the no-reading text; otherwise the title fills the
            // progress string's placeholder, for example "Chapter 3".
            if (progress.isEmpty()) {
                binding!!.bookInfoChapter.text = getString(R.string.dialog_read_log_no_reading)
            } else {
                binding!!.bookInfoChapter.text = getString(R.string.dialog_read_log_reading_progress).format(progress)
            }
        }
        // throttleFirst lets through only the first click in each one-second window, so a double
        // tap on any of these buttons runs its handler once.
        disposables.add(binding!!.dialogBookDetail.clicks().throttleFirst(1L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext { BookDetailClick(this).invoke(it) }.subscribe())
        disposables.add(binding!!.dialogBookCatalog.clicks().throttleFirst(1L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext { BookCatalogClick(this).invoke(it) }.subscribe())
        disposables.add(binding!!.dialogBookDel.clicks().throttleFirst(1L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext { BookDelClick(this).invoke(it) }.subscribe())
        disposables.add(binding!!.dialogBookMoveGroup.clicks().throttleFirst(1L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext { BookAddShelfClick(this).invoke(it) }.subscribe())
        disposables.add(binding!!.dialogBookToReadView.clicks().throttleFirst(1L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext { BookToReadClick(this).invoke(it) }.subscribe())
        // Whether any favorite items exist, as sent by ObserverBookFavHandler, is passed to
        // BookShelfToggle.
        disposables.add(viewModel.folderNameSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext { BookShelfToggle(this).invoke(it as? Boolean) }.subscribe())
        // Error states pushed by AddToLibraryErrorHandler arrive here on the main thread and go to
        // ErrorMessageHandler.
        disposables.add(viewModel.loadingSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe { ErrorMessageHandler(this).invoke(it) })
    }
}
