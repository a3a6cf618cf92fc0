/*
 * Shows one folder's books in a three-column grid and handles selecting, drag-reordering in edit
 * mode, deleting and moving them. The fragment's own FolderViewModel sends the book list, loading
 * and error events. A FolderViewModel2 shared at activity scope carries edit-mode, select, delete,
 * move and refresh events that are tagged with a folder name, and each handler acts only when the
 * tag matches this fragment's "folder_name" argument. Every subscription is made in onViewCreated,
 * handled on the main thread and cleared in onDestroyView, and the shelf request is made only
 * after all of them are in place.
 */
package and.legendnovel.app.ui.bookshelf.folder

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.FragmentItemClickListener
import and.legendnovel.app.ui.bookshelf.shelf.BookshelfDiffCallback
import and.legendnovel.app.ui.bookshelf.shelf.ItemSwapListener
import and.legendnovel.app.ui.bookshelf.shelf.ShelfSelectAdapter
import and.legendnovel.app.ui.bookshelf.shelf.ShelfItemTouchCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FolderListBinding
import com.evbetor.app.view.LoadingDialog
import com.evbetor.app.widget.StatusLayoutObserver
import decoration.ShelfItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Implements ItemSwapListener so the touch callback can report a drag, which onItemSwap passes to
 * the view model as a reorder.
 */
class FolderPagerFragment: Fragment(), ItemSwapListener {

    /**
     * Cleared rather than disposed when the view is destroyed, so the same container can take the
     * subscriptions of the next view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set again in onViewCreated for each view; mHelper is attached to the list only while edit
     * mode is on.
     */
    lateinit var mCallback: ShelfItemTouchCallback
    lateinit var mHelper: ItemTouchHelper

    var binding: FolderListBinding? = null

    private lateinit var mLoadingDialog: LoadingDialog

    /**
     * Set by any refreshSubject event and used up by the next list update that goes through the
     * diff path.
     */
    private var needsScrollToTop = false

    /**
     * Reset in onDestroyView so that stateHelper builds a new observer for the next view's status
     * layout.
     */
    private var statusObserver: StatusLayoutObserver? = null

    /**
     * Built on first use for each view, so first use must come after onCreateView has set the binding.
     */
    private val stateHelper: StatusLayoutObserver
        get() = statusObserver ?: StatusLayoutObserver(binding!!.statusLayout).also { statusLayoutObserver ->
            statusLayoutObserver.setEmptyImageAndDesc(R.drawable.img_shelf_empty, getString(R.string.state_folder_empty))
            statusLayoutObserver.setErrorDesc(getString(R.string.state_error))
            statusObserver = statusLayoutObserver
        }

    /**
     * Null when the argument is missing, in which case every folderName!! below throws.
     */
    private val folderName by lazy {
        arguments?.getString("folder_name")
    }

    /**
     * Lives as long as the fragment, not the view, and is attached to each new list in
     * onViewCreated.
     */
    val adapter = ShelfSelectAdapter()

    private val folderListView get() = binding!!.folderList

