/*
 * Shows a bottom sheet for one shelf book and fills in its cover, name, serial status, pin label,
 * reading progress and folder from the ShelfBookItem set on book before the sheet is shown. The
 * view model comes from the activity, so this dialog shares it with other fragments there, and its
 * repository supplies the default folder name. Each button's clicks are throttled and handed to a
 * FunctionConsumer that wraps an action built with this dialog. The subscriptions are held in
 * disposables, which is created in onAttach and cleared in onDestroyView.
 */
package and.legendnovel.app.ui.bookshelf.folder

import and.legendnovel.app.FunctionConsumer
import and.legendnovel.app.R
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding3.view.clicks
import com.evbetor.app.injection.AppInjector
import com.bumptech.glide.Glide
import app.binding.BookInfoDialogBinding
import image.ImageOptions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit
import app.bookstore.model.BookDetail2
import app.bookstore.model.ShelfBookItem
import io.reactivex.android.schedulers.AndroidSchedulers
import bottomsheet.BaseBottomSheetFragment
import bottomsheet.ShelfBottomSheetDialog

class FolderBookInfoDialog : BaseBottomSheetFragment() {

    lateinit var viewModel: FolderViewModel2
    /**
     * Nullable because it is only created in onAttach; onViewCreated adds to it and relies on
     * attach having happened first.
     */
    private var disposables: CompositeDisposable? = null

    lateinit var binding: BookInfoDialogBinding

    var fromShelf = false

    // shelf
    var book: ShelfBookItem? = null

    var folderId: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        disposables = CompositeDisposable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity rather than to this fragment, so every caller using the same
        // activity's store gets the same FolderViewModel2 instance.
        viewModel = ViewModelProvider(requireActivity(), ViewModelFactory())
                .get(FolderViewModel2::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (context == null) super.onCreateDialog(savedInstanceState)
        val dialog = ShelfBottomSheetDialog(requireContext(), R.style.TransparentBottomSheetStyle2)
        val view = View.inflate(context, R.layout.dialog_long_click_bookshelf, null)
        dialog.setContentView(view)

        val window = dialog.window

        // Clears the background of the Material bottom sheet container so that only the layout's
        // own background shows.
        window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
        val params = view.layoutParams
        val height = resources.displayMetrics.heightPixels
        // Sets the content height to the full display height in pixels, so the sheet can be as
        // tall as the screen.
        params.height = height
        view.layoutParams = params
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The binding wraps its own inflation of the layout, and the view returned here is the one
        // that onViewCreated fills and wires.
        binding = BookInfoDialogBinding.bind(inflater.inflate(R.layout.dialog_long_click_bookshelf, container, false))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose keeps the composite usable, so a recreated view can add new
        // subscriptions to it.
        disposables?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bookDetail: BookDetail2
        val status: Int
        val localGroup: String
        // When book is null, every text field keeps its layout default, but the click handlers
        // below are still wired.
        if (book != null) {
            bookDetail = book!!.bookDetail
            status = bookDetail.status
            // A book under no named folder ("") is in the default folder, the folder row with top 2.
            localGroup = bookDetail.localGroupName.ifEmpty { viewModel.repository.coreStore.database.getTopFolderName(AppInjector.getUserId()) }

            val view = binding.coverView
            Glide.with(requireContext()).load(bookDetail.cover?.vert).placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover).apply(ImageOptions.create()).into(view)
            binding.name.text = bookDetail.name

            // Status 2 shows the finished label; every other value, including 0, shows the ongoing
            // label.
            if (status == 2) {
                binding.status.text = getText(R.string.book_finished_briefness)
            } else {
                binding.status.text = getText(R.string.book_publishing_briefness)
            }

            val top = bookDetail.top
            // A top of 0 offers to pin the book; any non-zero value offers to cancel pinning.
            val topResId = if (top == 0) {
                R.string.dialog_book_top
            } else {
                R.string.dialog_book_cancel_topping
            }
            binding.topActText.text = getString(topResId)

            val readProgress = book!!.readProgress
            // Null and empty progress both fall back to the not-read message; otherwise the
            // progress text fills the placeholder of the format string.
            val chapterText = if (readProgress != null && readProgress.isNotEmpty()) {
                getString(R.string.dialog_book_latest_reading_progress).format(readProgress)
            } else {
                getString(R.string.dialog_read_log_no_reading)
            }
            binding.chapter.text = chapterText
            val localGroupStr = getString(R.string.dialog_book_local_group).format(localGroup)
            binding.localGroup.text = localGroupStr

        }
        // each action reacts to at most one click per second, delivered on the main thread
        val detailClicks = binding.detail.clicks().throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(FunctionConsumer(11, BookDetailClickAction(this))).subscribe()
        // Each subscription goes into disposables so that clearing the composite in onDestroyView
        // stops all click handling together.
        disposables?.add(detailClicks)
        val catalogClicks = binding.catalog.clicks().throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(FunctionConsumer(12, BookCatalogClickAction(this))).subscribe()
        disposables?.add(catalogClicks)
        val moveGroupClicks = binding.moveGroup.clicks().throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(FunctionConsumer(13, BookMoveGroupClickAction(this))).subscribe()
        disposables?.add(moveGroupClicks)
        val topActClicks = binding.topAct.clicks().throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(FunctionConsumer(14, BookTopClickAction(this))).subscribe()
        disposables?.add(topActClicks)

        val deleteClicks = binding.delete.clicks().throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(FunctionConsumer(15, BookDeleteClickAction(this))).subscribe()
        disposables?.add(deleteClicks)

        val toReadClicks = binding.toReadView.clicks().throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(FunctionConsumer(16, BookToReadClickAction(this))).subscribe()
        disposables?.add(toReadClicks)
    }
}
