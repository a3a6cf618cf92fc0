/*
 * Shows the paged reward log in a sectioned list. The fragment creates its own RecordViewModel in
 * onAttach and asks for the first page before any view exists. The record and status subjects are
 * BehaviorSubjects, so the observers added in onViewCreated still receive the latest page and
 * state. Each page is appended to the adapter, and both load-more and retry ask again from the
 * count of records already shown. Status values drive the load-more footer and the
 * StatusLayoutObserver states. onDestroyView drops the UI subscriptions and the view model's
 * pending requests.
 */
package com.evbetor.app.ui.accountcenter.record.reward

import and.legendnovel.app.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecordListBinding
import com.evbetor.app.common.config.PageState
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.accountcenter.record.RecordViewModel
import com.evbetor.app.widget.StatusLayoutObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class RewardFragment : Fragment() {

    var binding: RecordListBinding? = null

    lateinit var mStateHelper: StatusLayoutObserver
    lateinit var mViewModel: RecordViewModel
    val disposables = CompositeDisposable()

    val adapter: RewardAdapter = RewardAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The instance is created here and used only by this fragment, so it is not shared with
        // the activity.
        this.mViewModel = RecordViewModel(AppInjector.createBaseStore())
        mViewModel.requestRewardData(0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecordListBinding.bind(inflater.inflate(R.layout.record_frag, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // clear(), unlike dispose(), leaves the container usable, so a recreated view can add new
        // subscriptions to it.
        disposables.clear()
        mViewModel.clearDisposables()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding!!
        binding.recordList.layoutManager = LinearLayoutManager(context)
        binding.recordList.adapter = adapter
        // Binding the RecyclerView lets the adapter manage its own load-more footer.
        adapter.bindToRecyclerView(binding.recordList)
        adapter.disableLoadMoreIfNotFullPage()
        adapter.setEnableLoadMore(true)
        // The value passed as page is the count of records, not a page index. For example, 20
        // records over two months make 22 rows and request 20.
        adapter.setOnLoadMoreListener({
            mViewModel.requestRewardData(adapter.nonHeaderItems.size)
        }, binding.recordList)
        // observeOn moves emissions to the main thread, because the adapter may only be changed
        // there.
        mViewModel.recordsSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { records ->
                adapter.addData(records)
            }
            .apply { disposables.add(this) }

        // The callbacks are posted through the main-thread scheduler. A replayed state therefore
        // runs after mStateHelper is assigned below, not during subscribe.
        mViewModel.statusSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                if (state != null) {
                    // Every status clears the footer's loading state, so the next scroll can
                    // trigger load-more again.
                    adapter.loadMoreComplete()
                    when (state) {
                        PageState.LOADING -> TODO()
                        PageState.EMPTY -> {
                            // An empty first page shows the empty screen, and an empty later page
                            // marks the end of the list in the footer instead.
                            if (adapter.itemCount == 0) {
                                mStateHelper.showEmpty()
                            } else {
                                adapter.loadMoreEnd()
                            }
                        }
                        PageState.COMPLETE -> {
                            mStateHelper.showContent()
                        }
                        PageState.ERROR -> {
                            mStateHelper.showError()
                        }
                        else -> {
                        }
                    }
                }
            }
            .apply { disposables.add(this) }

        // 状态页面
        mStateHelper = StatusLayoutObserver(binding.recordStatus)
        mStateHelper.setEmptyImageAndDesc(R.drawable.img_list_empty, getString(R.string.state_order_list_empty))
        // Retry asks again from the count of loaded records through the same subjects, so its rows
        // go through addData like any other page.
        mStateHelper.showErrorWithRetry(getString(R.string.state_error)) {
            mViewModel.requestRewardData(adapter.nonHeaderItems.size)
        }
    }
}
