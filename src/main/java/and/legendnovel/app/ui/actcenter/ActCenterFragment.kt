/*
 * Shows a paged list of activity-center entries and routes a tapped entry to its url. onAttach
 * builds the view model, binds its request pipeline and asks for page "0". onViewCreated then sets
 * up the adapter, click routing, load-more, the status layout and pull-to-refresh, and subscribes
 * to the view model's state stream. Each state is passed to ActCenterFragmentEnsureSubscribe. View
 * subscriptions are cleared in onDestroyView and the view model's pipeline in onDetach.
 */
package and.legendnovel.app.ui.actcenter

import and.legendnovel.app.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.ActCenterListBinding
import app.dispatch.MiscHelpers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.evbetor.app.BaseBindingFragment
import app.bookstore.model.ActCenterItem
import router.UrlRouter
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.RetryableView
import com.evbetor.app.widget.StatusLayoutObserver
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject

class ActCenterFragment : BaseBindingFragment<ActCenterListBinding>(), RetryableView, ScreenAutoTracker {
    /**
     * Created in onAttach, which runs before onViewCreated, so the !! uses in onViewCreated hold.
     */
    internal var viewModel: ActCenterViewModel? = null
    internal var statusLayoutHelper: StatusLayoutObserver? = null
    /**
     * Created in onAttach and only cleared, never disposed, in onDestroyView, so it can take new
     * subscriptions if the view is created again.
     */
    private var disposables: CompositeDisposable? = null
    internal var adapter: ActCenterAdapter? = null
    /**
     * Sent with each load-more request, while the first load and the reload after a result both
     * send "0" instead.
     */
    internal var offset: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsAnalytics.trackFragmentScreen(this)

        adapter = ActCenterAdapter().apply {
            setHasStableIds(true)
        }
        // Seeds an empty list so the adapter has data to index before the first page arrives.
        adapter!!.setNewData(ArrayList())
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(context)

        binding.list.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseAdapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
                // The safe cast makes a row that is not an ActCenterItem do nothing.
                val actCenterItem = baseAdapter.data.get(position) as? ActCenterItem
                actCenterItem?.let {
                    // Entries with an empty url stay where they are, with no navigation.
                    if (it.url.isNotEmpty()) {
                        UrlRouter.route(requireContext(), it.url, "event_center", 0)
                    }
                }
            }
        })

        // Fires when the list reaches its end and asks for the page at the current offset.
        adapter!!.setOnLoadMoreListener({
            viewModel!!.requestPage(offset)
        }, binding.list)

        statusLayoutHelper = StatusLayoutObserver(binding.statusLayout).apply {
            setEmptyImageAndDesc(R.drawable.img_list_empty, getString(R.string.state_list_empty))
            showErrorWithRetry(getString(R.string.state_error), RetryClickListener(this@ActCenterFragment))
        }
        binding.list.addItemDecoration(EpoxySpacingDecoration(0))
        // pull to refresh reloads the first page
        MiscHelpers.refreshes(binding.refreshLayout)
            .subscribe { ActCenterFragmentEnsureLayout(this).invoke(Unit) }
            .let { disposables!!.add(it) }
        binding.refreshLayout.setScollUpChild(binding.list)
        // stateSubject replays its latest state, so a page that arrived before this subscription
        // (requested in onAttach) is still shown.
        viewModel!!.stateSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ActCenterFragmentEnsureSubscribe(this)::invoke)
            .let { disposables!!.add(it) }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = ActCenterListBinding.bind(inflater.inflate(R.layout.cqsc_act_center_frag, container, false))

    override fun getScreenUrl(): String {
        return "event_center"
    }

    override fun getTrackProperties(): JSONObject? {
        return JSONObject().apply {
            put("\$title", "event_center")
        }
    }

    override fun getTitle(): String = ""

    override fun onRetryClick() {
        // The retry from the error view only scrolls the list back to the first row, and it sends
        // no request.
        binding.list.smoothScrollToPosition(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK reloads. Loading is shown and the adapter emptied
        // first, so old rows don't stay on screen while page "0" is fetched again.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            statusLayoutHelper?.showLoading()
            adapter?.setNewData(listOf())
            viewModel?.requestPage("0")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        disposables = CompositeDisposable()
        val dataRepository = AppInjector.provideBenefitsRepository()
        viewModel = ActCenterViewModel(dataRepository)
        // Must come before requestPage, because offsetSubject is a PublishSubject and drops any
        // offset sent before it has a subscriber.
        viewModel!!.bindRequest()
        //发送初始参数
        viewModel!!.requestPage("0")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only view-bound subscriptions end here. The view model's request pipeline keeps running
        // until onDetach.
        disposables!!.clear()
    }

    override fun onDetach() {
        super.onDetach()
        // Ends the request pipeline started by bindRequest in onAttach.
        viewModel!!.clearDisposables()
    }
}
