package com.evbetor.app.ui.subscribe

import and.legendnovel.app.R
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookstore.model.ChapterList
import app.dispatch.MultiListener
import app.framework.common.ui.reader_group.EnsureSubscribeIds
import app.framework.common.ui.reader_group.ReaderActionHandler
import bottomsheet.BaseBottomSheetFragment
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.util.AppUtils
import com.evbetor.app.view.LoadingDialog
import errors.ErrorMessages
import errors.ErrorResolver
import io.reactivex.SingleSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import models.BatchSubscribeCount
import uistate.SubscribeDetail

/**
 * The batch unlock sheet: lists how many of the locked chapters from the current one on can be
 * unlocked at once, prices the chosen batch against the user's balance, and unlocks it (or opens
 * the top-up screen when the balance is short).
 */
class BatchSubscribeFragment : BaseBottomSheetFragment() {
    val bookId: Int by lazy { arguments?.getInt("book_id", 0) ?: 0 }
    private val chapterId: Int by lazy { arguments?.getInt("chapter_id", 0) ?: 0 }
    private val type: Int by lazy { arguments?.getInt("type", 0) ?: 0 }

    /** True while the chosen batch costs more than the balance; the action then opens top-up. */
    var needPay = false
    val mAdapter = BatchSubscribeAdapter()
    var loadingDialog: LoadingDialog? = null
    var welvaNoCallback: ReaderActionHandler? = null

    @get:JvmName("viewModelLazy")
    private val viewModel by lazy {
        SubscribeViewModel(bookId, 0, 0, AppInjector.provideBookRepository(), AppInjector.provideUserRepository()).also {
            it.chapterId = chapterId
            it.includeCurrent = type
        }
    }
    private val disposables = CompositeDisposable()
    private lateinit var priceText: TextView
    private lateinit var balanceText: TextView
    private lateinit var actionButton: Button

    fun getViewModel(): SubscribeViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.batch_subscribe_frag, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        priceText = view.findViewById(R.id.batch_subscribe_price)
        balanceText = view.findViewById(R.id.batch_subscribe_balance)
        actionButton = view.findViewById(R.id.batch_subscribe_action)
        view.findViewById<RecyclerView>(R.id.batch_subscribe_list).apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = mAdapter
            addOnItemTouchListener(BatchSubscribeItemClickListener(this@BatchSubscribeFragment))
        }
        actionButton.setOnClickListener(BatchSubscribeClickListener(this, 0))
        view.findViewById<View>(R.id.batch_subscribe_close).setOnClickListener(BatchSubscribeClickListener(this, 1))

        disposables.addAll(
            viewModel.refreshSubject.hide()
                // A failed price reaches errorSubject through the request's own handler; the stream goes on.
                .switchMapSingle { count ->
                    @Suppress("UNCHECKED_CAST")
                    val request = SubscribeViewModelObserverCountDisposable1(viewModel).invoke(count as Int) as SingleSource<Any>
                    Single.wrap(request).onErrorReturnItem(Unit)
                }
                .subscribe(),
            viewModel.retrySubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { showDetail(it as SubscribeDetail) },
            viewModel.errorSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { showError(it as Pair<*, *>) },
            viewModel.resultSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { onUnlocked(it as IntArray) }
        )
        loadChoices()
    }

    /** The locked chapters from the current one on, then the offered counts cut to how many there are. */
    private fun loadChoices() {
        val subscribed = AppInjector.provideBookShelfRepository().getSubscribedChapterIds(bookId)
            .map { ChapterList(subscribedIds = it.toIntArray()) }
        val catalog = AppInjector.provideChapterRepository().getCatalog(bookId)
        disposables.add(
            Single.zip(subscribed, catalog, MultiListener(viewModel, 0))
                .map { @Suppress("UNCHECKED_CAST") (it as List<Int>) }
                .doOnSuccess { SubscribeViewModelGetAvailableIds2(viewModel).invoke(it) }
                .flatMap { ids ->
                    viewModel.repo.coreStore.network.api.batchList().map { model ->
                        val counts = model.list.filter { it > 0 }.map { minOf(it, ids.size) }.filter { it > 0 }.distinct()
                        BatchSubscribeCount(counts, counts.firstOrNull() ?: 0)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ choices ->
                    mAdapter.setNewData(choices.list.map { SubscribeChapter(it, it) })
                    if (choices.count > 0) {
                        SubscribeViewModelGetBatchSubscribeCountDisposable1(viewModel).invoke(choices)
                    }
                }, { showError(ErrorResolver.toResolvedError(it).code to ErrorResolver.toResolvedError(it).desc) })
        )
    }

    fun selectItem(position: Int) {
        mAdapter.selectedPosition = position
        mAdapter.notifyDataSetChanged()
        val item = mAdapter.getItem(position) ?: return
        actionButton.isEnabled = false
        viewModel.refreshSubject.onNext(item.count)
    }

    private fun showDetail(detail: SubscribeDetail) {
        needPay = detail.balance < detail.price
        priceText.text = getString(R.string.subscribe_book_price_coins, detail.price.toString())
        balanceText.text = getString(R.string.subscribe_surplus_hint) + " " + detail.balance
        actionButton.setText(if (needPay) R.string.go_to_recharge else R.string.confirm)
        actionButton.isEnabled = true
    }

    private fun showError(error: Pair<*, *>) {
        loadingDialog?.dismiss()
        actionButton.isEnabled = mAdapter.data.isNotEmpty()
        AppUtils.showToast(requireContext(), ErrorMessages.format(requireContext(), error.second as String?, (error.first as Int?) ?: 0))
    }

    /** The batch is bought: the reader that showed the sheet takes the chapters and opens the current one again. */
    private fun onUnlocked(ids: IntArray) {
        loadingDialog?.dismiss()
        welvaNoCallback?.let { EnsureSubscribeIds(it.fragment).invoke(ids) }
        dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from top-up (request 100): price the chosen batch again against the new balance.
        if (requestCode == 100) {
            mAdapter.getItem(mAdapter.selectedPosition)?.let { viewModel.refreshSubject.onNext(it.count) }
        }
    }

    override fun onDestroyView() {
        loadingDialog?.dismiss()
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(bookId: Int): BatchSubscribeFragment = BatchSubscribeFragment().apply {
            arguments = Bundle().apply { putInt("book_id", bookId) }
        }
    }
}
