/*
 * Shows the purchase log as a paged list. The view model fetches by offset: onCreate asks for
 * offset 0, and each load-more asks with the number of rows already held, so pages append in
 * order. Three view-model subjects drive the UI: loadingSubject appends rows to the adapter,
 * resultSubject maps page states onto the status layout and the load-more footer, and
 * paymentSubject is only printed. All subscriptions go into one CompositeDisposable, which
 * onDestroy clears before releasing the view model.
 */
package com.evbetor.app.ui.payment.log

import and.legendnovel.app.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PaymentListBinding
import com.evbetor.app.common.config.PageState
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.widget.SpacingItemDecoration
import com.evbetor.app.widget.StatusLayoutObserver
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import app.dispatch.DensityUtils

class PaymentLogFragment : Fragment(), ScreenAutoTracker {

    companion object {
        @JvmStatic
        fun newInstance() = PaymentLogFragment()
    }

    // The views PaymentLogFragment_ViewBinding sets when the fragment is bound with ButterKnife.
    @JvmField
    var mRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout? = null

    @JvmField
    var mRecyclerView: androidx.recyclerview.widget.RecyclerView? = null

    @JvmField
    var mStatusLayout: com.evbetor.app.widget.StatusLayout? = null

    var binding: PaymentListBinding? = null

    val adapter = PaymentOrderAdapter()

    /**
     * Created on first access, which is the onCreate request, with a store from AppInjector.
     */
    val mViewModel: PaymentLogViewModel by lazy {
        PaymentLogViewModel(AppInjector.createBaseStore())
    }
    val disposables = CompositeDisposable()
    lateinit var mStateHelper: StatusLayoutObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the first page at offset 0 before the view is built.
        mViewModel.requestPaymentList(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = PaymentListBinding.bind(
            inflater.inflate(R.layout.payment_frag, container, false)
        ).also {
            this.binding = it
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        mViewModel.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view, which leaves it
        // valid only between onCreateView and onDestroyView.
        binding = null
    }
    override fun getScreenUrl(): String {
        return "recharge_history"
    }
    override fun getTrackProperties(): JSONObject {
        val jsonObject = JSONObject()
        try {
            // The escaped dollar sign yields the literal key $title.
            jsonObject.put("\$title", "recharge_history")
        } catch (e: Exception) { e.printStackTrace() }
        return jsonObject
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsAnalytics.trackFragmentScreen(this)
        binding!!.toolbar.setTitle(getString(R.string.purchase_log))
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding!!.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding!!.toolbar.inflateMenu(R.menu.payment)
        binding!!.toolbar.setOnMenuItemClickListener(PaymentLogMenuListener(this))

        val linearLayoutManager =
            LinearLayoutManager(context)
        binding!!.paymentList.setHasFixedSize(true)
        binding!!.paymentList.setLayoutManager(linearLayoutManager)
        val verticalSpacing = DensityUtils.dpToPx(8f).toInt()
        val horizontalSpacing = DensityUtils.dpToPx(16f).toInt()
        val spacingItemDecoration = SpacingItemDecoration().apply {
            this.verticalSpacing = verticalSpacing
            this.horizontalSpacing = horizontalSpacing
        }
        binding!!.paymentList.addItemDecoration(spacingItemDecoration)
        binding!!.paymentList.adapter = adapter

        mViewModel.loadingSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext { adapter.addData(it) }
            .subscribe()
            .also {
                disposables.add(it)
            }

        // observeOn posts each state to the main thread's queue, so handling starts only after
        // onViewCreated returns, by which time mStateHelper (assigned at its end) is already set.
        mViewModel.resultSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Resets the load-more footer on every state before the branch decides what else to
            // show.
            adapter.loadMoreComplete()
            when (it) {
                PageState.LOADING -> {
                    mStateHelper.showLoading()
                }
                PageState.COMPLETE -> {
                    mStateHelper.showContent()
                }
                PageState.EMPTY -> {
                    // An empty first page shows the empty state, while an empty later page marks
                    // the list as fully loaded instead.
                    if (adapter.itemCount == 0) {
                        mStateHelper.showEmpty()
                    } else {
                        adapter.loadMoreEnd()
                    }
                }
                PageState.ERROR -> {
                    // Errors take over the screen only when nothing is listed, and with rows
                    // present the footer reset above leaves them visible.
                    if (adapter.itemCount == 0) {
                        mStateHelper.showError()
                    }
                }
                else -> {
                }
            }
        }.also {
            disposables.add(it)
        }

        mViewModel.paymentSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Payment results are only printed to standard output, and nothing on screen changes.
            println(it)
        }.also {
            disposables.add(it)
        }

        // The adapter is bound to the list before the load-more setup, which works through that
        // RecyclerView.
        adapter.bindToRecyclerView(binding!!.paymentList)
        adapter.disableLoadMoreIfNotFullPage()
        adapter.setEnableLoadMore(true)
        adapter.setOnLoadMoreListener(
            {
                // The offset equals the rows already held, so with 20 rows the next request starts
                // at 20.
                mViewModel.requestPaymentList(adapter.data.size)
            },
            binding!!.paymentList
        )

        mStateHelper = StatusLayoutObserver(binding!!.paymentStatus).apply {
            setEmptyImageAndDesc(
                R.drawable.img_list_empty,
                getString(R.string.state_order_list_empty)
            )
            showErrorWithRetry(
                getString(R.string.state_error)
            ) { v ->
                mViewModel.requestPaymentList(0)
            }
        }
    }
}
