/*
 * Shows the boutique book list with paging, pull to refresh and status screens. onAttach links the
 * view model's page numbers to repository loads, turning each answer into a LoadResult on
 * stateSubject. onCreateView sets up the list, then renders each of those states. Page 0 is asked
 * for on attach and on refresh, the current page plus one on load-more, and the same page again on
 * retry. The load chain lives until onDetach, but the render subscription lasts only as long as
 * the view, so the two are kept in different disposable sets.
 */
package and.legendnovel.app.ui.boutique

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.FragmentItemClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch.MiscHelpers
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.RetryableView
import com.evbetor.app.widget.StatusLayoutObserver
import com.elritix.data.MiscDataRepository
import app.binding.BoutiqueListBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.bookstore.model.BookSummary

class BoutiqueFragment : Fragment(), RetryableView {

    lateinit var disposables: CompositeDisposable
    lateinit var viewModel: BoutiqueViewModel
    lateinit var adapter: BoutiqueAdapter
    lateinit var statusManager: StatusLayoutObserver
    /**
     * Set only between onCreateView and onDestroyView, so any use outside that window throws on
     * the !! checks.
     */
    var binding: BoutiqueListBinding? = null

    /**
     * A retry here only scrolls back to the first row and starts no reload.
     */
    override fun onRetryClick() {
        binding!!.boutiqueList.smoothScrollToPosition(0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        disposables = CompositeDisposable()
        viewModel = BoutiqueViewModel(MiscDataRepository(AppInjector.coreStore, 1))

        with(viewModel) {
            // flatMap starts a request for every page number and does not cancel earlier ones, so
            // overlapping loads can finish in any order. onErrorReturn sits on the inner chain, so
            // a failed page becomes an ErrorState and pageSubject stays subscribed for later
            // pages.
            addDisposable(pageSubject
                .flatMap { page -> storeRepository.getBoutique(page)
                .map { page -> (page as List<app.bookstore.model.SelectedRecommend>)[0].books.map(::BookSummary) }
                .map { items ->
                    when {
                        items.isEmpty() -> loadstate.LoadResult(loadstate.EmptyState, null)
                        else -> loadstate.LoadResult(loadstate.SuccessState, items)
                    }
                }
                .onErrorReturn { throwable ->
                    loadstate.LoadResult(
                        loadstate.ErrorState(
                            com.evbetor.app.util.SharedHelpers.errorCode(throwable, "it", throwable),
                            com.evbetor.app.util.SharedHelpers.errorMessage("desc", throwable)
                        ),
                        null
                    )
                }
                }
                .filter { true }
                .subscribe { stateSubject.onNext(it) }
            )
            // After this, pageSubject always holds a value, which the load-more and retry handlers
            // read with !!.
            pageSubject.onNext(0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BoutiqueListBinding.bind(
            inflater.inflate(
                R.layout.cqsc_boutique_frag,
                container,
                false
            )
        )
        // The adapter starts empty, and each successful page is appended to it.
        adapter = BoutiqueAdapter().also { adapter ->
            adapter.setHasStableIds(true)
            adapter.setNewData(ArrayList())
        }
        binding!!.boutiqueList.adapter = adapter
        binding!!.boutiqueList.layoutManager = LinearLayoutManager(context)
        binding!!.boutiqueList.addOnItemTouchListener(FragmentItemClickListener(this, 6))
        // Load-more asks for the page after the last one asked for, so after page 0 it emits 1,
        // then 2.
        adapter.setOnLoadMoreListener({
            viewModel.pageSubject.onNext(viewModel.pageSubject.value!!.plus(1))
        }, binding!!.boutiqueList)

        // Retry sends the current page number again, so the page that failed is asked for once
        // more.
        statusManager = StatusLayoutObserver(binding!!.statusLayout).apply {
            setEmptyImageAndDesc(R.drawable.img_list_empty, getString(R.string.state_list_empty))
            showErrorWithRetry(
                getString(R.string.state_error)
            ) { viewModel.pageSubject.onNext(viewModel.pageSubject.value!!) }
        }

        MiscHelpers.refreshes(binding!!.refreshLayout).subscribe { onRefresh(true) }
        binding!!.refreshLayout.setScollUpChild(binding!!.boutiqueList)
        // stateSubject replays its latest result, so a newly created view renders the last state
        // at once.
        viewModel.stateSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The refresh spinner keeps turning only during RefreshState and is stopped by
                    // any other state.
                    if (it.state != loadstate.RefreshState) binding!!.refreshLayout.isRefreshing = false
                    // A state not listed here throws, and that ends this subscription.
                    when (it.state) {
                        loadstate.InitialState -> statusManager.showLoading()
                        loadstate.NoMoreDataState -> adapter.loadMoreEnd()
                        loadstate.LoadingState -> adapter.setEnableLoadMore(false)
                        loadstate.LoadFailState -> adapter.loadMoreFail().also { adapter.setEnableLoadMore(true) }
                        loadstate.SuccessState -> {
                            statusManager.showContent()
                            // isEnd is false, so a page adds only book rows and no section row.
                            adapter.addData(
                                it.data!!.let { items ->
                                    buildItems(
                                        items,
                                        false
                                    )
                                })
                            adapter.loadMoreComplete()
                            if (adapter.getBookCount() == 0) {
                                statusManager.showEmpty()
                            }
                            adapter.setEnableLoadMore(true)
                        }
                        loadstate.EmptyState -> {
                            adapter.setEnableLoadMore(false)
                            statusManager.showEmpty()
                        }
                        is loadstate.ErrorState -> statusManager.showError()
                        loadstate.RefreshState -> adapter.setEnableLoadMore(false)
                        loadstate.RefreshCompleteState -> adapter.setEnableLoadMore(true)
                        else -> throw IllegalArgumentException()
                    }
                }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
            .also { disposables.add(it) }

        return binding!!.rootView
    }

    /**
     * clear, unlike dispose, leaves the set usable, since it is built once in onAttach but filled
     * again in each onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Stops the page-to-state chain built in onAttach, so it lives exactly as long as the
        // attach.
        viewModel.clearDisposables()
    }

    /**
     * The order matters: RefreshState keeps the spinner going and blocks load-more, the old rows
     * are removed, then page 0 is asked for, so its books do not land after stale rows.
     */
    private fun onRefresh(refresh: Boolean) {
        if (refresh) {
            viewModel.stateSubject.onNext(loadstate.LoadResult(loadstate.RefreshState, null))
            adapter.setEnableLoadMore(false)
            adapter.setNewData(ArrayList())
            viewModel.pageSubject.onNext(0)
        }
    }

    /**
     * Wraps each book in a BoutiqueHeaderItem. When isEnd is true, it removes the first section
     * row already in the adapter and puts a new one at the end of this batch, so one section row
     * trails the list.
     */
    private fun buildItems(
        list: List<BookSummary>,
        isEnd: Boolean
    ): ArrayList<MultiItemEntity> {
        val items = ArrayList<MultiItemEntity>()

        list.forEach {
            BoutiqueHeaderItem().apply {
                summary = it
                items.add(this)
            }
        }

        if (isEnd) {

            for (i in 0 until adapter.data.size) {
                if (adapter.data[i] is BoutiqueSectionItem) {
                    adapter.remove(i)
                    break
                }
            }

            val i = BoutiqueSectionItem()
            items.add(i)
        }

        return items
    }
}
