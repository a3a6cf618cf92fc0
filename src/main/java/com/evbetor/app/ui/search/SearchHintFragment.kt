/*
 * Shows the search hint screen: a list of previous search keywords, a set of hot keywords and a
 * list of recommended books. onCreateView inflates the layout and sets up the book list and click
 * listeners. onResume attaches the search view model and subscribes to three of its subjects,
 * redrawing each section on the main thread whenever that subject emits. onPause clears those
 * subscriptions and the view model's own disposables, so the screen only listens while it is
 * resumed. Book exposures are reported through an analytics view model under the same
 * "search_explore" page name that the screen tracker returns.
 */
package com.evbetor.app.ui.search

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.EpoxySpacingDecoration
import and.legendnovel.app.ui.actcenter.FragmentItemClickListener
import and.legendnovel.app.ui.booklabel.HintTagClickListener
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat.LayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchHintBinding
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.exclusive.ExtractorsAdapter
import com.evbetor.app.ui.home.ItemSensorData
import com.evbetor.app.ui.home.SensorsAnalyticsViewModel
import com.evbetor.app.ui.home.SensorsViewModelFactory
import com.evbetor.app.ui.payment.epoxy_models.OnClickDispatcher
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import app.dispatch.DensityUtils

class SearchHintFragment : Fragment(), ScreenAutoTracker {
    lateinit var mBinding: SearchHintBinding
    /**
     * Emptied with clear() rather than dispose() in onPause, so the same container can take new
     * subscriptions on the next onResume.
     */
    private val mSubscription by lazy { CompositeDisposable() }
    /**
     * Built directly instead of through ViewModelProvider, so it lives only as long as this
     * fragment instance; attach() and disposables.clear() bracket each resumed period.
     */
    val viewModel by lazy {
        SearchViewModel(
            AppInjector.createSearchRepository(),
            AppInjector.createSettingRepository()
        )
    }
    /**
     * Holds the id of the latest recommendation as a string and is sent as recommendId with each
     * book exposure.
     */
    var keyword = ""
    /**
     * Mirrors the last list from resultSubject; it is cleared before each refill, so it never
     * holds two emissions at once.
     */
    val hotKeywords = arrayListOf<String>()
    val adapter = lazy { SearchRecommendAdapter() }
    /**
     * Scoped to this fragment through the provider, so repeated calls return the same analytics
     * view model.
     */
    val homeViewModel = lazy {
        ViewModelProvider(
            this,
            SensorsViewModelFactory(),
        ).get(SensorsAnalyticsViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = SearchHintBinding.bind(inflater.inflate(R.layout.cqsc_search_hint_frag, container, false))
        with(mBinding.searchHintRecommendList) {
            var layoutManage = LinearLayoutManager(requireContext())
            layoutManager = layoutManage
            addItemDecoration(
                EpoxySpacingDecoration(
                    21
                )
            )
            // Reading .value creates the lazy adapter here, before any recommendation arrives.
            adapter = this@SearchHintFragment.adapter.value
            addOnItemTouchListener(
                FragmentItemClickListener(
                    this@SearchHintFragment,
                    21,
                )
            )
        }
        mBinding.searchHintHotContainer.setItemClickListener(
            ExtractorsAdapter(
                this,
                3
            )
        )
        mBinding.searchHistoryClear.setOnClickListener(
            OnClickDispatcher(
                this,
                6
            )
        )
        return mBinding.root
    }

    override fun onPause() {
        super.onPause()
        mSubscription.clear()
        // Pairs with viewModel.attach() in onResume, so a resume/pause cycle does not leave the
        // view model's work running.
        viewModel.disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Subscribes after attach(), in the same order on every resume, because onPause removed
        // the earlier subscriptions.
        viewModel.attach()
        // no error handler of their own: errors go to the default missing-handler
        mSubscription.add(viewModel.suggestSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ keywords ->
                mBinding.searchHistoryContainer.removeAllViews()
                // An empty list hides the whole history section instead of leaving an empty
                // container on screen.
                if (keywords.isEmpty()) {
                    mBinding.searchHintHistory.visibility = View.GONE
                } else {
                    mBinding.searchHintHistory.visibility = View.VISIBLE
                    for (searchIndex in keywords.indices) {
                        val textView = TextView(requireContext())
                        textView.setPadding(
                            DensityUtils.dip(10f).toInt(),
                            DensityUtils.dip(2f).toInt(),
                            DensityUtils.dip(10f).toInt(),
                            DensityUtils.dip(2f).toInt()
                        )
                        textView.setBackgroundResource(R.drawable.bg_search_edit)
                        textView.setTextColor(Color.parseColor("#A9A9B0"))
                        textView.layoutParams = LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        textView.text = keywords[searchIndex]
                        // Each tag gets the full keyword list and its own index, so the listener
                        // can work out which keyword was tapped.
                        textView.setOnClickListener(HintTagClickListener(this@SearchHintFragment, keywords, searchIndex, 2))
                        // An index of -1 adds each tag at the end, keeping the order of the list;
                        // removeAllViews above stops tags from doubling on a second emission.
                        mBinding.searchHistoryContainer.addView(textView, -1)
                    }
                }
            }, Functions.ON_ERROR_MISSING))
        mSubscription.add(viewModel.resultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ strings ->
                hotKeywords.clear()
                hotKeywords.addAll(strings)
                mBinding.searchHintHotContainer.removeAllViews()
                for (hotIndex in strings.indices) {
                    val textView = TextView(requireContext())
                    textView.setPadding(
                        DensityUtils.dip(10f).toInt(),
                        DensityUtils.dip(2f).toInt(),
                        DensityUtils.dip(10f).toInt(),
                        DensityUtils.dip(2f).toInt()
                    )
                    textView.setBackgroundResource(R.drawable.bg_search_edit)
                    // Only the first two hot keywords are red; with five strings, indices 0 and 1
                    // are red and 2 to 4 are grey.
                    if (hotIndex < 2) {
                        textView.setTextColor(Color.RED)
                    } else {
                        textView.setTextColor(Color.parseColor("#A9A9B0"))
                    }
                    textView.layoutParams = LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    textView.text = strings[hotIndex]
                    // These tags get no listener of their own; taps are handled by the container's
                    // item click listener set in onCreateView.
                    mBinding.searchHintHotContainer.addView(textView)
                }
            }, Functions.ON_ERROR_MISSING))
        mSubscription.add(viewModel.hotSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ recommend ->
                keyword = "${recommend.id}"
                // The recommendation object becomes the adapter's listener and supplies its book
                // list, so the two always come from the same emission.
                adapter.value.listener = recommend
                adapter.value.setNewData(recommend.books)
                // report the exposure of every recommended book
                recommend.books.forEachIndexed { index, book ->
                    homeViewModel.value.startOrCancelBookShowTimer(
                        exposureStart = true,
                        page = "search_explore",
                        sensorData = ItemSensorData(
                            bookId = book.id.toString(),
                            recommendId = keyword,
                            traceId = book.traceId,
                            indexInGroup = index,
                            indexInPage = index
                        )
                    )
                    // This call sits inside the per-book loop, so it runs once for each book in
                    // the recommendation.
                    homeViewModel.value.startRecommendShowTimer(
                        0,
                        keyword,
                        true,
                        "search_explore"
                    )
                }
            }, Functions.ON_ERROR_MISSING))
    }

    /**
     * Returns the same page name that the exposure calls above use.
     */
    override fun getScreenUrl(): String = "search_explore"

    override fun getTrackProperties(): JSONObject = JSONObject().apply {

        // The backslash keeps "$title" a literal property key instead of a Kotlin string template.
        put("\$title", "search_explore")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called once the view exists, so the screen is reported each time the fragment's view is
        // created.
        SensorsAnalytics.trackFragmentScreen(this)
    }
    companion object {
        const val TYPE_UNKNOWN = 0
    }
}
