/*
 * Builds the explore panel of the audio search screen: history tags, hot keywords and a list of
 * recommended books, each fed by a subject on the view model. onCreateView inflates the layout and
 * wires the list and the click handlers. onResume attaches the view model and subscribes to its
 * three subjects on the main thread, rebuilding the views on every emission. onPause clears both
 * disposable sets, so the subscriptions are remade on each resume. Hot-keyword taps look up
 * hotKeywords by position, and the recommend subscription keeps that list in step with the views
 * it draws.
 */
package com.dalravik.app.search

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
import and.legendnovel.app.R
import app.binding2.SearchHistoryBinding
import util.dpToPx
import and.legendnovel.app.ui.actcenter.EpoxySpacingDecoration
import and.legendnovel.app.ui.actcenter.FragmentItemClickListener
import and.legendnovel.app.ui.booklabel.HintTagClickListener
import and.legendnovel.app.ui.bookshelf.folder.ClickRouter
import com.dalravik.app.home.ItemSensorData
import com.dalravik.app.home.SensorsAnalyticsViewModel
import com.dalravik.app.home.SimpleViewModelFactory
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.elritix.data.RecommendDataRepository as CoreDataRepository
import com.elritix.data.search.SearchDataRepository
import com.evbetor.app.injection.AppInjector as RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers

class AudioSearchHintFragment : Fragment(), ScreenAutoTracker {


    private lateinit var mBinding: SearchHistoryBinding
    /**
     * Holds the three subscriptions made in onResume; onPause clears it rather than disposing it,
     * so the same container can be reused on the next resume.
     */
    private val mSubscription by lazy { CompositeDisposable() }
    /**
     * Built directly rather than through ViewModelProvider, so each instance of this fragment
     * creates its own view model and repositories.
     */
    val mViewModel by lazy {
        AudioSearchHintViewModel(
            SearchDataRepository(RepositoryProvider.searchStore),
            CoreDataRepository(RepositoryProvider.coreStore)
        )
    }
    /**
     * Text form of the id from the latest hint result, passed to every book and recommend
     * analytics call.
     */
    private var keyword: String = ""
    /**
     * Kept in the same order as the views in hotContainer, so a tap position can be used as an
     * index into this list.
     */
    private val hotKeywords = ArrayList<String>()

    val mAdapter by lazy {
        AudioSearchRecommendAdapter()
    }
    private val saViewModel by lazy {
        ViewModelProvider(this, SimpleViewModelFactory())[SensorsAnalyticsViewModel::class.java]
    }

    override fun getScreenUrl(): String {
        return "search_explore"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().put("\$title", "search_explore")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = SearchHistoryBinding.bind(inflater.inflate(R.layout.audio_cqsc_search_hint_frag, container, false))
        mBinding.recommendList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recommendList.addItemDecoration(EpoxySpacingDecoration(8))
        mBinding.recommendList.adapter = mAdapter
        mBinding.recommendList.addOnItemTouchListener(FragmentItemClickListener(this, 13))
        mBinding.hotContainer.setItemClickListener { position: Int ->
            // A tapped hot keyword is put into the search box.
            (activity as? AudioSearchActivity)?.applyHistoryEvent(AudioSearchActivity.HistoryEvent.EVENT.setKeyword(hotKeywords[position]))
        }

        mBinding.clearHistory.setOnClickListener(ClickRouter(this, 24))

        return mBinding.root
    }

    override fun onPause() {
        super.onPause()
        mSubscription.clear()
        mViewModel.disposables.clear()
    }

    override fun onResume() {
        super.onResume()

        // Must run before the subscriptions below, and again after each pause, because onPause
        // clears the view model's disposables.
        mViewModel.attach()

        mViewModel.historySubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Without this, every emission would append another full set of history tags to
                // the ones already shown.
                mBinding.historyFlow.removeAllViews()
                if (it.isEmpty()) {
                    mBinding.historyContainer.visibility = View.GONE
                } else {
                    mBinding.historyContainer.visibility = View.VISIBLE
                    for (i in it.indices) {
                        val view = TextView(requireContext()).apply {
                            setPadding(10f.dpToPx().toInt(), 2f.dpToPx().toInt(), 10f.dpToPx().toInt(), 2f.dpToPx().toInt())
                            setBackgroundResource(R.drawable.audio_bg_search_edit)
                            setTextColor(Color.parseColor("#A9A9B0"))
                            layoutParams = LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            text = it[i]
                            // The listener receives the whole emitted list and this tag's index,
                            // not only the tag's text.
                            setOnClickListener(HintTagClickListener(this@AudioSearchHintFragment, it, i, 1))
                        }
                        // An index of -1 appends the tag after all existing children, so tags keep
                        // the order of the emitted list.
                        mBinding.historyFlow.addView(view, -1)
                    }
                }
            }.let { mSubscription.add(it) }

        mViewModel.recommendSubject
            .hide().observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The backing list is replaced before the views are rebuilt, so for an emission of
                // five keywords, positions 0 to 4 match both the views and the list.
                hotKeywords.clear()
                hotKeywords.addAll(it)
                mBinding.hotContainer.removeAllViews()
                val l = it.size
                for (i in 0 until l) {
                    val view = TextView(requireContext()).apply {
                        setPadding(10f.dpToPx().toInt(), 2f.dpToPx().toInt(), 10f.dpToPx().toInt(), 2f.dpToPx().toInt())
                        setBackgroundResource(R.drawable.audio_bg_search_edit)
                        // The first two hot keywords are highlighted
                        if (i < 2) {
                            setTextColor(Color.RED)
                        } else {
                            setTextColor(Color.parseColor("#A9A9B0"))
                        }

                        layoutParams = LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        text = it[i]
                        mBinding.hotContainer.addView(this)
                    }
                }

            }
            .let { mSubscription.add(it) }

        mViewModel.hintSubject
        .hide().observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            // 8 equals View.GONE, so an empty book list hides the whole recommendation block while
            // the adapter still receives the empty list.
            mBinding.recommendContainer.setVisibility(if (it.books.isEmpty()) 8 else View.VISIBLE)
            keyword = "${it.id}"
            mAdapter.recommendBooks = it
            mAdapter.setNewData(it.books)
            // p supplies each book's index. With three books, the positions are 0, 1 and 2, and
            // each is sent as both index arguments of ItemSensorData.
            var p = 0
            it.books.forEach { book ->
                val position = p++
                val eventAdapter = saViewModel
                eventAdapter.startOrCancelBookShowTimer(true, "search_explore", ItemSensorData("${book.id}", position, position, keyword = keyword))
                // Runs once per book with identical arguments, so a list of three books starts the
                // recommend timer three times.
                eventAdapter.startRecommendShowTimer(0, keyword, true, "search_explore")
            }
        }.let {
                mSubscription.add(it)
            }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports the screen when the view exists. The name and title it sends come from
        // getScreenUrl and getTrackProperties above.
        SensorsAnalytics.trackFragmentScreen(this)

    }

    companion object {
        const val defaultIndex: Int = 0
    }



}
