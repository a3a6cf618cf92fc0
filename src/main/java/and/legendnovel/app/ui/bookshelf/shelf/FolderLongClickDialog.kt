/*
 * A bottom-sheet dialog shown on long press of a bookshelf folder. The caller sets folder before
 * the view is created. onViewCreated then renders up to four covers, the pin label, the name and
 * the creation date, and enables or disables actions according to folder.top. Four buttons each
 * feed throttled clicks into a fresh FolderRenameAction, FolderTopAction, FolderDeleteAction or
 * FolderOpenAction, each given this dialog. Its ShelfViewModel is resolved from the grandparent
 * fragment, so it is shared with the shelf. Click subscriptions live in disposables, which are
 * cleared in onDestroyView along with binding.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.R
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.binding.BookshelfFolderDialogBinding
import bottomsheet.ShelfBottomSheetDialog
import com.bumptech.glide.Glide
import com.evbetor.app.util.AppUtils
import image.ImageOptions
import io.reactivex.disposables.CompositeDisposable
import app.bookstore.model.ExtendBookShelfFolder
import app.bookstore.model.ShelfBookItem
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class FolderLongClickDialog : DialogFragment() {
    @JvmField
    var books: ArrayList<*>? = null

    /**
     * This is recreated in onAttach and cleared in onDestroyView, so each attach starts with an
     * empty container.
     */
    @JvmField
    var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Non-null only between onCreateView and onDestroyView. Every binding!! use relies on being
     * inside that window.
     */
    @JvmField
    var binding: BookshelfFolderDialogBinding? = null

    /**
     * When null, the view keeps its layout defaults and only the click handlers are wired.
     */
    @JvmField
    var folder: ExtendBookShelfFolder? = null

    @JvmField
    var position = 0

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ShelfViewModel

    /** The shelf's book count when the dialog opened; pinning and renaming stop above 100. */
    @JvmField
    var folderCount = 0

    /** The names of all folders, to check a new name against. */
    @JvmField
    var mFolderNames = ArrayList<String>()

    /**
     * Shows the slot, then loads the book's vertical cover with Glide. The cover must be non-null,
     * or image!! throws.
     */
    fun loadCover(cover: AppCompatImageView, item: ShelfBookItem) {
        cover.setVisibility(View.VISIBLE)
        val with = Glide.with(requireContext())

        val image = item.book.cover

        with.load(image!!.vert).apply(ImageOptions.coverOptions()).into(cover)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.disposables = CompositeDisposable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog must sit two fragment levels below the ViewModel owner; requireParentFragment
        // throws otherwise. Any fragment asking the same owner for ShelfViewModel gets the same
        // instance.
        val parentFragment = requireParentFragment().requireParentFragment()
        this.viewModel =
            ViewModelProvider(
                parentFragment,
                ShelfViewModelFactory(AppUtils.getFirstInstallTime(requireContext())),
            )
                .get(ShelfViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context, the default dialog is used instead of the transparent bottom sheet.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        return ShelfBottomSheetDialog(
            requireContext(),
            R.style.TransparentBottomSheetStyle,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        getDialog()?.requestWindowFeature(1)
        val dialog: Dialog? = getDialog()

        val body: android.view.Window? = dialog?.getWindow()

        // A transparent window lets only the inflated layout's own background show.
        body?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT,
            ),
        )
        binding =
            BookshelfFolderDialogBinding.bind(
                inflater.inflate(R.layout.dialog_long_click_folder, container, false),
            )
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the subscriptions but leaves the container reusable if the view is
        // created again.
        this.disposables.clear()
        this.binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val folder: ExtendBookShelfFolder? = this.folder
        if (folder != null) {
            val books = folder.books
            // A null or empty list shows the empty placeholder instead of the cover group.
            if (!books.isNullOrEmpty()) {
                binding!!.bookshelfGroup.setVisibility(View.VISIBLE)
                binding!!.itemBookshelfEmpty.setVisibility(View.INVISIBLE)
                // Up to four covers preview the folder's books.
                for (i in 0 until books.size) {
                    // The loop runs over every book, but indexes above 3 match no branch. With six
                    // books, for example, items 4 and 5 are skipped.
                    if (i != 0) {
                        if (i == 1) {
                            loadCover(binding!!.itemBookshelf2, books[i])
                        } else if (i == 2) {
                            loadCover(binding!!.itemBookshelf3, books[i])
                        } else if (i == 3) {
                            loadCover(binding!!.itemBookshelf4, books[i])
                        }
                    } else {
                        loadCover(binding!!.itemBookshelf1, books[i])
                    }
                }
            } else {
                binding!!.bookshelfGroup.setVisibility(View.INVISIBLE)
                binding!!.itemBookshelfEmpty.setVisibility(View.VISIBLE)
            }
            // A top of 1 shows the cancel-pin label. Any other value shows the pin label.
            binding!!.dialogFolderTopActText.setText(
                getString(
                    if (folder.top == 1) {
                        R.string.dialog_book_cancel_topping
                    } else {
                        R.string.dialog_book_top
                    },
                ),
            )
            binding!!.folderName.setText(folder.folderName)
            val localDetail: String = getString(R.string.dialog_folder_create_time)
            // createTime is multiplied by 1000 before formatting as yyyy.MM.dd, so a value of 1000
            // is passed as 1000000.
            binding!!.folderLocalGroup.setText(
                String.format(
                    localDetail,
                    AppUtils.formatDate(folder.createTime * 1000L, "yyyy.MM.dd"),
                ),
            )
        }
        if (folder != null) {
            // Values above 1 disable rename, delete and pin and give their labels one uniform
            // color; 0 or 1 re-enables them. For example, top 2 greys the actions, while top 1
            // keeps them active with the cancel-pin label. The open button is never disabled here.
            if (folder.top > 1) {
                binding!!.dialogFolderRename.setEnabled(false)
                binding!!.dialogFolderDel.setEnabled(false)
                binding!!.dialogFolderTopAct.setEnabled(false)
                binding!!.dialogFolderRenameAct.setTextColor(
                    Color.parseColor("#CECECE"),
                )
                binding!!.dialogFolderDelAct.setTextColor(
                    Color.parseColor("#CECECE"),
                )
                binding!!.dialogFolderTopActText.setTextColor(Color.parseColor("#CECECE"))
            } else {
                binding!!.dialogFolderTopAct.setEnabled(true)
                binding!!.dialogFolderRename.setEnabled(true)
                binding!!.dialogFolderDel.setEnabled(true)
                binding!!.dialogFolderRenameAct.setTextColor(
                    Color.parseColor("#333333"),
                )
                binding!!.dialogFolderDelAct.setTextColor(
                    Color.parseColor("#DE2F2F"),
                )
                binding!!.dialogFolderTopActText.setTextColor(Color.parseColor("#333333"))
            }
        }

        // throttleFirst passes the first click and drops any others within one second. Taps at 0
        // ms and 400 ms therefore run the action once.
        val subscribe =
            binding!!.dialogFolderRename.clicks()
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(
                    AndroidSchedulers.mainThread(),
                )
                .doOnNext { FolderRenameAction(this).invoke(it) }
                .subscribe()
        this.disposables.add(subscribe)

        val subscribe2 =
            binding!!.dialogFolderTopAct.clicks()
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(
                    AndroidSchedulers.mainThread(),
                )
                .doOnNext { FolderTopAction(this).invoke(it) }
                .subscribe()
        this.disposables.add(subscribe2)

        val subscribe3 =
            binding!!.dialogFolderDel.clicks()
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(
                    AndroidSchedulers.mainThread(),
                )
                .doOnNext { FolderDeleteAction(this).invoke(it) }
                .subscribe()
        this.disposables.add(subscribe3)

        val subscribe4 =
            binding!!.dialogFolderOpen.clicks()
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(
                    AndroidSchedulers.mainThread(),
                )
                .doOnNext { FolderOpenAction(this).invoke(it) }
                .subscribe()
        // All four subscriptions go into disposables so that onDestroyView stops them together.
        this.disposables.add(subscribe4)
    }
}
