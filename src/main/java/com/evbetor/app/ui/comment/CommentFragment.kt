/*
 * Shows all comments for one book: a header with the book's cover, name and subcategory, and a
 * pager of comment lists switched by a radio group. The book id is copied from the arguments in
 * onAttach, before the lazy view model and pager adapter are first touched in onCreateView. Book
 * data requested by getBook() comes back through the view model's subject and fills the header on
 * the main thread. The issue button opens the comment editor for a logged-in user and a login
 * dialog otherwise. Subscriptions are held in one CompositeDisposable that is cleared together
 * with the view.
 */
package com.evbetor.app.ui.comment

import and.legendnovel.app.R
import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.bookdetail.CommentEditDialog
import com.evbetor.app.view.LoginDialog
import app.binding.CommentAllBinding
import image.ImageOptions
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class CommentFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    var _binding: CommentAllBinding? = null
    val binding: CommentAllBinding
        get() = _binding!!

    /**
     * Stays 0 when the fragment was created without arguments.
     */
    var bookId = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = arguments
        if (args != null) {
            bookId = args.getInt("bookId")
        }
    }

    /**
     * Lazy, so it is built after onAttach has set bookId; building it earlier would capture 0.
     */
    val mViewModel by lazy { CommentViewModel(bookId, AppInjector.createRankStore()) }

    private val disposables = CompositeDisposable()
    private val mCommentAdapter: CommentPagerAdapter by lazy {
        CommentPagerAdapter(childFragmentManager, bookId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CommentAllBinding.bind(inflater.inflate(R.layout.comment_frag, container, false))
        mViewModel.getBook()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The view model and the subscriptions are cleared with the view, so no late emission
        // reaches the nulled binding.
        mViewModel.clear()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results are moved to the main thread because the callback writes to views.
        val d1 = mViewModel.subject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The error drawable replaces the cover when loading fails.
                Glide.with(this)
                    .load(it.cover?.vert)
                    .apply(RequestOptions().centerCrop())
                    .error(R.drawable.default_cover)
                    .transition(ImageOptions.defaultTransition())
                    .into(binding.itemSubscribeRecordCover)
                binding.commentFragTitleBookname.text = it.name
                binding.commentFragTitleSubclass.text = it.subCategory
            }
        disposables.add(d1)

        binding.apply {
            val title = getString(R.string.comment_all_toolbar_title)
            toolbar.title = title
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            toolbar.setNavigationOnClickListener { _ -> requireActivity().onBackPressed() }
            // A limit of 2 keeps both comment pages alive while the other one is shown.
            commentAllPager.offscreenPageLimit = 2
            commentAllPager.setScroll(false)
            commentAllPager.adapter = mCommentAdapter

            // Type 0 selects the tab branch of CommentRadioListener, which maps recommend to page
            // 0 and latest to page 1.
            commentFragRadioGroup.setOnCheckedChangeListener(CommentRadioListener(this@CommentFragment, 0))
            // An empty StateListDrawable has no states, so the default radio indicator is not
            // drawn.
            commentFragRadioRecommend.buttonDrawable = StateListDrawable()
            commentFragRadioLatest.buttonDrawable = StateListDrawable()

            val d2 = commentListIssue.clicks().subscribe { _ ->
                if (mViewModel.hasLoggedInUser()) {
                    val dialog = CommentEditDialog(requireContext())
                    dialog.bookId = bookId
                    // A posted comment is newest, so the latest page is shown and reloaded.
                    dialog.setOnDismissListener {
                        // The dialog can be dismissed after the view is gone, and touching binding
                        // then would throw.
                        if (dialog.posted && _binding != null) {
                            commentFragRadioGroup.check(R.id.comment_frag_radio_latest)
                            childFragmentManager.fragments.filterIsInstance<CommentListFragment>()
                                .forEach { it.refresh() }
                        }
                    }
                    dialog.show()
                } else {
                    // Users who are not logged in get the login dialog instead of the editor.
                    val activity = requireActivity()
                    val loginDialog = LoginDialog(false)
                    loginDialog.arguments = Bundle().apply { putString("source_page", "other") }
                    loginDialog.show(activity.supportFragmentManager, LoginDialog::class.java.name)
                }
            }
            disposables.add(d2)
        }
    }
}
