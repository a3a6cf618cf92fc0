/*
 * Shows a list of books for one store section and reports item impressions to analytics. onAttach
 * reads the TJ_ID and SECTION_ID arguments, builds the StoreMoreViewModel and asks for a first
 * load by pushing 0 into refreshSubject. onViewCreated then subscribes to resultSubject on the
 * main thread and turns each result into toolbar, list, refresh-spinner and status-layout changes.
 * Pull-to-refresh and the error retry push the same 0 again. Item visibility callbacks from the
 * controller drive timers in the SensorsAnalyticsViewModel, all under the page name
 * "recommend_more". onDestroyView drops the binding and both sets of subscriptions.
 */
package and.legendnovel.app.ui.bookstore.storemore

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.BookStoreMoreBinding
import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.EpoxySpacingDecoration
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.home.SensorsAnalyticsViewModel
import com.evbetor.app.ui.home.SensorsViewModelFactory
import com.evbetor.app.widget.StatusLayoutObserver
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import statusbar.setTranslucentStatus

class StoreMoreFragment : Fragment(), ScreenAutoTracker {
    private var _binding: BookStoreMoreBinding? = null
    /**
     * Non-null view of _binding, usable only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding
        get() = _binding!!
    lateinit var mViewModel: StoreMoreViewModel
    val refreshLayout: SwipeRefreshLayout
        get() = binding.bookStoreMoreRefresh
    /**
     * Stays -1 when SECTION_ID is absent; it goes both to the view model and to the controller
     * with each book list.
     */
    private var sectionId = -1
    private val mDisposables by lazy { CompositeDisposable() }
    /**
     * Created on first use through SensorsViewModelFactory and scoped to this fragment, so every
     * listener below shares one instance.
     */
    private val saViewModel: SensorsAnalyticsViewModel by lazy {
        ViewModelProvider(this, SensorsViewModelFactory())
            .get(SensorsAnalyticsViewModel::class.java)
    }

    /** The section the list belongs to (5 is audio), and the click tracker, for the shared click listener. */
    val sectionType: Int get() = sectionId
    /**
     * Reading this forces saViewModel to be created, then wraps it in an already-initialized Lazy.
     */
    val homeViewModel: Lazy<SensorsAnalyticsViewModel> get() = lazyOf(saViewModel)
    private val epoxyVisibilityTracker: EpoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }
    /**
     * Built on first use, which is either the adapter assignment in onViewCreated or the first
     * successful result; clicks go to an EpoxyItemClickListener given this fragment.
     */
    private val storeMoreController: StoreMoreController by lazy {
        StoreMoreController().apply {
            setOnEpoxyItemClickedListener(
                EpoxyItemClickListener(
                    this@StoreMoreFragment
                )
            )

            // Partial visibility changes are forwarded with the item's sensor data under the page
            // name "recommend_more".
            setOnBookItemVisibleChangeListener { visible, sensorData ->
                saViewModel.startOrCancelBookShowTimer(visible, "recommend_more", sensorData)
            }
            // Full visibility passes the view hash code along with the recommend id, under the
            // same page name.
            setOnBookItemFullVisibleChangeListener { recommendId, visible, viewHashCode ->
                saViewModel.startRecommendShowTimer(
                    viewHashCode,
                    recommendId,
                    visible,
                    "recommend_more"
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment must be created with arguments, since mViewModel is only assigned here; a
        // missing TJ_ID falls back to the default given to getString.
        arguments?.let {
            val tjId = it.getString("TJ_ID", "")!!
            sectionId = it.getInt("SECTION_ID", -1)
            val settingRepository = AppInjector.createSettingRepository()
            mViewModel = StoreMoreViewModel(settingRepository, tjId, sectionId)
            // The first load is requested at attach time, before the view and its subscription
            // exist.
            mViewModel.refreshSubject.onNext(0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireActivity().window.setTranslucentStatus()
        val view = inflater.inflate(R.layout.book_store_more_frag, container, false)
        _binding = BookStoreMoreBinding.bind(view)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
        // Clearing the view model's and this fragment's subscriptions stops results from reaching
        // views that no longer exist; onViewCreated subscribes again if the view is recreated.
        mViewModel.clearDisposables()
        mDisposables.clear()
    }

    lateinit var mStateHelper: StatusLayoutObserver

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsAnalytics.trackFragmentScreen(this)
        // hide() lets this screen only observe results, not push them; the subscription is kept in
        // mDisposables.
        val disposable = mViewModel.resultSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (it) {
                    is LoadSuccess -> {
                        val success = it
                        binding.toolbar.title = success.item.title
                        // Hands over the whole item with its book list, plus the section id read
                        // in onAttach.
                        storeMoreController.setBooks(it.item, it.item.books, sectionId)
                        refreshLayout.isRefreshing = false
                        mStateHelper.showContent()
                    }

                    // Loading leaves the refresh spinner as it is; only the success, empty and
                    // error states stop it.
                    StoreMoreVariant.second -> mStateHelper.showLoading()
                    StoreMoreVariant.first -> {
                        refreshLayout.isRefreshing = false
                        mStateHelper.showEmpty()
                    }

                    is LoadError -> {
                        refreshLayout.isRefreshing = false
                        mStateHelper.showError()
                    }
                }
            }
            .subscribe()
        mDisposables.add(disposable)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        refreshLayout.setOnRefreshListener {
            mViewModel.refreshSubject.onNext(0)
        }
        // A book counts as partially seen once 75% of it is visible.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        epoxyVisibilityTracker.attach(binding.bookStoreMoreList)
        binding.bookStoreMoreList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = storeMoreController.adapter
            addItemDecoration(
                EpoxySpacingDecoration(1)
            )
        }
        // Assigned after the subscription is made; results are posted to the main thread through
        // observeOn, so they are handled only after this method returns and the helper exists.
        mStateHelper = StatusLayoutObserver(binding.bookStoreMoreListStatus)
        mStateHelper.setEmptyImageAndDesc(R.drawable.img_list_empty, getString(R.string.state_list_empty))
        mStateHelper.showErrorWithRetry(getString(R.string.state_error)) {
            mViewModel.refreshSubject.onNext(0)
        }
    }

    override fun getScreenUrl(): String {
        return "recommend_more"
    }

    /**
     * Both this title property and the screen URL use the same "recommend_more" name as the item
     * timers.
     */
    override fun getTrackProperties(): JSONObject {
        return JSONObject(mapOf("\$title" to "recommend_more"))
    }
}
