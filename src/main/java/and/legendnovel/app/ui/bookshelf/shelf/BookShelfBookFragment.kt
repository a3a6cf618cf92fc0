/*
 * Shows the user's shelf books in a three-column grid, with an edit mode where items can be
 * selected, moved, deleted or dragged into a new order. The view model is asked for the shelf in
 * onCreate and again on each edit-mode change, and onViewCreated subscribes to its subjects on the
 * main thread. updateShelfData applies a new list: it recomputes the callback's fixed positions
 * and diffs the list against the adapter's current data. Drag results go back through onItemSwap
 * to viewModel.sortShelfBook. After data arrives, onDataLoaded schedules ShelfGuideTask, which
 * reads guideViews and stores its controller in lighter.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.FragmentItemClickListener
import and.legendnovel.app.ui.bookshelf.folder.FolderItemLongClickListener
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import guide.GuideController
import com.evbetor.app.view.LoadingDialog
import com.evbetor.app.widget.NewStatusLayout
import com.evbetor.app.widget.StatusLayoutObserver
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import decoration.ShelfItemDecoration
import app.bookstore.model.ShelfBookItem
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 属于书籍
 * */
class BookShelfBookFragment : AbsBookShelfManagerFragment(), ItemSwapListener, ScreenAutoTracker {

    /**
     * Inflated only while null and cleared in onDestroyView, so the view is inflated and all its
     * children are looked up again after each destroy.
     */
    var rootView: View? = null
    lateinit var rvBookShelf: RecyclerView
    var shouldRefresh = true
    /**
     * Read and reset only in updateShelfData, and only on a diffed update, so the flag stays set
     * through a first fill into an empty adapter.
     */
    var shouldScrollToTop = false
    var shelfType = 0
    var selectMode = false
    lateinit var mViewShelfMove: AppCompatButton
    lateinit var mDelete: AppCompatButton
    lateinit var mSelectGroup: View
    lateinit var stateHelper: StatusLayoutObserver
    lateinit var statusLayout: NewStatusLayout
    lateinit var mAdapter: ShelfSelectAdapter
    /**
     * Assigned by ShelfGuideTask; since it is lateinit, reading it before a guide task has run
     * throws.
     */
    lateinit var lighter: GuideController

    val loginReceiver = UserLoginReceiver(this, 3)

    override fun onDataLoaded() {
        // Nothing is posted when no view is held; otherwise stage 1 of ShelfGuideTask runs 200 ms
        // later on the UI thread.
        rootView?.postDelayed(ShelfGuideTask(this, 1), 200)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.requestBookshelf()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            val view = inflater.inflate(R.layout.cqsc_bookshelf_frag_book, container, false)
            rvBookShelf = view.findViewById(R.id.rv_bookshelf)
            mViewShelfMove = view.findViewById(R.id.action_move_to)
            mDelete = view.findViewById(R.id.action_shelf_delete)
            mSelectGroup = view.findViewById(R.id.shelf_bottom_action_group)
            loadingDialog = LoadingDialog(requireContext())
            statusLayout = view.findViewById(R.id.shelf_status)
            rootView = view
        }
        // Registered on every call, including when a cached view is returned, and matched by the
        // unregister in onDestroyView.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(loginReceiver, IntentFilter("elritix.intent.action.USER_LOGIN"))
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(loginReceiver)
        // Removing the view from its parent and nulling rootView makes the next onCreateView
        // inflate a fresh layout.
        val parent = rootView?.parent as ViewGroup?
        parent?.removeView(rootView)
        rootView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsAnalytics.trackFragmentScreen(this)
        stateHelper = StatusLayoutObserver(statusLayout)
        stateHelper.setEmptyImageAndDesc(R.drawable.img_shelf_empty, getString(R.string.state_empty))
        // 设置加载错误 UI
        stateHelper.showErrorWithRetry(getString(R.string.state_error), ShelfClickListener2(0))

        loadingDialog = LoadingDialog(requireContext())
        mAdapter = ShelfSelectAdapter()
        // callback and mHelper are not declared here; callback's fixedPositions is filled by
        // updateShelfData and its enabled flag is set by setEditMode.
        callback = ShelfItemTouchCallback(mAdapter, this)
        mHelper = ItemTouchHelper(callback)

        // Guarded so the spacing decoration is not added twice when onViewCreated runs again on
        // the same RecyclerView.
        if (rvBookShelf.itemDecorationCount == 0) {
            rvBookShelf.addItemDecoration(ShelfItemDecoration())
        }
        rvBookShelf.layoutManager = GridLayoutManager(requireContext(), 3)
        rvBookShelf.adapter = mAdapter
        mViewShelfMove.setOnClickListener(ShelfClickListener(this, 1))
        mDelete.setOnClickListener(ShelfClickListener(this, 0))

        rvBookShelf.addOnItemTouchListener(FragmentItemClickListener(this, 4))
        rvBookShelf.addOnItemTouchListener(FolderItemLongClickListener(this, 2))

