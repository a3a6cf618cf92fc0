/*
 * Shows one book's comments in a list paged by offset, and lets a signed-in user like, delete or
 * report a comment. onAttach reads type and bookId from the arguments. onViewCreated then creates
 * the activity-scoped view model, asks for the first page and subscribes to its subjects on the
 * main thread. Row clicks go through CommentItemClickListener, which runs each action only after
 * the login check. The "more" popup leads to delete or report, and the results come back through
 * the same view model subjects. When data changes, the activity result is set to RESULT_OK so the
 * caller can reload.
 */
package com.evbetor.app.ui.comment

import and.legendnovel.app.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evbetor.app.util.SharedHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.evbetor.app.domain.ComponentResource
import com.evbetor.app.domain.LoadState
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.util.AppUtils
import com.evbetor.app.view.LoginDialog
import com.evbetor.app.widget.StatusLayoutObserver
import com.evbetor.app.ui.comment.dialog.CommentReportDialog
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.binding.CommentListBinding
import app.bookstore.model.Comment
import errors.errorMessage
import group.deny.highlight.HighlightActionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.bookstore.model.ReportResult
import org.json.JSONObject
import tips.HighlightGravity
import tips.HighlightTipsBuilder

class CommentListFragment : Fragment(), ScreenAutoTracker {
    internal val adapter = CommentListAdapter()
    /**
     * onDestroyView clears this instead of disposing it, so it can take new subscriptions when the
     * view is created again.
     */
    private val disposables = CompositeDisposable()
    /**
     * 0 picks commentsSubject and any other value picks typeCommentsSubject; every
     * requestCommentList call also receives it.
     */
    internal var type = 0
    /**
     * Stays -1 when the fragment has no arguments.
     */
    private var bookId = -1

    /**
     * Holds the last popup handler so the popup's delete and report buttons can close it.
     */
    internal var highlightHelper: HighlightActionHandler? = null
    private lateinit var mStateHelper: StatusLayoutObserver
    private var binding: CommentListBinding? = null

    /**
     * The view model is scoped to the activity, so the factory, and with it bookId, is used only
     * when the activity has no instance yet. bookId is read in onAttach, so the first access must
     * come after that; onViewCreated is the first place that uses it.
     */
    internal val viewModel: CommentListViewModel by lazy {
        ViewModelProvider(requireActivity(), CommentViewModelFactory(bookId))
            .get(CommentListViewModel::class.java)
    }

    override fun getScreenUrl(): String {
        return "comment_all"
    }

    override fun getTrackProperties(): JSONObject? {
        return SharedHelpers.properties("\$title", "comment_all")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no arguments, type stays 0 and bookId stays -1.
        arguments?.let {
            type = it.getInt("type", 0)
            bookId = it.getInt("bookId", -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = CommentListBinding.bind(
            inflater.inflate(
                R.layout.comment_list_frag,
                container,
                false
            )
        )
        // Kept so later callbacks can reach the views; onDestroyView sets it back to null.
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Clearing stops every handler below, so none can run with the binding already null.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsAnalytics.trackFragmentScreen(this)
        // Asks for the page at offset 0; the result arrives through whichever subject is chosen
        // below.
        viewModel.requestCommentList(0, type)
        if (type == 0) {
            disposables.add(
                viewModel.commentsSubject.hide().observeOn(AndroidSchedulers.mainThread())
                    .subscribe { setupCommentList(it) }
            )
        } else {
            disposables.add(
                viewModel.typeCommentsSubject.hide().observeOn(AndroidSchedulers.mainThread())
                    .subscribe { setupCommentList(it) }
            )
        }

        // Any emission sets the activity result, with comment_need_refresh, so the opening screen
        // knows to reload.
        disposables.add(viewModel.dataChangedSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
            requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(
                    "comment_need_refresh",
                    true
                )
            })
        })

