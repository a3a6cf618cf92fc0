/*
 * Shows the user's paged list of purchase records and keeps it in step with a RecordViewModel. The
 * first page is requested at offset 0 when the view is inflated. Later pages are requested through
 * FragmentLoadMoreListener with the current row count. Three subscriptions, made in onViewCreated
 * and cleared in onDestroyView, carry data rows into the adapter, map page states onto the status
 * layout, and show errors as toasts.
 */
package com.evbetor.app.ui.accountcenter.record.subscribe

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.EpoxySpacingDecoration
import and.legendnovel.app.ui.actcenter.FragmentItemClickListener
import and.legendnovel.app.ui.feedback.detail.FeedBackDetailChildClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PaymentListBinding
import com.evbetor.app.common.config.PageState
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.accountcenter.record.RecordViewModel
import com.evbetor.app.util.AppUtils
import com.evbetor.app.widget.StatusLayoutObserver
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import org.json.JSONObject
import app.tasks.AppPreferences
import io.reactivex.android.schedulers.AndroidSchedulers

class SubscribeRecordFragment : Fragment(), ScreenAutoTracker {
    /**
     * The screen name and title are returned to the auto-tracking analytics SDK through
     * ScreenAutoTracker.
     */
    override fun getScreenUrl(): String {
        return "unlocked"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            put("\$title", "unlocked")
        }
    }

    /**
     * Holds the three view subscriptions so onDestroyView can drop them together.
     */
    val disposables = CompositeDisposable()

    val viewModel: RecordViewModel by lazy { RecordViewModel(AppInjector.createBaseStore()) }
    val adapter: SubscribeRecordAdapter by lazy { SubscribeRecordAdapter() }

    /**
     * Set in onViewCreated; click listeners that reach in from outside must not run before then.
     */
    lateinit var stateHelper: StatusLayoutObserver
    lateinit var binding: PaymentListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.requestCostBook(INITIAL_PAGE)
        binding = PaymentListBinding.bind(inflater.inflate(R.layout.payment_frag, container, false))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions are cleared before the view model is released so no callback touches views
        // being torn down.
        disposables.clear()
        viewModel.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = getString(R.string.subscribe_log)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding.toolbar.setNavigationOnClickListener(SubscribeRecordClickListener(this, 1))

        SensorsAnalytics.trackFragmentScreen(this)

        val linearLayoutManager = LinearLayoutManager(context)
        binding.paymentList.layoutManager = linearLayoutManager
        binding.paymentList.addItemDecoration(EpoxySpacingDecoration(9))
        binding.paymentList.adapter = adapter
        // Binding the adapter to the RecyclerView lets it manage its load-more footer and state
        // views for this list.
        adapter.bindToRecyclerView(binding.paymentList)
        adapter.disableLoadMoreIfNotFullPage()
        adapter.setEnableLoadMore(true)

        stateHelper = StatusLayoutObserver(binding.paymentStatus).apply {
            setEmptyImageAndDesc(R.drawable.img_list_empty, getString(R.string.state_order_list_empty))
            showErrorWithRetry(getString(R.string.state_error),
                SubscribeRecordClickListener(this@SubscribeRecordFragment, 0))
        }

        binding.paymentList.addOnItemTouchListener(FragmentItemClickListener(this, 15))
        binding.paymentList.addOnItemTouchListener(FeedBackDetailChildClickListener(this, 3))
        // Type 2 selects the branch that calls requestCostBook with adapter.data.size as the next
        // offset.
        adapter.setOnLoadMoreListener(FragmentLoadMoreListener(this, 2), binding.paymentList)

        val paymentDisposable = viewModel.recordsSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { records -> adapter.addData(records.filter { !it.isHeader }.map { it.t as app.bookstore.model.SubscribeRecord }) }

        val statusDisposable = viewModel.statusSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DelegatingConsumer(7) { pageState ->
                adapter.loadMoreComplete()
                when (pageState) {
                    PageState.LOADING -> {
                        stateHelper.showLoading()
                    }
                    PageState.COMPLETE -> {
                        stateHelper.showContent()
                    }
                    PageState.EMPTY -> {
                        // EMPTY with rows already shown means no further page exists, so load-more
                        // is switched off instead of showing the empty view.
                        if (adapter.itemCount == 0) {
                            stateHelper.showEmpty()
                        } else {
                            adapter.setEnableLoadMore(false)
                        }
                    }
                    PageState.ERROR -> {
                        // An error after the first page leaves the existing rows visible; the full
                        // error view, with its retry listener, appears only when nothing has
                        // loaded.
                        if (adapter.itemCount == 0) {
                            stateHelper.showError()
                        }
                    }
                    else -> {
                    }
                }
            })

        val messageDisposable = viewModel.errorSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DelegatingConsumer(8) {
                // The error is resolved to a description and code, and the text shown comes from
                // AppPreferences.getErrorMessage with both.
                errors.ErrorUtils.toResolvedError(it as Throwable).let { e -> AppUtils.showToast(requireContext(), AppPreferences.getErrorMessage(requireContext(), e.desc, e.code)) }
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)

        disposables.add(paymentDisposable)
        disposables.add(statusDisposable)
        disposables.add(messageDisposable)
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