        // Every stream below observes on the Android main thread and its subscription is added to
        // disposables; hide() keeps the subject itself from being reached through the returned
        // stream.
        viewModel.bookGradeSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .filter { GradeBookFilter()(it) }
                .doOnNext { GradeBookHandler()(it) }
                .subscribe()
                .let {
                    disposables.add(it)
                }
        viewModel.bookshelfSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { ShelfSizeUpdater()(it) }
                .subscribe { ShelfListApplier()(it) }
                .let {
                    disposables.add(it)
                }
        viewModel.deleteSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { DeleteResultHandler()(it) }
                .subscribe()
                .let {
                    disposables.add(it)
                }
        mAdapter.selectedCountSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { SelectCountHandler()(it) }
                .let {
                    disposables.add(it)
                }

        viewModel.shelfStateData
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { ShelfCountChecker()(it) }
                .let {
                    disposables.add(it)
                }
        viewModel.sortChangedSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { TopBookActionHandler()(it) }
                .subscribe()
                .let {
                    disposables.add(it)
                }
    }

    val guideViews: Pair<View, View>
        get() {
            // Requires at least one laid-out child, because the !! calls throw if the chosen
            // position has no view. With two or more children the second book's cover is
            // highlighted, otherwise the first book's; each read inflates a new tip layout.
            val layoutManager = rvBookShelf.layoutManager!!
            var cover: View
            var guideView: View
            if (layoutManager.childCount > 1) {
                cover = layoutManager.findViewByPosition(1)!!.findViewById(R.id.item_shelf_cover)
                guideView = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_shelf_guide5, null)
            } else {
                cover = layoutManager.findViewByPosition(0)!!.findViewById(R.id.item_shelf_cover)
                guideView = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_shelf_guide5, null)
            }
            return Pair(cover, guideView)
        }

    override fun onItemSwap(fromPosition: Int, toPosition: Int) {
        // Positions from a drag are passed to the view model unchanged.
        viewModel.sortShelfBook(fromPosition, toPosition)
    }

    // 书籍少于 100 本时才绑定 ItemTouchHelper
    override fun onSelectionToggled(show: Boolean) {
        // Example: entering selection with 120 books detaches the helper, so dragging is off; with
        // 40 books the helper is attached. Leaving selection always detaches it.
        if (show && mAdapter.data.size < 100) {
            mHelper.attachToRecyclerView(rvBookShelf)
        } else {
            mHelper.attachToRecyclerView(null)
        }
    }

    // 全选
    override fun selectAll() {
        mAdapter.selectAll()
    }

    // 清除所有选项
    override fun onSelectionCleared() {
        mAdapter.clearSelection()
    }

    // 是否显示多选按钮布局
    override fun setEditMode(editMode: Boolean) {
        if (editMode) {
            mSelectGroup.visibility = View.VISIBLE
        } else {
            mSelectGroup.visibility = View.GONE
        }
        selectMode = editMode
        mAdapter.setEditMode(editMode)
        // The shelf is requested again on every toggle, into or out of edit mode.
        viewModel.requestBookshelf()
        // Rows can be dragged only in the shelf's own order (sort -1).
        callback.enabled = viewModel.bookSort == -1
    }

    override fun getSelectedCount(): Int {
        return mAdapter.data.size
    }

    override fun getScreenUrl(): String {
        return "library"
    }

    override fun getTrackProperties(): JSONObject {
        return com.evbetor.app.util.SharedHelpers.properties("\$title", "library")
    }

    /*
    更新书架书籍数据
     */
    companion object {
        /**
         * Touches the adapter, status layout and grid, so it has to run on the main thread.
         */
        fun updateShelfData(fragment: BookShelfBookFragment, shelfBooks: List<ShelfBookItem>) {
            // Cleared first so positions from the previous list do not carry over.
            fragment.callback.fixedPositions.clear()

            shelfBooks.forEachIndexed { index, item ->
                if (item.book.top == 1) {
                    // A leading entry with bookId -1 shifts pinned books down by one slot.
                    // Example: entries [-1, A, B, C] with A and B at top 1 give fixed positions 0
                    // and 1 instead of 1 and 2.
                    if (shelfBooks[0].book.bookId == -1) {
                        fragment.callback.fixedPositions.add(index - 1)
                    } else {
                        fragment.callback.fixedPositions.add(index)
                    }
                }
            }
            // An empty list still replaces the adapter data, so old books are not left behind the
            // empty state.
            if (shelfBooks.isEmpty()) {
                fragment.stateHelper.showEmpty()
                fragment.mAdapter.setNewData(shelfBooks.toMutableList())
            } else {
                fragment.stateHelper.showContent()
                // Diffing is done only against existing data, and the first fill goes through
                // setNewData. With detectMoves set to true, reordered books are dispatched as
                // moves.
                if (fragment.mAdapter.data.isNotEmpty()) {
                    val diffCallback = BookshelfDiffCallback(fragment.mAdapter.data, shelfBooks)
                    val diffResult = DiffUtil.calculateDiff(diffCallback, true)
                    fragment.mAdapter.setNewDiffData(diffResult, shelfBooks.toMutableList())
                    if (fragment.shouldScrollToTop) {
                        fragment.rvBookShelf.layoutManager?.scrollToPosition(0)
                        fragment.shouldScrollToTop = false
                    }
                } else {
                    fragment.mAdapter.setNewData(shelfBooks.toMutableList())
                }
            }
        }
    }
}
