/*
 * Shows the user's feedback list. onCreateView requests page 0, and onViewCreated subscribes to
 * the view model's subject and maps each LoadResult state onto the status layout and the adapter.
 * Pull-to-refresh, the retry button and a return from the submit screen all request page 0 again.
 * Whether a page replaces the rows or is appended depends on whether the refresh indicator is
 * showing when the result arrives. onDestroyView drops the binding and clears both the view
 * model's and the fragment's subscriptions.
 */
package and.legendnovel.app.ui.feedback.user

import and.legendnovel.app.LoadMoreListener
import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.FragmentItemClickListener
import and.legendnovel.app.ui.feedback.detail.FeedBackDetailChildClickListener
import app.binding.UserFeedBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evbetor.app.util.SharedHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch.MiscHelpers
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.widget.StatusLayoutObserver
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import io.reactivex.disposables.CompositeDisposable
import domain.EmptyState
import domain.ErrorState
import domain.LoadingState
import domain.SuccessState
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

class UserFeedBackFragment : Fragment(), ScreenAutoTracker {

    /**
     * Built on first access, which is the request in onCreateView, and tied to this fragment
     * object.
     */
    val viewModel: UserFeedBackViewModel by lazy {
        UserFeedBackViewModel(AppInjector.createAccountRepository())
    }
    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! access must stay
     * within that window.
     */
    var binding: UserFeedBinding? = null
    val adapter = UserFeedBackAdapter()
    lateinit var stateHelper: StatusLayoutObserver
    val disposables = CompositeDisposable()
    /**
     * Set by FeedbackClickListener action 1 and consumed once in onResume.
     */
    var needsRefresh = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UserFeedBinding.bind(
            inflater.inflate(
                R.layout.cqsc_user_feed_back_frag,
                container,
                false
            )
        )
        // Issued before anything subscribes; the subject is a BehaviorSubject, so the latest
        // result is replayed to the subscriber added in onViewCreated.
        viewModel.requestFeedList(0)
        return binding!!.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsAnalytics.trackFragmentScreen(this)

        val feedSubject = viewModel.subject
        // Delivery is posted to the main thread, so the callback runs only after this method has
        // assigned stateHelper.
        disposables.add(feedSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    when (it.state) {
                        // Loading changes nothing here; the loading view is shown by the retry
                        // listener instead.
                        LoadingState -> {
                        }
                        SuccessState -> {
                            stateHelper.showContent()
                            val feedList = it.data as List<Nothing>?
                            if (feedList != null) {
                                // A refresh replaces the rows and load-more appends them: with 20
                                // rows showing, a pull-to-refresh returning 10 leaves 10, while a
                                // load-more returning 10 leaves 30.
                                if (binding!!.refreshLayout.isRefreshing) {
                                    adapter.setNewData(feedList)
                                } else {
                                    adapter.addData(feedList)
                                    adapter.notifyDataSetChanged()
                                }
                            }
                            // Ends the footer's loading state so that the next scroll to the
                            // bottom can request again.
                            adapter.loadMoreComplete()
                        }
                        EmptyState -> {
                            // An empty result with no rows shows the empty view; with rows already
                            // listed, it marks the end of paging.
                            if (adapter.data.isEmpty()) {
                                stateHelper.showEmpty()
                            } else {
                                stateHelper.showContent()
                                adapter.loadMoreEnd()
                            }
                        }
                        is ErrorState -> {
                            // The full error view appears only when nothing is listed; otherwise
                            // the rows stay and only the footer reports the failure.
                            if (adapter.data.size == 0) {
                                stateHelper.showError()
                            }
                            adapter.loadMoreFail()
                        }
                    }
                    // The indicator is cleared after any state, so the next result is appended
                    // unless a new refresh starts.
                    if (binding!!.refreshLayout.isRefreshing) {
                        binding!!.refreshLayout.isRefreshing = false
                    }
                },
                io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
        )

        binding!!.toolbar.title = getString(R.string.use_feed_toolbar_title)
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding!!.toolbar.setNavigationOnClickListener(FeedbackClickListener(this, 0))

        val layoutManager = LinearLayoutManager(requireContext())
        binding!!.feedList.layoutManager = layoutManager
        binding!!.feedList.adapter = adapter

        val header = LayoutInflater.from(requireContext())
            .inflate(R.layout.cqsc_user_feed_back_frag_header, binding!!.feedList, false)
        header.findViewById<View>(R.id.feed_header_group)
            .setOnClickListener(FeedbackClickListener(this, 1))
        adapter.addHeaderView(header)

        // Reload the first page on every pull-to-refresh.
        MiscHelpers.refreshes(binding!!.refreshLayout).doOnNext({
            viewModel.requestFeedList(0)
        }).subscribe()

        binding!!.refreshLayout.setScollUpChild(binding!!.feedList)
        val helper = StatusLayoutObserver(binding!!.statusLayout)
        helper.setEmptyImageAndDesc(R.drawable.img_list_empty, getString(R.string.state_list_empty))
        // Retry uses action 2, which shows loading and requests page 0.
        helper.showErrorWithRetry(
            getString(R.string.state_error),
            FeedbackClickListener(this, 2)
        )
        stateHelper = helper

        adapter.setOnLoadMoreListener(LoadMoreListener(this, 2), binding!!.feedList)

        binding!!.feedList.addOnItemTouchListener(FragmentItemClickListener(this, 10))
        binding!!.feedList.addOnItemTouchListener(
            FeedBackDetailChildClickListener(this, 2)
        )
    }

    override fun onDestroyView() {
        // Stops the indicator while the binding still exists; the binding is then nulled, and both
        // subscription sets are cleared so no further result reaches the destroyed view.
        binding!!.refreshLayout.isRefreshing = false
        super.onDestroyView()
        binding = null
        viewModel.clearDisposables()
        disposables.clear()
    }

    /**
     * The screen name and $title property reported to Sensors Analytics auto-tracking for this
     * screen.
     */
    override fun getScreenUrl(): String {
        return "feedback_list"
    }

    override fun getTrackProperties(): JSONObject {
        return SharedHelpers.properties("\$title", "feedback_list")
    }

    override fun onResume() {
        super.onResume()
        // Turning the indicator on together with the request makes the returned page replace the
        // list instead of being appended to the old rows.
        if (needsRefresh) {
            viewModel.requestFeedList(0)
            binding!!.refreshLayout.isRefreshing = true
            needsRefresh = false
        }
    }
}
