/*
 * Shows a paged list of comments loaded through UserCommentViewModel. The fragment subscribes to
 * the view model's subject, and each emitted state drives the status layout, the adapter's data
 * and its load-more footer. Reloads ask for offset 0 (on first open, pull to refresh, retry, or a
 * 1001 result asking for a refresh), while load more passes the current item count. Whether a
 * successful page replaces or extends the list depends on whether the refresh indicator is showing
 * when it arrives.
 */
package com.evbetor.app.ui.comment.user

import and.legendnovel.app.R
import and.legendnovel.app.LoadMoreListener
import and.legendnovel.app.ui.actcenter.FragmentItemClickListener
import and.legendnovel.app.ui.feedback.detail.FeedBackDetailChildClickListener

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.UserCommentListBinding

import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.widget.StatusLayoutObserver

import io.reactivex.disposables.CompositeDisposable

import app.bookstore.model.Comment

import app.state.EmptyState
import app.state.ErrorState
import app.state.LoadingState
import app.state.SuccessState

import io.reactivex.android.schedulers.AndroidSchedulers

class UserCommentFragment : Fragment() {
    /**
     * Created lazily on first use and kept for the fragment's lifetime, so it outlives view
     * recreation; its disposables are cleared in onDestroyView.
     */
    val mViewModel by lazy { UserCommentViewModel(AppInjector.createCommentRepository()) }
    private var binding: UserCommentListBinding? = null
    lateinit var mStateHelper: StatusLayoutObserver
    val adapter = UserCommentAdapter()
    private val disposables = CompositeDisposable()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            data?.let {
                if (it.getBooleanExtra("comment_need_refresh", false)) {
                    // The indicator is turned on first so that the SuccessState handler replaces
                    // the list instead of appending to it.
                    binding!!.refreshLayout.isRefreshing = true
                    mViewModel.loadComments(0)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cqsc_user_comment_frag, container, false)
        binding = UserCommentListBinding.bind(view)
        mViewModel.loadComments(0)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposables.add(mViewModel.subject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe({
            when (it.state) {
                LoadingState -> {

                }
                is ErrorState -> {
                    // The error page covers only an empty list; when items are already listed, the
                    // failure shows only on the load-more footer.
                    if (adapter.data.size == 0)
                        mStateHelper.showError()
                    adapter.loadMoreFail()
                }
                EmptyState -> {
                    if (adapter.data.isEmpty()) {
                        mStateHelper.showEmpty()
                    } else {
                        mStateHelper.showContent()
                        adapter.loadMoreEnd()
                    }
                }
                SuccessState -> {
                    mStateHelper.showContent()
                    val data: List<Comment>? =
                            it.data
                    data?.let {
                        // During a refresh the new page replaces the list; otherwise it is added
                        // after the existing items.
                        if (binding!!.refreshLayout.isRefreshing) {
                            adapter.setNewData(it)
                        } else {
                            adapter.addData(it)
                            adapter.notifyDataSetChanged()
                        }
                    }
                    adapter.loadMoreComplete()
                }
            }
            // Runs after each emission, whatever its state, so the indicator never stays on once a
            // result arrives.
            if (binding!!.refreshLayout.isRefreshing) {
                binding!!.refreshLayout.isRefreshing = false
            }
        }))
        binding!!.toolbar.title = getString(R.string.user_comment_title)
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding!!.toolbar.setNavigationOnClickListener(UserCommentClickListener(this, UserCommentClickListener.TYPE_BARCLICK))
        binding!!.commentList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.commentList.adapter = adapter
        binding!!.refreshLayout.refreshes().doOnNext {
            mViewModel.loadComments(0)
        }.subscribe()
        binding!!.refreshLayout.setScollUpChild(binding!!.commentList)

        // mStateHelper is assigned only here, so the retry listener and the state handling that
        // use it depend on this view setup.
        mStateHelper = StatusLayoutObserver(binding!!.statusLayout).apply {
            setEmptyImageAndDesc(R.drawable.img_list_empty, getString(R.string.state_list_empty))
            showErrorWithRetry(getString(R.string.state_error), UserCommentClickListener(this@UserCommentFragment, UserCommentClickListener.TYPE_STATUSLAYOUT))
        }
        adapter.setOnLoadMoreListener(LoadMoreListener(this, 29), binding!!.commentList)
        binding!!.commentList.addOnItemTouchListener(FragmentItemClickListener(this, 18))
        binding!!.commentList.addOnItemTouchListener(FeedBackDetailChildClickListener(this, 4))


    }

    /** Asks for the comments after those already listed. */
    fun loadMore() {
        // The offset equals the number of listed items, e.g. with 20 comments shown the next
        // request starts at 20.
        mViewModel.loadComments(adapter.data.size)
    }

    override fun onDestroyView() {
        // The indicator is reset while the binding still exists; after super the binding is
        // dropped and both the view model's and this fragment's subscriptions are cleared.
        binding!!.refreshLayout.isRefreshing = false
        super.onDestroyView()
        binding = null
        mViewModel.clearDisposables()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
    }
}
