/*
 * Shows the user's reading history as a list that can be switched into a multi-select edit mode
 * for deleting entries. A ReadLogViewModel is created and asked for the list on attach. Results
 * come back through readLogListSubject, which is subscribed in onViewCreated and rendered by
 * BookshelfUpdate. The view hierarchy is inflated once, cached in rootView and reused until
 * onDestroyView, which clears subscriptions, unregisters the login receiver and resets the edit
 * flags. ReadLogClickListener and exitEditMode share the view fields and the isEditing/allSelected
 * flags.
 */
package and.legendnovel.app.ui.bookshelf.readlog

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.FragmentItemClickListener
import and.legendnovel.app.ui.bookshelf.folder.FolderItemLongClickListener
import and.legendnovel.app.ui.bookshelf.folder.FunctionAdapter
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MainHomeBinding
import app.dispatch.AppHelper
import com.evbetor.app.BasePageFragment
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.MainFragment
import com.evbetor.app.ui.OnNavigationViewControl
import com.evbetor.app.view.LoadingDialog
import com.evbetor.app.widget.EmptyView
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import statusbar.StatusBarUtils

class ReadLogFragment : BasePageFragment(), ScreenAutoTracker {

    override fun getPage(): String = "ReadLogFragment"

    lateinit var rvBookLog: RecyclerView
    lateinit var mViewModel: ReadLogViewModel

    /**
     * A non-null value makes onCreateView return the same view instead of inflating a new one.
     */
    var rootView: View? = null
    lateinit var mTopLeftImg: AppCompatImageView
    lateinit var mTopLeftText: AppCompatTextView
    lateinit var mTopManager: AppCompatImageView
    lateinit var mTopManagerCancel: AppCompatTextView
    lateinit var mSelectGroup: View
    lateinit var mDeleteView: FrameLayout
    lateinit var selectAllCheckBox: CheckBox
    /**
     * This is cleared rather than disposed in onDestroyView, so it can accept the subscriptions
     * added when the view is created again.
     */
    val disposables = CompositeDisposable()
    /**
     * A single adapter lives as long as the fragment instance, so its data and selection outlive
     * view recreation.
     */
    val adapter = ReadLogAdapter()

    var isEditing = false
    var allSelected = false
    lateinit var mEmptyView: EmptyView
    lateinit var mDelAllText: View
    lateinit var mButtonView: View
    /**
     * Registered when the view is built and unregistered in onDestroyView, so there is one
     * registration per built view.
     */
    val loginReceiver = and.legendnovel.app.ui.bookshelf.shelf.UserLoginReceiver(this, 2)

