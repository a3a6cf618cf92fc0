/*
 * Bottom sheet that buys a batch of 10, 50 or 100 chapters starting from a given chapter.
 * showBatch stores the book, chapter index and title before showing. onViewCreated then builds and
 * starts the presenter and wires the views. Confirm stays disabled until the presenter's catalog
 * emits. A click passes validateSelection, and then onSubscribeClicked asks the presenter to
 * subscribe and shows the loading layout. The presenter's result stream drives handleResult, which
 * shows the outcome, reports bought ids to callback, or toasts and calls f() when no chapters
 * remain.
 */
package com.evbetor.app.ui.reader.dialog

import and.legendnovel.app.R
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.fragment.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.jakewharton.rxbinding2.view.RxView
import com.evbetor.app.di.ServiceLocator
import com.evbetor.app.domain.LotteryState
import com.evbetor.app.ui.payment.PayActivity
import com.evbetor.app.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

class BatchSubscribeDialog : BottomSheetDialogFragment() {
    /**
     * bookId, chapterIndex and chapterTitle are plain fields filled only by showBatch, so they
     * must be set before show() leads to onViewCreated.
     */
    private var bookId: Int = 0
    private var chapterIndex: Int = 0
    private var chapterTitle: String? = null
    private lateinit var presenter: BatchSubscribePresenter
    /**
     * Receives presenter.subscribedIds when a batch purchase succeeds.
     */
    var callback: OnSuccessListener? = null
    @BindView(R.id.batch_subscribe_hint_chapter)
    lateinit var mHintChapter: TextView
    @BindView(R.id.batch_subscribe_result)
    lateinit var mResultLayout: View
    @BindView(R.id.batch_subscribe_icon)
    lateinit var mIcon: ImageView
    @BindView(R.id.batch_subscribe_display)
    lateinit var mDisplay: TextView
    @BindView(R.id.batch_subscribe_button)
    lateinit var mButton: Button
    @BindView(R.id.batch_subscribe_submit)
    lateinit var mSubmitLayout: View
    @BindView(R.id.batch_subscribe_loading)
    lateinit var mLoadingLayout: View
    @BindView(R.id.batch_subscribe_sum)
    lateinit var mSubSum: RadioGroup
    @BindView(R.id.batch_subscribe_confirm)
    lateinit var mConfirm: Button

    interface OnSuccessListener {
        fun onSuccess(chapterIds: IntArray)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_batch_subscribe, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    private fun initView() {
        // Re-enabled only by onCatalogLoaded, so no purchase can start before the catalog is
        // known.
        mConfirm.isEnabled = false

        // Clicks reach onSubscribeClicked only when validateSelection finds a checked radio
        // button; otherwise the user gets a toast and nothing else happens.
        RxView.clicks(mConfirm).observeOn(AndroidSchedulers.mainThread())
            .filter(Predicate { validateSelection(it) }).doOnNext(Consumer { onSubscribeClicked(it) }).subscribe()


        // Only the emission matters; onCatalogLoaded ignores the list contents.
        presenter.catalog.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(Consumer { onCatalogLoaded(it) }).subscribe()
        presenter.result.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(Consumer { handleResult(it) }).subscribe()
        mHintChapter.text = chapterTitle

    }

    private fun onSubscribeClicked(ignore: Any) {
        val view = mSubSum.checkedRadioButtonId
        val batchSize: Int
        // Maps the checked option to a count; for example, batch_subscribe_50 gives
        // presenter.subscribe(chapterIndex, 50). The else branch covers any other id, since
        // validateSelection has already rejected -1.
        batchSize = when (view) {
            R.id.batch_subscribe_10 -> 10
            R.id.batch_subscribe_50 -> 50
            R.id.batch_subscribe_100 -> 100
            else -> 0
        }
        presenter.subscribe(chapterIndex, batchSize)
        mLoadingLayout.visibility = View.VISIBLE
        // INVISIBLE keeps the submit area's space while the loading view shows, whereas the result
        // layout is removed with GONE.
        mSubmitLayout.visibility = View.INVISIBLE
        mResultLayout.visibility = View.GONE
    }

    /**
     * Use this instead of plain show() so the fields are set before onViewCreated creates the
     * presenter.
     */
    fun showBatch(displayManager: FragmentManager, bookId: Int, chapterIndex: Int, chapterTitle: String?) {
        this.bookId = bookId
        this.chapterIndex = chapterIndex
        this.chapterTitle = chapterTitle
        show(displayManager, "BatchSubscribeDialog")
    }

    private fun onPaymentDone(ignore: Any) {
        f()
    }

    private fun onPayClicked(ignore: Any) {
        PayActivity.start(z(), true)
        f()
    }

    private fun handleResult(result: LotteryState) {
        if (result is LotteryState.SuccessResult) {
            // The callback runs before the views change; this branch keeps the icon, display text
            // and button label as they already are.
            callback?.onSuccess(presenter.subscribedIds)
            mLoadingLayout.visibility = View.GONE
            mSubmitLayout.visibility = View.INVISIBLE
            mResultLayout.visibility = View.VISIBLE
            // After success the result button's only action is onPaymentDone.
            RxView.clicks(mButton).observeOn(AndroidSchedulers.mainThread()).doOnNext(Consumer { onPaymentDone(it) }).subscribe()
        } else if (result is LotteryState.Failure) {
            val message = result.message
            mLoadingLayout.visibility = View.GONE
            mSubmitLayout.visibility = View.INVISIBLE
            mResultLayout.visibility = View.VISIBLE
            // Failure hides the icon, shows the presenter's message and relabels the button so a
            // tap goes to PayActivity.
            mIcon.visibility = View.INVISIBLE
            mDisplay.text = message
            mButton.setText(R.string.button_text_pay_now)
            RxView.clicks(mButton).observeOn(AndroidSchedulers.mainThread()).doOnNext(Consumer { onPayClicked(it) }).subscribe()
        } else if (result is LotteryState.NoChapterResult) {
            ToastUtil.show(y(), getString(R.string.read_no_residue_chapter_hint))
            f()
        }
    }

    private fun validateSelection(ignore: Any): Boolean {
        // RadioGroup reports -1 when no option is checked.
        val valid = mSubSum.checkedRadioButtonId != -1
        if (!valid) {
            ToastUtil.show(y(), getString(R.string.message_select_subscribe_chapter))
        }
        return valid
    }

    private fun onCatalogLoaded(ignore: List<*>) {
        mConfirm.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter must exist before initView subscribes to its streams, and it reads bookId,
        // so showBatch has to have run first.
        presenter = BatchSubscribePresenter(bookId, ServiceLocator.provideBookRepository())
        presenter.start()
        initView()
    }

    override fun c() {
        super.c()
        // Pairs with presenter.start() in onViewCreated.
        presenter.dispose()
    }
}
