/*
 * Shows a paged, pull-to-refresh list of books for one genre type and optional section. Arguments
 * are read in onAttach, and the view model and adapter are then created lazily from them.
 * onViewCreated requests page 0, subscribes to the view model's results on the main thread and
 * wires the toolbar, refresh, paging and status views. Each emitted resource drives the adapter
 * data and a status layout that switches between loading, empty, error and content. onDestroyView
 * releases the binding and both sets of subscriptions.
 */
package com.evbetor.app.ui.genre.list.search

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.EpoxySpacingDecoration
import and.legendnovel.app.ui.actcenter.FragmentItemClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbetor.app.BasePageFragment
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.util.AppUtils
import com.evbetor.app.widget.StatusLayoutObserver
import app.binding.GenreListBinding
import domain.ComponentResource
import domain.ErrorState
import domain.LoadingState
import domain.SuccessState
import errors.errorMessage
import io.reactivex.disposables.CompositeDisposable
import app.bookstore.model.BookListPage
import io.reactivex.android.schedulers.AndroidSchedulers

class GenreSearchListFragment : BasePageFragment() {
    /**
     * Set only in onAttach from the arguments, so getPage and mViewModel need onAttach to have run
     * first.
     */
    private lateinit var mType: String
    var section: String? = null
    private var binding: GenreListBinding? = null

    /**
     * Only "done" and "free" have a page name of their own; every other type, including "hot",
     * maps to an empty string.
     */
    override fun getPage(): String = when (mType) {
            "done" -> "done"
            "free" -> "free"
            else -> ""
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.apply {
            mType = getString("type", "")
            section = getString("section")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GenreListBinding.bind(inflater.inflate(R.layout.genre_list_search_frag, container, false))
        return binding!!.root
    }

    /**
     * Section "5" selects the audio row layout; any other section or none selects the standard
     * one.
     */
    internal val mAdapter by lazy {
        (if (section == "5") GenreSearchListAudioAdapter()
        else GenreSearchListAdapter())
    }
    /**
     * The section string is converted to an Int, so "5" reaches the view model as 5, and a missing
     * section becomes null.
     */
    val mViewModel by lazy {
        GenreSearchListViewModel(AppInjector.createSearchRepository(), mType, section?.toInt())
    }
    lateinit var mStateHelper: StatusLayoutObserver
    private val disposables = CompositeDisposable()

    /**
     * The view model's and this fragment's subscriptions are cleared together with the binding, so
     * no emission touches a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        mViewModel.clearDisposables()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first page is requested just before this fragment subscribes to resultsSubject.
        mViewModel.loadPage(0)
        ensureSubscribe()
        when (mType) {
            "" -> binding!!.toolbar.setTitle(getString(R.string.app_name))
            "hot" -> binding!!.toolbar.setTitle(getString(R.string.genre_hot_toolbar_title))
            "done" -> binding!!.toolbar.setTitle(getString(R.string.genre_complete_toolbar_title))
            "free" -> binding!!.toolbar.setTitle(getString(R.string.genre_free_toolbar_title))
        }
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding!!.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        // Starts the adapter on an empty list, so every later page is either replaced or appended
        // by setupGenreList.
        mAdapter.setNewData(ArrayList())
        binding!!.genreListRefresh.setScollUpChild(binding!!.genreListView)
        binding!!.genreListRefresh.setOnRefreshListener {
            mViewModel.loadPage(0)
        }
        binding!!.genreListView.adapter = mAdapter
        binding!!.genreListView.layoutManager = LinearLayoutManager(context)
        binding!!.genreListView.addItemDecoration(EpoxySpacingDecoration(14))
        binding!!.genreListView.addOnItemTouchListener(FragmentItemClickListener(this, 20))
        // Scrolling to the end asks for the next page; the outcome comes back through
        // setupGenreList rather than this callback.
        mAdapter.setOnLoadMoreListener({
            mViewModel.loadMore()
        }, binding!!.genreListView)
        // The retry action reloads from page 0, the same call that pull-to-refresh makes.
        mStateHelper = StatusLayoutObserver(binding!!.genreListStatus).apply {
            setEmptyImageAndDesc(R.drawable.img_list_empty, getString(R.string.state_list_empty))
            showErrorWithRetry(getString(R.string.state_error)) {
                mViewModel.loadPage(0)
            }
        }
    }

    private fun ensureSubscribe() {
        val genreList = mViewModel.resultsSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::setupGenreList)
        disposables.add(genreList)
    }

    /**
     * For a success, a load-more in progress appends the page, and anything else replaces the
     * list. Example: with a total of 45, pages of 20, 20 and 5 bring the adapter to 45 rows, which
     * equals the total, so loadMoreEnd stops further requests. A total of 0 shows the empty state.
     */
    private fun setupGenreList(resource: ComponentResource<*>) {
        when (val state = resource.state) {
            SuccessState -> (resource.data as BookListPage?)?.run {
                binding!!.genreListRefresh.isRefreshing = false
                if (mAdapter.isLoading) {
                    mAdapter.addData(booksList)
                } else {
                    mAdapter.setNewData(booksList)
                }
                if (total == 0) {
                    mStateHelper.showEmpty()
                } else {
                    mStateHelper.showContent()
                    if (mAdapter.data.size == total)
                        mAdapter.loadMoreEnd()
                    else mAdapter.loadMoreComplete()
                }
            }
            is ErrorState -> {
                AppUtils.showToast(requireContext(), requireContext().errorMessage(state.desc, state.code))
                mAdapter.loadMoreFail()
                mStateHelper.showError()
                binding!!.genreListRefresh.isRefreshing = false
            }
            LoadingState -> {
                mStateHelper.showLoading()
            }
        }
    }
}