    /**
     * A new ViewModel is built on each attach, and its request starts before any view exists.
     * onDetach clears its disposables.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mViewModel =
            ReadLogViewModel(AppInjector.createRankStore(), AppInjector.createShelfStore())
        mViewModel.requestReadLogList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Only the first pass after construction or after onDestroyView inflates, finds views,
        // wires listeners and registers the receiver. Later passes reuse the cached view.
        if (rootView == null) {
            val view = inflater.inflate(R.layout.cqsc_read_log_frag, container, false)
            LoadingDialog(requireContext())
            rvBookLog = view.findViewById(R.id.rv_bookshelf)
            val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            mTopLeftImg = view.findViewById(R.id.book_log_top_panel_img)
            mTopLeftText = view.findViewById(R.id.book_log_select_all_cancel)
            mTopManager = view.findViewById(R.id.book_log_top_panel_manager)
            mTopManagerCancel = view.findViewById(R.id.book_log_top_panel_cancel)
            mSelectGroup = view.findViewById(R.id.select_group)
            mDeleteView = view.findViewById(R.id.read_log_delete)
            selectAllCheckBox = view.findViewById(R.id.del_all)
            // This is the same CheckBox as selectAllCheckBox under another field.
            mDelAllText = selectAllCheckBox
            mButtonView = view.findViewById(R.id.book_button_view)
            rvBookLog.layoutManager = LinearLayoutManager(requireContext())
            rvBookLog.adapter = adapter
            adapter.openLoadAnimation()
            adapter.setHeaderAndEmpty(true)
            mEmptyView = EmptyView(requireContext(), null, 0)
            adapter.emptyView = mEmptyView
            rvBookLog.addOnItemTouchListener(
                FragmentItemClickListener(
                    this,
                    3
                )
            )
            rvBookLog.addOnItemTouchListener(
                FolderItemLongClickListener(
                    this,
                    1
                )
            )
            // The action codes map to ReadLogClickListener: 0 enters edit mode, 1 leaves it, 2
            // closes the screen and 3 toggles select-all.
            mTopManager.setOnClickListener(ReadLogClickListener(this, 0))
            mTopManagerCancel.setOnClickListener(ReadLogClickListener(this, 1))
            mTopLeftImg.setOnClickListener(ReadLogClickListener(this, 2))
            mTopLeftText.setOnClickListener(ReadLogClickListener(this, 3))
            rootView = view
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(
                    loginReceiver,
                    IntentFilter("elritix.intent.action.USER_LOGIN")
                )
        }
        // This runs on every call, including when the cached view is returned.
        StatusBarUtils.setLightStatusBar(requireActivity().window, true)
        return rootView
    }


    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(loginReceiver)
        // Detaches the cached view from its old container before the reference is dropped.
        val parent = rootView?.parent as ViewGroup?
        if (parent != null) {
            parent.removeView(rootView)
        }
        // Leaving edit mode here brings the host navigation back, which action 0 hid.
        if (isEditing) {
            exitEditMode()
        }
        // Nulling the cache forces the next onCreateView to inflate and register the receiver
        // again, matching the unregister above.
        rootView = null
        isEditing = false
        allSelected = false
    }

    override fun onDetach() {
        super.onDetach()
        mViewModel.clearDisposables()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsAnalytics.trackFragmentScreen(this)

        // List results are handled on the main thread because BookshelfUpdate touches views.
        disposables.add(
            mViewModel.readLogListSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { BookshelfUpdate(this).invoke(it) }
        )

        disposables.add(
            mDeleteView.clicks()
                .subscribe { DeleteSelectedClick(this).invoke(it) }
        )

        // Each selection-count change is forwarded to SelectCountListener. Select-all, for
        // example, emits the full row count.
        disposables.add(
            adapter.selectSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { SelectCountListener(this).invoke(it) }
        )
        AppHelper.enqueueBookHistoryPush()
    }

    /**
     * Returns the same "history" name as the $title property in getTrackProperties.
     */
    override fun getScreenUrl(): String {
        return "history"
    }

    /** A new user logged in: their reading history is loaded. */
    fun onUserLogin() {
        // The results arrive through readLogListSubject, like the initial load from onAttach.
        mViewModel.requestReadLogList()
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().put("\$title", "history")
    }

    /**
     * Undoes what ReadLogClickListener action 0 did. It also resets the select-all control to its
     * grey select-all label and hides it, so the next entry into edit mode starts with nothing
     * selected.
     */
    fun exitEditMode() {
        if (requireActivity() is OnNavigationViewControl) {
            val requireActivity = requireActivity()
            val binding = ((requireActivity as MainFragment).binding)!!
            binding.mainHomeNavigation.visibility = View.VISIBLE
        }
        isEditing = false
        mTopManager.visibility = View.VISIBLE
        mTopManagerCancel.visibility = View.GONE
        mTopLeftImg.visibility = 0
        mButtonView.visibility = View.GONE
        mSelectGroup.visibility = View.GONE
        adapter.clearSelection()
        adapter.editMode = false
        adapter.clearSelection()
        allSelected = false
        mTopLeftText.text = getString(R.string.dialog_folder_select_all)
        mTopLeftText.setTextColor(Color.parseColor("#333333"))
        mTopLeftText.visibility = View.GONE
    }
}
