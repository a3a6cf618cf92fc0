/*
 * Shows the shelf's folders in a three-column grid and lets the user select, delete and drag them
 * into a new order. onCreateView inflates the layout. onViewCreated then builds the adapter, the
 * drag helper and the touch listeners, and subscribes to the view model's streams, each handled on
 * the main thread by an action object. setEditMode and onSelectionToggled switch the selection UI
 * and whether dragging is attached. onItemSwap mirrors a drag in the adapter's list before passing
 * the move to the view model.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.FragmentItemClickListener
import and.legendnovel.app.ui.bookshelf.folder.FolderItemLongClickListener
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import decoration.ShelfItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evbetor.app.view.LoadingDialog
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import org.json.JSONObject

class BookShelfFolderFragment : AbsBookShelfManagerFragment(), ItemSwapListener,
    ScreenAutoTracker {

    /**
     * These three views are assigned in onCreateView, so reading them any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rvBookShelf: RecyclerView
    lateinit var mViewShelfDeleteFolder: View
    lateinit var mViewShelfDeleteFolderGroup: View

    private var rootView: View? = null
    /**
     * Created in onViewCreated; the add-folder dialog listener reads its data to check for
     * duplicate names.
     */
    lateinit var mAdapter: ShelfFolderSelectAdapter

    /**
     * The setter gets its own JVM name because its default name, setEditMode(boolean), would clash
     * with the overridden setEditMode method below.
     */
    @set:JvmName("editModeValue")
    var editMode = false
    var scrollDistance = 0
    var isFirstLoad = true
    /** Set when a shelf count is requested, so the over-limit toast shows once for it. */
    var needsRefresh = true
    var hasLoaded = false

    override fun onDataLoaded() {

    }

    override fun onSelectionToggled(selected: Boolean) {
        // Dragging is attached only while selection is on and scrollDistance is under 100; in
        // every other case the helper is detached from the list.
        if (selected && scrollDistance < 100) {
            mHelper.attachToRecyclerView(rvBookShelf)
        } else {
            mHelper.attachToRecyclerView(null)
        }
    }

    override fun setEditMode(selected: Boolean) {
        mViewShelfDeleteFolderGroup.setVisibility(if (selected) View.VISIBLE else View.GONE)
        editMode = selected
        mAdapter.editMode = selected
        // Entering or leaving edit mode drops any selection and pushes 0 on selectSubject, so the
        // count subscriber from onViewCreated sees nothing selected.
        mAdapter.selectedFolderNames.clear()
        mAdapter.selectSubject.onNext(0)
        mAdapter.notifyDataSetChanged()
        // Folders can be dragged only in the shelf's own order (sort -1).
        callback.enabled = viewModel.bookSort == -1
    }

    override fun onSelectionCleared() {
        mAdapter.clearSelection()
    }

    override fun getSelectedCount() = mAdapter.getData().size

    override fun selectAll() {
        mAdapter.selectAll()
    }

    override fun getScreenUrl(): String {
        return "library"
    }

    override fun getTrackProperties(): JSONObject {
        return com.evbetor.app.util.SharedHelpers.properties("\$title", "library")
    }


    override fun onItemSwap(from: Int, to: Int) {
        val data = mAdapter.getData()
        val moved = data[from]
        // Shift the items in between by one so the moved folder lands at `to`.
        if (from > to) {
            if (to <= from) {
                for (i in from downTo to) {
                    data[i] = if (i == to) moved else data[i - 1]
                }
            }
        } else if (from <= to) {
            // Example from 1 to 3: data[1] takes data[2], data[2] takes data[3], and data[3] takes
            // the moved folder; when from equals to, only that slot is rewritten with itself.
            for (i in from..to) {
                data[i] = if (i == to) moved else data[i + 1]
            }
        }
        // The view model gets the same indices after the local list has already been reordered.
        viewModel.sortShelfFolder(from, to)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.requestBookshelfFolder()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A view is inflated only while rootView is null; onDestroyView clears it, so each new
        // view lifecycle inflates afresh.
        if (rootView == null) {
            val view = inflater.inflate(R.layout.cqsc_bookshelf_frag_folder, container, false)
            loadingDialog = LoadingDialog(requireContext())
            rvBookShelf = view.findViewById(R.id.rv_bookshelf)
            mViewShelfDeleteFolder = view.findViewById(R.id.action_folder_delete)
            mViewShelfDeleteFolderGroup = view.findViewById(R.id.action_folder_group)
            rootView = view
        }
        // Registered on every onCreateView and unregistered in onDestroyView, so each registration
        // has a matching removal.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(userLoginReceiver, IntentFilter("elritix.intent.action.USER_LOGIN"))
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(userLoginReceiver)
        (rootView?.parent as? ViewGroup)?.removeView(rootView)
        rootView = null
    }

    /**
     * Initialized when the fragment is constructed, so it exists before onCreateView registers it.
     */
    private val userLoginReceiver = UserLoginReceiver(this, 4)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsAnalytics.trackFragmentScreen(this)
        val context: Context = requireContext()
        loadingDialog = LoadingDialog(context)
        mAdapter = ShelfFolderSelectAdapter()
        // The order matters: the touch callback wraps the adapter, and the ItemTouchHelper wraps
        // the callback.
        callback = ShelfItemTouchCallback(mAdapter, this)
        mHelper = ItemTouchHelper(callback)
        rvBookShelf.apply {
            // The decoration is added only when the list has none, so the spacing is not doubled
            // if this runs again on the same list.
            if (itemDecorationCount == 0) {
                addItemDecoration(ShelfItemDecoration())
            }
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = mAdapter
        }
        mViewShelfDeleteFolderGroup.setOnClickListener(ShelfClickListener(this, 2))
        rvBookShelf.addOnItemTouchListener(
            FragmentItemClickListener(
                this,
                5
            )
        )
        rvBookShelf.addOnItemTouchListener(
            FolderItemLongClickListener(
                this,
                3
            )
        )
        val bookshelf = viewModel.bookshelf
        // Each stream is observed on the main thread and its subscription is kept in disposables,
        // with a new action object handling each emission.
        disposables.add(
            bookshelf.hide()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { BookshelfListAction(this).invoke(it) }
        )
        val selectResult = viewModel.selectResult
        disposables.add(
            selectResult.hide()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext { DeleteResultAction(this).invoke(it) }.subscribe()
        )
        val shelfStateData = viewModel.shelfStateData
        disposables.add(
            shelfStateData.hide()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { ShelfCountCheckAction(this).invoke(it) }
        )
        val selectSubject = mAdapter.selectSubject
        disposables.add(
            selectSubject.hide()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { SelectCountAction(this).invoke(it) }
        )
        val updateTopFolder = viewModel.updateTopFolder
        disposables.add(
            updateTopFolder.hide()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext { TopFolderAction(this).invoke(it) }.subscribe()
        )
    }
}
