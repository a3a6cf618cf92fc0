/*
 * Hosts the comment list: it inflates the layout, wires the adapter and like-click listener, and
 * redraws a row or shows a toast as vote results arrive. The view model is built lazily on first
 * access in onAttach, where it starts listening to like clicks, so that stream is live before any
 * row can be tapped. View-scoped subscriptions end with the view, while view-model subscriptions
 * last until onDestroy.
 */
package com.evbetor.app.ui.bookdetail.comment

import and.legendnovel.app.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.util.AppUtils
import com.evbetor.app.view.LoginDialog
import databinding.CommentListFragBinding
import errors.ErrorMessages
import io.reactivex.disposables.CompositeDisposable
import result.Complete
import result.Error
import io.reactivex.android.schedulers.AndroidSchedulers

class DetailCommentListFragment : Fragment() {

    var binding: CommentListFragBinding? = null
    val mViewModel by lazy {
        DetailCommentListViewModel(
            AppInjector.createCommentRepository()
        )
    }
    val disposables = CompositeDisposable()
    val adapter = DetailCommentListAdapter()

    // Runs the action for a signed-in user, otherwise shows the login dialog.
    fun runIfLoggedIn(action: () -> Unit) {
        // A positive core store count counts as signed in. Otherwise the action is dropped, not
        // queued, so the user must tap again after logging in.
        if (AppInjector.getCoreStoreCount() > 0) action()
        else {
            val activity = requireActivity()
            val dialog = LoginDialog(false)
            dialog.arguments = Bundle().apply { putString("source_page", "details") }
            dialog.show(activity.supportFragmentManager, LoginDialog::class.java.name)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mViewModel.observeClickVoteComment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val localBinding =
            CommentListFragBinding.bind(inflater.inflate(R.layout.comment_list_frag, container, false))
        binding = localBinding
        return localBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.clearDisposables()
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This is clear, not dispose, so onViewCreated can add a new subscription when the view is
        // rebuilt. The binding is nulled so the old view is not held.
        disposables.clear()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.listView.isNestedScrollingEnabled =
            false
        binding!!.listView.adapter = adapter
        binding!!.listView.layoutManager = LinearLayoutManager(requireContext())
        adapter.setEmptyView(
            R.layout.detail_comment_empty,
            binding!!.listView
        )
        binding!!.listView.addOnItemTouchListener(
            LikeClickListener(
                this
            )
        )
        adapter.setEnableLoadMore(false)
        // voteResults is a PublishSubject, so results emitted while no view is subscribed are
        // lost. A Complete carrying a pair redraws the row at pair.first, and an Error becomes a
        // toast built from its code and description.
        mViewModel.voteResults.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                val pair = result.data
                when (val state = result.state) {
                    is Complete -> if (pair != null) adapter.notifyItemChanged(pair.first)
                    is Error -> {
                        val message = ErrorMessages.format(requireContext(), state.desc, state.code)
                        AppUtils.showToast(requireContext(), message)
                    }
                }
            }
            .also { disposables.add(it) }
    }

}
