/*
 * Shows a topic recommendation page. A view model built for the id from the fragment arguments
 * starts its request in onAttach, and the fragment renders every resource that dataSubject emits.
 * A successful page rebuilds the adapter with one delegate per entry, chosen by its type. Loading
 * and error states drive the status layout. The view subscription runs from onViewCreated to
 * onDestroyView, and the view model's work is cleared in onDetach.
 */
package and.legendnovel.app.ui.recommend

import and.legendnovel.app.LoadMoreListener
import and.legendnovel.app.R
import and.legendnovel.app.ui.bookstore.storemore.StoreMoreActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.evbetor.app.util.SharedHelpers
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import router.BookDetailLauncher
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.widget.NewStatusLayout
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout
import com.evbetor.app.widget.StatusLayoutObserver
import io.reactivex.disposables.CompositeDisposable
import app.state.ErrorState
import app.state.LoadingState
import app.state.SuccessState
import app.bookstore.model.RecommendPage
import io.reactivex.android.schedulers.AndroidSchedulers
import app.grid.BannerDelegate
import app.grid.BookDelegateAdapter
import app.grid.HomeDelegateAdapter
import app.grid.RecommendClickListener
import app.grid.RecommendGridDelegate
import app.grid.RecommendThreeColumnDelegate
import app.grid.RecommendTopicDelegate
import app.grid.TopicBannerDelegate
import app.grid.TopicCardItem
import app.grid.TopicTagItem

class TopicRecommendFragment : Fragment(), RecommendClickListener {

    private lateinit var mViewToolbar: Toolbar
    private lateinit var mRefreshView: ScrollChildSwipeRefreshLayout
    private lateinit var mStatusView: NewStatusLayout
    lateinit var mStateHelper: StatusLayoutObserver
    private lateinit var mRecommendListView: RecyclerView
    /**
     * Built lazily on first use in onAttach, and it reads mRecommendId, so the arguments must
     * already be set by then.
     */
    val mViewModel by lazy {
        TopicRecommendViewModel(AppInjector.createSettingRepository(), mRecommendId)
    }
    lateinit var mAdapter: HomeDelegateAdapter
    private val disposables = CompositeDisposable()
    /**
     * Empty string without an "id" argument; TopicRecommendActivity always sets one, "0" if its
     * URI held no id.
     */
    private val mRecommendId by lazy {
        arguments?.getString("id") ?: ""
    }

    /**
     * Type 1 opens the detail of the book at this overall list position; type 0 opens
     * StoreMoreActivity for that section's recommend id; any other type does nothing.
     */
    override fun openItem(type: Int, position: Int) {
        when (type) {
            1 -> {
                // The second element of the found pair is cast to BookDelegateAdapter, which
                // throws for any other section type; findOffsetPosition gives the index passed to
                // getBook.
                val delegate = (mAdapter.findAdapterByPosition(position).second as BookDelegateAdapter)
                val book = delegate.getBook(mAdapter.findOffsetPosition(position))
                BookDetailLauncher.open(book.id, requireContext())

            }

            0 -> {
                val delegate = (mAdapter.findAdapterByPosition(position).second as BookDelegateAdapter)
                val id = delegate.getRecommendId()
                val context = requireContext()
                val intent = Intent(context, StoreMoreActivity::class.java)
                intent.putExtra("TJ_ID", id.toString())
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.topic_recommend_frag, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewToolbar = view.findViewById(R.id.toolbar)
        mRefreshView = view.findViewById(R.id.topic_recommend_refresh)
        mStatusView = view.findViewById(R.id.topic_recommend_status)
        mRecommendListView = view.findViewById(R.id.topic_recommend_view)
        mRefreshView.setScollUpChild(mRecommendListView)
        mViewToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        mViewToolbar.setNavigationOnClickListener(TopicRecommendClickListener(this,0))
        val layoutManager = VirtualLayoutManager(requireContext())
        mAdapter = HomeDelegateAdapter(layoutManager, true)
        mRecommendListView.layoutManager = layoutManager
        mRecommendListView.adapter = mAdapter
        // The retry listener is type 1: it shows loading, clears the view model's requests and
        // calls requestHomeData again.
        mStateHelper = StatusLayoutObserver(mStatusView).apply {
            setEmptyImageAndDesc(R.drawable.img_list_empty, getString(R.string.state_list_empty))
            showErrorWithRetry(getString(R.string.state_error),TopicRecommendClickListener(this@TopicRecommendFragment,1))
        }
        mRefreshView.setOnRefreshListener(LoadMoreListener(this, 3))

        // hide() gives this side a plain Observable, so it cannot push items, and observeOn runs
        // every handler on the main thread, where the views must be touched.
        val subject = mViewModel.dataSubject
        disposables.add(
                subject.hide()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            // Success always stops the spinner and shows content; a null page
                            // leaves the old items in place.
                            if (it.state == SuccessState) {
                                mRefreshView.isRefreshing = false
                                mStateHelper.showContent()

                                (it.data as RecommendPage?)?.let { recommendPage ->
                                    mAdapter.clear()
                                    mViewToolbar.title = recommendPage.title
                                    // An empty list still applies the cleared adapter and the new
                                    // title before the empty state is shown.
                                    if (recommendPage.list.isEmpty()) {
                                        mStateHelper.showEmpty()
                                    } else {
                                        recommendPage.list.forEach { recommend ->
                                            // Each layout type has its own delegate; unknown types fall back to the grid
                                            val item = when (recommend.type) {
                                                // For example, type 128 adds a TopicTagItem, while
                                                // an unlisted type such as 104 is drawn like 101.
                                                109 -> BannerDelegate(recommend, this)
                                                115 -> TopicBannerDelegate(recommend, this)
                                                127 -> TopicCardItem(recommend, this)
                                                128 -> TopicTagItem(recommend, this)
                                                101 -> RecommendGridDelegate(recommend, this)
                                                102 -> RecommendThreeColumnDelegate(recommend, this)
                                                103 -> RecommendTopicDelegate(recommend, this)
                                                else -> RecommendGridDelegate(recommend, this)
                                            }
                                            mAdapter.addAdapter(item)
                                        }
                                    }

                                    // Runs for empty pages too, so a cleared adapter also redraws.
                                    mAdapter.notifyDataSetChanged()
                                }
                            } else if (it.state == LoadingState) {
                                // Only the status view changes; the refresh spinner is left as it
                                // is.
                                mStateHelper.showLoading()
                            } else if (it.state is ErrorState) {
                                // Any ErrorState stops the spinner and shows the error view that
                                // was set up with the retry listener.
                                mRefreshView.isRefreshing = false
                                mStateHelper.showError()
                            }
                        }
                        .subscribe()
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This first touch creates the view model and starts the request before any view exists.
        mViewModel.requestHomeData()
    }

    override fun onDetach() {
        super.onDetach()
        mViewModel.clearDisposables()
    }

    override fun onDestroyView() {
        // clear() cancels the subscription so that nothing updates destroyed views, and unlike
        // dispose() it keeps the container usable when the view is recreated.
        disposables.clear()

        super.onDestroyView()
    }
}