        disposables.add(viewModel.voteResultSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The view model has changed the voted comment's like and count in place; the
                // rows are drawn again with them.
                adapter.notifyDataSetChanged()
            }
            .subscribe())
        disposables.add(viewModel.voteErrorSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
            val message = requireContext().errorMessage(SharedHelpers.errorMessage("desc", it), SharedHelpers.errorCode(it, it))
            AppUtils.showToast(requireContext(), message)
        })


        // Only success and error states are shown. On success the server's desc is toasted, or
        // empty text if data or desc is null.
        disposables.add(viewModel.reportResultSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
            val loadState = it.state
            if (loadState is LoadState.SuccessState) {
                val message = it.data?.desc
                AppUtils.showToast(requireContext(), message.orEmpty())
            } else if (loadState is LoadState.ErrorState) {
                val message = requireContext().errorMessage(loadState.desc, loadState.code)
                AppUtils.showToast(requireContext(), message)
            }
        })

        disposables.add(viewModel.deleteMessageSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // first is an adapter position and second a comment id. The row is removed only
                // when that position still holds that id. For example, after a delete of id 42 at
                // position 3, nothing is removed if position 3 now holds id 50. getItem gives null
                // for a position out of range.
                val triple = it.data as Triple<Int, Int, Int>?
                val state = it.state
                if (state is LoadState.SuccessState) {
                    triple?.apply {
                        val item = adapter.getItem(first)
                        if (item != null && item.id == second) {
                            adapter.remove(first)
                            if (adapter.data.isEmpty()) {
                                mStateHelper.showEmpty()
                            }
                        }
                        // The result is set whenever the triple is present, even if no row was
                        // removed.
                        requireActivity().setResult(Activity.RESULT_OK)
                    }
                } else if (state is LoadState.ErrorState) {
                    val message = requireContext().errorMessage(state.desc, state.code)
                    AppUtils.showToast(requireContext(), message)
                }
            }
            .subscribe())


        binding!!.run {
            // The adapter is a field that outlives the view, so rows from an earlier view are
            // dropped before the list is filled again.
            adapter.data.clear()
            commentSwipe.setScollUpChild(commentListView)
            // This listener and the load-more one at 176 are separate instances but keep no state;
            // both read offset and type from the fragment.
            commentSwipe.setOnRefreshListener(CommentListRefreshListener(this@CommentListFragment))
            commentListView.adapter = adapter
            val layoutManager = LinearLayoutManager(context)
            commentListView.layoutManager = layoutManager
            // The rows register their like view (comment_item_like) for clicks; the package listener handles it.
            commentListView.addOnItemTouchListener(com.evbetor.app.ui.comment.CommentItemClickListener(this@CommentListFragment))
            adapter.setOnLoadMoreListener(
                CommentListRefreshListener(this@CommentListFragment),
                commentListView
            )
            // Assigned last. The subscription handlers above call mStateHelper, and they run
            // through the main-thread scheduler.
            mStateHelper = StatusLayoutObserver(commentListStatus)
        }
    }

    /**
     * Applies one ComponentResource from the list subjects. Success with null data ends load-more.
     * An empty list shows the empty state if nothing is listed yet, and otherwise ends load-more.
     * A non-empty list replaces the rows during a refresh and is appended otherwise. For example,
     * 20 comments while refreshing give 20 rows, and 20 more from load-more give 40. Error and
     * success both stop the refresh spinner.
     */
    private fun setupCommentList(it: ComponentResource<*>) {
        val loadState = it.state
        if (loadState == LoadState.SuccessState) {
            val result = it.data as List<Comment>?
            if (result != null) {
                adapter.loadMoreComplete()
                if (result.isNullOrEmpty()) {
                    if (adapter.itemCount == 0) {
                        mStateHelper.showEmpty()
                    } else {
                        adapter.loadMoreEnd()
                    }
                } else {
                    mStateHelper.showContent()
                    // The spinner state tells a refresh from a load-more. Swipe sets it through
                    // SwipeRefreshLayout, and refresh() sets it by hand.
                    if (binding!!.commentSwipe.isRefreshing) {
                        adapter.setNewData(result)
                    } else {
                        adapter.addData(result)
                    }
                }
            } else {
                adapter.loadMoreEnd()
            }
            binding!!.commentSwipe.isRefreshing = false
        } else if (loadState is LoadState.ErrorState) {
            val message = requireContext().errorMessage(loadState.desc, loadState.code)
            AppUtils.showToast(requireContext(), message)
            // Marks the load-more footer as failed, so the next page can be asked for again.
            adapter.loadMoreFail()
            binding!!.commentSwipe.isRefreshing = false
            mStateHelper.showError()
        } else if (loadState == LoadState.LoadingState) {
            mStateHelper.showLoading()
        }
    }

    /** Reloads the list from its first comment, as a pull to refresh does. */
    fun refresh() {
        // Must be set before the request, or setupCommentList would append the first page to the
        // old rows.
        binding?.commentSwipe?.isRefreshing = true
        viewModel.requestCommentList(0, type)
    }

    /** Asks for the reason and reports the comment with it. */
    fun showCommentReportDialog(commentId: Int) {
        CommentReportDialog().apply { onIssueSelected = ReportCommentAction(this@CommentListFragment, commentId) }
            .show(childFragmentManager, "CommentReportDialog")
    }

    // Runs the action for a signed-in user, otherwise asks the user to log in.
    internal fun requireLogin(function: () -> Unit) {
        val userId = AppInjector.getUserId()
        if (userId > 0) {
            function.invoke()
        } else {
            LoginDialog(false)
                .apply {
                    arguments = Bundle().apply { putString("source_page", "comment_all") }
                }
                .show(requireActivity().supportFragmentManager, LoginDialog::class.java.name)
        }
    }

    /**
     * One listener serves both gestures. Swipe refresh reloads from offset 0, and load-more asks
     * for the comments after those already listed (the list is paged by offset).
     */
    class CommentListRefreshListener(private val fragment: CommentListFragment) :
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
        override fun onLoadMoreRequested() {
            val viewModel = fragment.viewModel
            // The offset is the number of comments already listed, so with 20 rows the next page
            // starts at 20.
            viewModel.requestCommentList(fragment.adapter.data.size, fragment.type)
        }

        override fun onRefresh() {
            with(fragment) {
                viewModel.requestCommentList(0, type)
            }
        }
    }

    /**
     * Handles two child ids, like and more; both go through requireLogin, and other child clicks
     * do nothing.
     */
    class CommentItemClickListener(private val fragment: CommentListFragment) : OnItemChildClickListener() {
        override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            when (view.id) {
                R.id.comment_item_vote -> fragment.requireLogin(VoteCommentAction(adapter, position, fragment))
                R.id.comment_item_more -> fragment.requireLogin(ShowMoreTipsAction(adapter, position, fragment, view))
            }
        }
    }

    /**
     * Opens a popup under the clicked "more" button, aligned to its end, with report always shown
     * and delete only on the user's own comments. The handler is stored on the fragment so the
     * popup's buttons can close it, and back presses are caught while it shows.
     */
    class ShowMoreTipsAction(
        private val adapter: BaseQuickAdapter<*, *>,
        private val position: Int,
        private val fragment: CommentListFragment,
        private val view: View
    ) : () -> Unit {
        override fun invoke() {
            val item = adapter.data[position]
            if (item is Comment) {
                // The clicked view carries this id itself, so findViewById returns that same view.
                val moreView = view.findViewById<View>(R.id.comment_item_more)
                val commentId = item.id
                val userId = item.userId
                val currentUserId = AppInjector.getUserId()
                // This runs only after the login check, so the current id is positive and a match
                // means the user wrote the comment.
                val isDeleteVisible = userId == currentUserId
                val layoutInflater = LayoutInflater.from(fragment.requireContext())
                val moreTipsView =
                    layoutInflater.inflate(R.layout.comment_popup_more, null)
                val deleteView = moreTipsView.findViewById<TextView>(R.id.tooltips_delete)
                val reportView = moreTipsView.findViewById<TextView>(R.id.tooltips_report)
                deleteView.visibility = if (isDeleteVisible) View.VISIBLE else View.GONE
                deleteView.setOnClickListener(
                    DeleteCommentListener(
                        fragment,
                        position,
                        commentId
                    )
                )
                reportView.setOnClickListener(ReportCommentListener(fragment, commentId))
                HighlightActionHandler(fragment.requireActivity())
                    .apply {
                        setHighlightParameter(
                            MoreTipsHighlightProvider(
                                moreView,
                                moreTipsView
                            )
                        )
                        enableHighlight(false)
                        interceptBackPressed(true)
                        fragment.highlightHelper = this
                    }.show()
            }
        }
    }

    /**
     * Likes a comment that is not liked yet; a tap on one already liked does nothing. With no
     * connected network it shows a toast and sends nothing. Otherwise the pair goes to
     * voteClickSubject, and the outcome comes back on voteResultSubject or voteErrorSubject.
     */
    class VoteCommentAction(
        private val adapter: BaseQuickAdapter<*, *>,
        private val position: Int,
        private val fragment: CommentListFragment
    ) : () -> Unit {
        override fun invoke() {
            val item = adapter.data[position]
            if (item is Comment) {
                if (!item.isLiked()) {
                    val commentId = item.id
                    val manager =
                        fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val info = manager.activeNetworkInfo
                    if (info != null && info.isConnected) {
                        fragment.viewModel.voteClickSubject.onNext(Pair(item, true))
                    } else {
                        val message = fragment.getString(R.string.no_network)
                        AppUtils.showToast(fragment.requireContext(), message)
                    }
                }
            }
        }
    }

    /**
     * Asks for confirmation before deleting. The popup is closed as soon as the dialog shows, and
     * the login check runs again when the user confirms.
     */
    class DeleteCommentListener(
        private val fragment: CommentListFragment,
        private val position: Int,
        private val commentId: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            AlertDialog.Builder(fragment.requireContext()).setPositiveButton(
                R.string.text_dlg_delete_comment
            ) { dialog, _ ->
                dialog.dismiss()
                fragment.requireLogin(
                    DeleteCommentAction(
                        position,
                        commentId,
                        fragment
                    )
                )
            }.setNegativeButton(R.string.text_login_dlg_cancel) { dialog, _ ->
                dialog.dismiss()
            }.setMessage(R.string.text_dlg_delete_comment_message)
                .create().show()
            fragment.highlightHelper?.remove()
        }
    }

    /**
     * Opens the reason dialog for the comment and closes the popup.
     */
    class ReportCommentListener(
        private val fragment: CommentListFragment,
        private val commentId: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            fragment.showCommentReportDialog(commentId)
            fragment.highlightHelper?.remove()
        }
    }

    /**
     * Sends both the position and the id; the delete handler in onViewCreated removes a row only
     * when the two still agree.
     */
    class DeleteCommentAction(
        private val position: Int,
        private val commentId: Int,
        private val fragment: CommentListFragment
    ) : () -> Unit {
        override fun invoke() {
            fragment.viewModel.deleteComment(position, commentId)
        }
    }

    /**
     * Supplies the popup layout: tipsView is placed below highlightView and aligned to its end.
     * The constraints are cleared first so only these two apply.
     */
    class MoreTipsHighlightProvider(
        private val highlightView: View,
        private val tipsView: View
    ) : () -> HighlightTipsBuilder {

        override fun invoke(): HighlightTipsBuilder {
            return HighlightTipsBuilder().apply {
                this.highlightView =
                    this@MoreTipsHighlightProvider.highlightView
                this.tipsView =
                    this@MoreTipsHighlightProvider.tipsView
                constraints.clear()
                constraints.addAll(listOf(HighlightGravity.BELOW, HighlightGravity.ALIGN_END))
            }
        }
    }
}
