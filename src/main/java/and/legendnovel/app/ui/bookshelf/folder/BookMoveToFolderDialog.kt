/*
 * Shows a bottom sheet that lists folders from a view model and has a button for creating a new
 * folder. onAttach starts loading the data. onViewCreated then wires up the list, the create
 * button and the view model's page stream. Every subscription goes into disposables, and
 * onDestroyView clears them rather than disposing them, so a recreated view can add its own.
 */
package and.legendnovel.app.ui.bookshelf.folder

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.FragmentItemClickListener
import app.binding.DialogFolderNewBinding
import bottomsheet.BaseBottomSheetFragment
import bottomsheet.ShelfBottomSheetDialog
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class BookMoveToFolderDialog(mCurrentFolderName: String = "") : BaseBottomSheetFragment() {
    var binding: DialogFolderNewBinding? = null
    val disposables = CompositeDisposable()
    val adapter = BookMoveToFolderAdapter()
    var folderListener: FolderSelectListener? = null
    lateinit var mListManager: LinearLayoutManager
    val currentFolderName: String = mCurrentFolderName
    val viewModel = BookMoveToViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        mListManager = LinearLayoutManager(requireContext())
        // Loading starts before any view exists, and the results reach the adapter only through
        // the pageSubject subscription made in onViewCreated.
        viewModel.initFolderList()
        viewModel.requestBookshelf()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (context == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        val dialog = ShelfBottomSheetDialog(requireContext(), R.style.TransparentBottomSheetStyle)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DialogFolderNewBinding.bind(inflater.inflate(R.layout.dialog_long_click_book_to_folder, container, false)).also {
        binding = it
    }.root

    override fun onDestroy() {
        super.onDestroy()

        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops the click and list subscriptions tied to this view; the view model itself is
        // disposed later, in onDetach.
        disposables.clear()
    }

    override fun onDetach() {
        super.onDetach()

        viewModel.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.apply {
            // A fresh manager replaces the one made in onAttach, so each created view gets its
            // own.
            mListManager = LinearLayoutManager(requireContext())
            binding!!.otherFolderList.setHasFixedSize(true)
            binding!!.otherFolderList.isNestedScrollingEnabled = false
            binding!!.otherFolderList.layoutManager = mListManager
            binding!!.otherFolderList.adapter = this
        }
        // throttleFirst drops any tap within one second after an accepted tap, so a double tap
        // opens only one AddFolderDialog.
        val mFolderNewAdd = binding!!.dialogFolderNewCreate.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val dialog = AddFolderDialog()
                // The two-argument constructor fixes mode to 0 and keeps this sheet as host; the
                // duplicate-name check later reads this sheet's adapter data.
                dialog.listener = FolderNameCallback(this, dialog)
                dialog.show(childFragmentManager, "AddFolderDialog")
            }
            .subscribe()
        disposables.add(mFolderNewAdd)
        binding!!.otherFolderList.addOnItemTouchListener(FragmentItemClickListener(this, 1))
        // hide() exposes the subject only as an Observable, and each update moves to the main
        // thread before it replaces the adapter's data.
        val bookshelf = viewModel.pageSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .subscribe { list -> adapter.setNewData(list) }
        disposables.add(bookshelf)
    }
}
