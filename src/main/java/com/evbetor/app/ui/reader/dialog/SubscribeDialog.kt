/*
 * Bottom dialog asking the reader to buy a locked chapter or a whole book. onCreate builds and
 * starts SubscribePresenter and listens to two streams: subscribeInfo fills the title, summary,
 * price and hints, and user supplies the balance. price and balance start at -1 as "not loaded",
 * and whichever handler runs second sets the button to pay-now or subscribe. Submit either reports
 * confirmation to listener and dismisses, or opens PayActivity when the balance is short. The
 * batch link passes the book to BatchSubscribeDialog through fragmentManager. dismiss releases the
 * presenter and subscriptions.
 */
package com.evbetor.app.ui.reader.dialog

import and.legendnovel.app.R
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.appcompat.widget.AppCompatCheckBox
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.evbetor.app.di.ServiceLocator
import com.evbetor.app.ui.payment.PayActivity
import com.evbetor.app.util.ApkInstaller
import com.evbetor.app.widget.StatusLayout
import com.elritix.domain.model.CheckInStatus
import app.bookstore.model.SubscribeInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.Locale

class SubscribeDialog(
    context: Context,
    private var bookId: Int,
    private var chapterId: Int,
    private var chapterIndex: Int,
    batchEnabled: Boolean
) : Dialog(context, R.style.BottomSheet) {
    /**
     * Defaults to true but is always overwritten by the constructor argument in init.
     */
    private var batchEnabled = true
    /**
     * Null until bindSubscribeInfo runs; true when the info type is 4.
     */
    private var wholeBook: Boolean? = null
    /**
     * -1 until updateBalance runs; otherwise the sum of coin and premium.
     */
    private var balance = -1
    private var chapterTitle: String? = null
    /**
     * -1 until bindSubscribeInfo runs.
     */
    private var price = -1
    private val disposables = CompositeDisposable()
    @BindView(R.id.subscribe_summary)
    lateinit var mAbstract: TextView
    @BindView(R.id.subscribe_title)
    lateinit var mTitle: TextView
    @BindView(R.id.subscribe_display_price)
    lateinit var mDisplayPrice: TextView
    @BindView(R.id.subscribe_display_surplus)
    lateinit var mDisplaySurplus: TextView
    @BindView(R.id.subscribe_status)
    lateinit var mStatusLayout: StatusLayout
    @BindView(R.id.subscribe_batch_button)
    lateinit var mBatchButton: TextView
    @BindView(R.id.subscribe_hint)
    lateinit var mHint: TextView
    @BindView(R.id.subscribe_checkbox)
    lateinit var mCheckBox: AppCompatCheckBox
    @BindView(R.id.subscribe_submit)
    lateinit var mButton: Button
    private lateinit var presenter: SubscribePresenter
    /**
     * Must be assigned before the batch link is tapped, or openBatchDialog throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentManager: FragmentManager
    var listener: PurchaseListener? = null

    init {
        this.batchEnabled = batchEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_subscribe)

        presenter =
            SubscribePresenter(bookId, chapterId, ServiceLocator.provideUserRepository(), ServiceLocator.provideBookRepository())
        presenter.start()

        ButterKnife.bind(this)
        // Full width, content height and bottom gravity make the dialog sit like a sheet at the
        // screen's bottom edge.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window!!.setGravity(Gravity.BOTTOM)
        // Status 0 stays until bindSubscribeInfo switches the layout to status 3.
        mStatusLayout.setStatus(0)
        val d1 = presenter.subscribeInfo.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer { bindSubscribeInfo(it) })
            .subscribe()
        val d2 = presenter.user.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer { updateBalance(it) })
            .subscribe()

        // Kept so that dismiss can clear both subscriptions.
        disposables.addAll(d2, d1)

        mButton.setOnClickListener { view: View -> this.onSubscribeClicked(view) }
        mBatchButton.setOnClickListener { view: View ->
            this.openBatchDialog(
                view
            )
        }
    }

    private fun onSubscribeClicked(view: View) {
        // For example, with 30 coin plus 50 premium (balance 80) and a price of 100, PayActivity
        // opens and the dialog stays open; with a price of 60 the listener gets the checkbox state
        // and the dialog closes.
        if (balance >= price) {
            listener?.onSubscribeConfirmed(mCheckBox.isChecked)
            dismiss()
        } else {
            PayActivity.start(context, true)
        }
    }

    override fun show() {
        super.show()
    }

    override fun dismiss() {
        super.dismiss()
        ApkInstaller.hideKeyboard(window!!.decorView)
        presenter.dispose()
        // clear() disposes the current subscriptions but leaves the container reusable.
        disposables.clear()
    }

    private fun bindSubscribeInfo(displaySubscribeInfo: SubscribeInfo) {
        price = displaySubscribeInfo.price
        chapterTitle = displaySubscribeInfo.title
        wholeBook = displaySubscribeInfo.type == 4
        // A whole-book purchase hides both the batch link and the auto-buy checkbox.
        mBatchButton.visibility = if (wholeBook!!) View.GONE else View.VISIBLE
        if (wholeBook!!) {
            mHint.setText(R.string.hint_text_book_need_subscribe)
        } else {
            mHint.setText(R.string.hint_text_chapter_need_subscribe)
            // The batch link is shown only for chapter purchases, and only when batchEnabled is
            // set; it is then drawn underlined.
            if (batchEnabled) {
                val underlineBatch = SpannableString(context.getString(R.string.batch_subscribe))
                underlineBatch.setSpan(UnderlineSpan(), 0, underlineBatch.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                mBatchButton.text = underlineBatch
            } else {
                mBatchButton.visibility = View.GONE
            }
        }
        mCheckBox.visibility = if (wholeBook!!) View.GONE else View.VISIBLE
        mStatusLayout.setStatus(3)
        mTitle.text = displaySubscribeInfo.title
        mAbstract.text = displaySubscribeInfo.summary
        val display: SpannableStringBuilder
        if (wholeBook!!) {
            display = SpannableStringBuilder(
                String.format(
                    Locale.CHINA,
                    context.getString(R.string.subscribe_price_hint_single), displaySubscribeInfo.price
                )
            )
            // The colour span runs from a fixed offset (5 here, 3 for chapters) to the end, so the
            // formatted string must be at least that long or setSpan throws.
            display.setSpan(ForegroundColorSpan(-1879807), 5, display.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            display = SpannableStringBuilder(
                String.format(
                    Locale.CHINA,
                    context.getString(R.string.subscribe_price_hint_normal), displaySubscribeInfo.price
                )
            )
            display.setSpan(ForegroundColorSpan(-1879807), 3, display.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        mDisplayPrice.text = display
        // Only set once updateBalance has stored a real balance; otherwise updateBalance sets the
        // label when it arrives.
        if (balance >= 0) {
            mButton.setText(if (balance < price) R.string.button_text_pay_now else R.string.button_text_subscribe)
        }
    }

    private fun updateBalance(checkInInfoDisplay: CheckInStatus) {
        val display: SpannableStringBuilder
        // The two currencies are pooled; for example, 30 coin and 50 premium give a balance of 80.
        this.balance = checkInInfoDisplay.coin + checkInInfoDisplay.premium
        display = SpannableStringBuilder(
            String.format(
                Locale.CHINA,
                context.getString(R.string.subscribe_surplus_hint), checkInInfoDisplay.coin, checkInInfoDisplay.premium
            )
        )
        display.setSpan(ForegroundColorSpan(-1879807), 3, display.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        mDisplaySurplus.text = display
        // Mirrors the check in bindSubscribeInfo, so the label is correct whichever stream arrives
        // last.
        if (price >= 0) {
            mButton.setText(if (balance < price) R.string.button_text_pay_now else R.string.button_text_subscribe)
        }
    }

    private fun openBatchDialog(view: View) {
        val display = BatchSubscribeDialog()
        listener?.onBatchRequested()
        // chapterTitle is still null if subscribeInfo has not arrived yet.
        display.showBatch(fragmentManager, bookId, chapterIndex, chapterTitle)
        // This dialog closes right after handing over, which also disposes its presenter.
        dismiss()
    }

    interface PurchaseListener {
        fun onSubscribeConfirmed(enableAutoBuy: Boolean)

        fun onBatchRequested()
    }
}
