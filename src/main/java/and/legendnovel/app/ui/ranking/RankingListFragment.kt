/*
 * Shows one paged ranking list for the type given in the fragment's arguments. The view model is
 * built lazily with that type; onViewCreated sends the first request and subscribes to
 * mRankingList on the main thread. It maps each result's status to the state view, the adapter and
 * the refresh spinner. Pull-to-refresh and the error view's retry both send the same request
 * again. A successful result replaces the list while the layout is refreshing and appends to it
 * otherwise.
 */
package and.legendnovel.app.ui.ranking

import and.legendnovel.app.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbetor.app.extension.toast
import com.evbetor.app.widget.StateHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.ranking_list_frag.*
import java.util.ArrayList

class RankingListFragment : Fragment() {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Set only in onAttach and only when arguments exist; mViewModel reads it, so arguments must
     * be present before the view is created.
     */
    private lateinit var mType: String
    /**
     * First touched in onViewCreated, so it is created after onAttach has set mType.
     */
    private val mViewModel by lazy {
        RankingListViewModel(
            com.evbetor.app.injection.factoryRank(),
            mType
        )
    }
    private val rankingListAdapter = RankingListAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // Falls back to an empty string when the bundle has no "type" key.
            mType = it.getString("type", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ranking_list_frag, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both composites are cleared and not disposed, so they stay usable if the view is created
        // again.
        mViewModel.disposables.clear()
        disposables.clear()
    }

    private lateinit var mStateHelper: StateHelper
    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is sent before the subscription below is attached.
        mViewModel.requestRankingList()

        val disposable = mViewModel.mRankingList.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                // 状态顺序：0 加载中，1 出错，2 成功
                when (result.status.ordinal) {
                    // The error view replaces the list only when nothing is loaded. Otherwise the
                    // existing items stay visible, and the toast and the failed load-more marker
                    // report the failure.
                    1 -> {
                        if (rankingListAdapter.data.size == 0) {
                            mStateHelper.showError()
                        }
                        toast(context, result.message)
                        rankingListAdapter.loadMoreFail()
                        ranking_list_refresh.isRefreshing = false
                    }

                    0 -> {
                        mStateHelper.showLoading()
                    }

                    2 -> {
                        result.data?.also { data ->
                            rankingListAdapter.loadMoreComplete()
                            // An empty page shows the empty state when the list has no items;
                            // otherwise it marks the end of loading more.
                            if (data.isEmpty()) {
                                if (rankingListAdapter.data.size == 0) {
                                    mStateHelper.showEmpty()
                                } else {
                                    mStateHelper.showContent()
                                    rankingListAdapter.loadMoreEnd()
                                }
                            } else {
                                mStateHelper.showContent()
                                // While refreshing, a page replaces the list; otherwise it is
                                // appended. For example, 20 shown items plus a page of 10 gives
                                // 30.
                                if (ranking_list_refresh.isRefreshing) {
                                    rankingListAdapter.setNewData(data)
                                } else {
                                    rankingListAdapter.addData(data)
                                }
                            }
                        } ?: rankingListAdapter.loadMoreEnd()
                        // The spinner is stopped after every success, whether the data was null,
                        // empty or full.
                        ranking_list_refresh.isRefreshing = false
                    }
                }

            }
        disposables.add(disposable)

        rankingListAdapter.setNewData(ArrayList())
        ranking_list_refresh.apply {
            setScollUpChild(ranking_list_view)
            // Load-more is turned off while refreshing. Because the layout is still refreshing
            // when the result arrives, the success branch replaces the items instead of appending
            // them.
            setOnRefreshListener {
                mViewModel.requestRankingList()
                rankingListAdapter.setEnableLoadMore(false)
            }
        }
        ranking_list_view.adapter = rankingListAdapter
        rankingListAdapter.setNewData(ArrayList())
        ranking_list_view.layoutManager =
            LinearLayoutManager(context)

        ranking_list_view.addItemDecoration(RankingItemDecoration())
        ranking_list_view.addOnItemTouchListener(RankingItemClickListener(this))
        // Load-more starts disabled.
        rankingListAdapter.setEnableLoadMore(false)

        mStateHelper = StateHelper(ranking_list_status).apply {
            setEmptyState(
                R.drawable.img_list_empty,
                getString(R.string.state_list_empty)
            )
            setErrorState(
                getString(R.string.state_error)
            ) {
                // Retry sends the same request, and its result comes back through the subscription
                // above.
                mViewModel.requestRankingList()
            }
        }
    }
}