    /**
     * Activity scope lets every folder page share selection, edit-mode and refresh state through
     * this one instance.
     */
    val mShareViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory()).get(
            FolderViewModel2::class.java)
    }

    /**
     * Keyed by folder name and by the shared pageIndex as read on first access; later changes to
     * pageIndex do not reach this instance.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this,
            FolderViewModelFactory(this.folderName!!, mShareViewModel.pageIndex)).get(FolderViewModel::class.java)
    }

    override fun onItemSwap(oldIndex: Int, newIndex: Int) {

        mViewModel.sortShelfBook(oldIndex, newIndex)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View?
    {
        binding = FolderListBinding.bind(
            inflater.inflate(
                R.layout.folder_pager_frag,
                container,
                false
            )
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        statusObserver = null
        // Leaves the subscriptions of the destroyed view unable to touch a binding that is now
        // null.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mLoadingDialog = LoadingDialog(requireContext())

        folderListView.layoutManager =
            GridLayoutManager(context, 3)

        folderListView.setHasFixedSize(true)

        folderListView.itemAnimator = DefaultItemAnimator()

        folderListView.adapter = adapter

        // The callback needs the adapter to move rows and this fragment to report swaps through
        // onItemSwap.
        mCallback = ShelfItemTouchCallback(adapter, this)
        mHelper = ItemTouchHelper(mCallback)

        adapter.openLoadAnimation()
        adapter.setHeaderAndEmpty(true)

        folderListView.addItemDecoration(ShelfItemDecoration())

        // 设置item点击事件
        folderListView.addOnItemTouchListener(
            FragmentItemClickListener(this, 2)
        )
        folderListView.addOnItemTouchListener(FolderItemLongClickListener(this, 0))


        disposables.add(mViewModel.publishSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {

            // Restores this folder's selection from the shared view model before the new list is
            // shown.
            val selectedItem = mShareViewModel.getSelectedItem(folderName!!)
            if (selectedItem != null) {
                adapter.selectAll(selectedItem)
            }

            // Rebuilt on each list so the pinned indexes follow it: for tops [1,1,0] the set
            // becomes {0,1}, and stale positions are dropped.
            mCallback.fixedPositions.clear()

            it.forEachIndexed { index, ss ->
                if (ss.book.top == 1) {
                    mCallback.fixedPositions.add(index)
                }
            }


            if (it.isEmpty()) {
                // 空书柜
                stateHelper.showEmpty()

                adapter.setNewData(it)
            } else {

                stateHelper.showContent()

                // Diffing only applies when rows are already shown; the first fill replaces the
                // data outright, and the true flag lets DiffUtil detect moves.
                if (adapter.data.isNotEmpty() == true) {
                    val diffCallback = BookshelfDiffCallback(adapter.data, it)
                    val diffResult = DiffUtil.calculateDiff(diffCallback, true)

                    adapter.setNewDiffData(diffResult, it)
                    // The flag is set by refreshSubject and cleared here, so each state event
                    // causes at most one scroll, and only on a diffed update.
                    if (needsScrollToTop) {
                        folderListView.layoutManager?.scrollToPosition(0)
                        needsScrollToTop = false
                    }
                } else {
                    adapter.setNewData(it)
                }
            }
        })

        disposables.add(adapter.selectedCountSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
                // A count of 0 is checked first, so an empty folder reports EMPTY and never ALL.
                if (it == 0) {

                    mShareViewModel.cancelSubject.onNext(SelectStatusEnum.EMPTY)

                } else if (it == adapter.data.size) {
                    mShareViewModel.cancelSubject.onNext(SelectStatusEnum.ALL)
                } else {

                    mShareViewModel.cancelSubject.onNext(SelectStatusEnum.OTHER)
                }

            })

        /**
         * 编辑模式
         */
        disposables.add(mShareViewModel.selectSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Dragging is enabled only when pageIndex is -1, and the helper is attached only
                // in edit mode while fewer than 100 items are selected.
                if (it.first == folderName) {

                    mCallback.enabled =
                        mShareViewModel.pageIndex == -1

                    adapter.setEditMode(it.second)

                    if (it.second && mShareViewModel.getSelectedCount() < 100) {
                        mHelper.attachToRecyclerView(folderListView)
                    } else {
                        mHelper.attachToRecyclerView(null)
                    }
                }
            })

        disposables.add(mShareViewModel.deleteSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (it.first == folderName) {

                    // true selects every item in this folder and false clears the selection.
                    if (it.second) {
                        adapter.selectAll()
                    } else {
                        adapter.clearSelection()
                    }
                }
            })

        disposables.add(mShareViewModel.renameSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Deletes only when something is selected; the loading dialog stays open until
                // loadingSubject emits.
                if (it == folderName && adapter.selectedIds.isNotEmpty()) {
                    // 删除书籍
                    mLoadingDialog.message = getString(R.string.delete_loading)

                    mLoadingDialog.show()

                    mViewModel.deleteBook(*adapter.selectedIds.toIntArray())
                }


            })

        // When an operation finishes: close the dialog, end edit mode for this folder, post a
        // refresh that sets needsScrollToTop and reset hasMore.
        disposables.add(mViewModel.loadingSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext { _ ->
                mLoadingDialog.dismiss()
                mShareViewModel.selectSubject.onNext(Pair(folderName!!, false))

                mShareViewModel.refreshSubject.onNext(false)
                mShareViewModel.hasMore = true

            }.subscribe())

        disposables.add(mViewModel.errorSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext { _ ->

                mShareViewModel.hasMore = true

            }.subscribe())

        // The selected ids are copied into a set before clearSelection, so the move gets the
        // selection as it was.
        disposables.add(mShareViewModel.moveSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (it.first == folderName) {
                    // 移动到目标文件夹
                    mViewModel.moveToCollection(it.second,
                        adapter.selectedIds.toSet())
                    adapter.clearSelection()
                }

            })

        disposables.add(
            adapter.selectedSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { selected ->
                    mShareViewModel.putSelectedItem(folderName!!, selected)
                })

        // The emitted value is ignored; any refresh event, false included, asks for a scroll to
        // the top.
        disposables.add(mShareViewModel.refreshSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                needsScrollToTop = true
            }.subscribe())

        // 更新书柜
        mViewModel.requestBookShelfWithFolder()


    }


}
