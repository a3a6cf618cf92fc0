/*
 * Shows one feedback thread. The feed_id argument sets feedId in onCreate, and the lazily built
 * view model reads feedId on first use, so the view model must not be touched before onCreate.
 * Each new view clears the adapter and asks the view model for the list. Results arrive on the
 * view model's subject, are observed on the main thread and are rendered by setupFeedList. A
 * pull-to-refresh, or a resume with needsReload set, requests the list again, and the state of the
 * refresh spinner decides whether the new rows replace the old ones or are added after them.
 */
package and.legendnovel.app.ui.feedback.detail

import and.legendnovel.app.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.FeedDetailBinding
import app.bookstore.model.FeedDetail

import app.dispatch.MiscHelpers
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.widget.StatusLayoutObserver
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

import domain.ComponentResource
import domain.EmptyState
import domain.ErrorState
import domain.LoadingState
import domain.SuccessState

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions

import org.json.JSONObject

import io.reactivex.android.schedulers.AndroidSchedulers

class FeedBackDetailFragment : Fragment(), ScreenAutoTracker {

    private var binding: FeedDetailBinding? = null
    /**
     * When true, the next onResume reloads the list with the spinner on and then resets this flag
     * to false.
     */
    internal var needsReload: Boolean = false
    internal var feedId: Int = 0
    internal lateinit var mStateHelper: StatusLayoutObserver
    /**
     * Built on first access with the feedId of that moment. Later changes to feedId do not reach
     * it.
     */
    private val _mViewModel by lazy {
        AppInjector.createAccountRepository().let {
            FeedBackDetailViewModel(it, feedId)
        }
    }
    internal val adapter: FeedBackDetailAdapter = FeedBackDetailAdapter()

    internal val viewModel: FeedBackDetailViewModel get() = _mViewModel

    private val viewModelAccessor: FeedBackDetailViewModel
        get() = _mViewModel

    /**
     * Holds the subscription to the subject. It is cleared in onDestroyView so that a later view
     * subscribes again from scratch.
     */
    private val disposables = CompositeDisposable()

    override fun getScreenUrl(): String {
        return "feedback_details"
    }

    override fun getTrackProperties(): JSONObject? {
        return JSONObject().apply {
            // The dollar sign is escaped so the key is the literal text $title and not a Kotlin
            // string template.
            put("\$title", "feedback_details")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            feedId = it.getInt("feed_id", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FeedDetailBinding.bind(
            inflater.inflate(
                R.layout.cqsc_feed_back_detail_frag,
                container,
                false
            )
        )
        // The load below appends, so rows a previous view of this fragment kept go first.
        adapter.setNewData(null)
        // This request goes out before onViewCreated adds the subscription that renders results.
        viewModelAccessor.requestFeedListList()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The view model's subscriptions and this fragment's are both cleared so none of them
        // outlive the view, whose binding is now null.
        viewModelAccessor.clearDisposables()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        if (needsReload) {
            viewModelAccessor.requestFeedListList()
            // Turning the spinner on makes setupFeedList treat the next success as a full
            // replacement.
            binding!!.feedDetailRefresh.setRefreshing(true)
            needsReload = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SensorsAnalytics.trackFragmentScreen(this)
        // hide() stops anything from casting this stream back to the subject and feeding it from
        // here. Events are delivered on the main thread.
        disposables.add(
            viewModelAccessor.subject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::setupFeedList)
        )

        binding!!.toolbar.title = this.getString(R.string.feed_back_detail_title)
        binding!!.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            setNavigationOnClickListener(FeedBackDetailClickListener(this@FeedBackDetailFragment, 0))
        }

        val layoutManager = LinearLayoutManager(requireContext())
        binding!!.feedDetailList.apply {
            setLayoutManager(layoutManager)
            setAdapter(this@FeedBackDetailFragment.adapter)
        }.also {
            // pull-to-refresh reloads the feed list
            MiscHelpers.refreshes(binding!!.feedDetailRefresh).doOnNext({ viewModelAccessor.requestFeedListList() }).subscribe()
        }
        binding!!.feedDetailRefresh.setScollUpChild(binding!!.feedDetailList)

        binding!!.feedReplySubmit.setOnClickListener(FeedBackDetailClickListener(this, 1))

        // Sets up the status layout's empty and error content. setupFeedList later switches it
        // between content and error.
        mStateHelper = StatusLayoutObserver(binding!!.feedDetailStatus).apply {
            setEmptyImageAndDesc(R.drawable.img_list_empty, getString(R.string.state_list_empty))
            showErrorWithRetry(
                getString(R.string.state_error),
                FeedBackDetailClickListener(this@FeedBackDetailFragment, 2)
            )
        }
        adapter.setEnableLoadMore(false)
        binding!!.feedDetailList.addOnItemTouchListener(FeedBackDetailChildClickListener(this, 0))
    }

    private fun setupFeedList(resource: ComponentResource<*>) {
        when(resource.state) {
            SuccessState -> {
                mStateHelper.showContent()
                (resource.data as List<FeedDetail>?)?.let {
                    // While the spinner runs, the new list replaces the rows; otherwise it is
                    // added after them. For example, a first load of 3 rows after onCreateView's
                    // clear gives 3 rows, and a refresh that returns 3 rows also leaves exactly 3,
                    // not 6.
                    if (binding!!.feedDetailRefresh.isRefreshing) {
                        binding!!.feedDetailRefresh.setRefreshing(false)
                        adapter.setNewData(it)
                    } else {
                        adapter.addData(it)
                        adapter.notifyDataSetChanged()
                    }
                }
                adapter.loadMoreComplete()
            }

            // A loading state changes nothing on screen.
            LoadingState -> {}

            // An empty result still shows content, not the empty state, and leaves any existing
            // rows as they are.
            EmptyState -> {
                mStateHelper.showContent()
                binding!!.feedDetailRefresh.setRefreshing(false)
            }

            is ErrorState -> {
                binding!!.feedDetailRefresh.setRefreshing(false)
                // The error view appears only when no rows are shown. When rows are present, an
                // error only stops the spinner.
                if (adapter.data.size == 0) {
                    mStateHelper.showError()
                }
            }
        }
    }
}
