/*
 * Shows a non-cancelable lottery dialog with a grid of cards the user can flip to reveal a coin
 * prize. The user taps a card, which sends its position into the view model's flip stream. The
 * resulting state arrives on checkIn and is rendered on the main thread: coin values are filled
 * in, the description is built, and the flip animation is started for the stored position. When
 * the flip ends, the prize info fades in and any doubled badge scales up. A failure shows a toast
 * and closes the dialog.
 */
package com.evbetor.app.ui.lottery

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.BindViews
import butterknife.ButterKnife

import and.legendnovel.app.R

import com.evbetor.app.common.ErrorHandler
import com.evbetor.app.domain.LotteryState
import com.evbetor.app.injection.AppInjector as ServiceLocator
import com.evbetor.app.ui.lottery.widget.LotteryFlipLayout
import com.evbetor.app.util.ToastUtil
import app.bookstore.model.LotteryPrize

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

class LotteryFlipFragment : DialogFragment() {

    // Position of the card the user picked, used once the result arrives
    private val flipPosition = ThreadLocal<Int>()
    private lateinit var viewModel: LotteryViewModel

    @BindView(R.id.lottery_banner)
    lateinit var mBannerView: ImageView
    @BindView(R.id.lottery_info)
    lateinit var mInfoView: View
    @BindView(R.id.lottery_tips)
    lateinit var mTipsView: TextView
    @BindView(R.id.lottery_close)
    lateinit var mCloseView: View
    @BindView(R.id.lottery_desc)
    lateinit var mDescView: TextView
    @BindView(R.id.lottery_double)
    lateinit var mDoubleView: View
    @BindView(R.id.lottery_submit)
    lateinit var mSubmit: View

    @BindView(R.id.lottery_flip_parent)
    lateinit var mFlipParentView: LotteryFlipLayout

    /**
     * One label for each of the nine coin cards, filled by index from the prize's coin list in
     * render.
     */
    @BindViews(R.id.item_coin_0, R.id.item_coin_1, R.id.item_coin_2, R.id.item_coin_3, R.id.item_coin_4, R.id.item_coin_5, R.id.item_coin_6, R.id.item_coin_7, R.id.item_coin_8)
    lateinit var mCoinViews: Array<TextView>

    /**
     * Created in onAttach and cleared in onViewCreated and onDestroyView, so it holds only the
     * subscriptions of the current view.
     */
    lateinit var disposables: CompositeDisposable

    /**
     * Disables the tapped card so it cannot be sent twice, and keeps its position so render can
     * later flip that same card.
     */
    private fun selectCoin(v: View, cover: View, position: Int) {
        v.isEnabled = false
        this.flipPosition.set(position)
        viewModel.flipSubject.onNext(position)
    }

    private fun render(state: LotteryState) {
        when (state) {
            is LotteryState.Success -> {
                val lottery = state.prize as LotteryPrize
                // lottery.coins must have at least as many entries as the nine coin views, because
                // it is read at every index of mCoinViews.
                for (i in mCoinViews.indices) {
                    mCoinViews[i].text = lottery.coins[i].toString()
                }

                val hasDoubled = lottery.doubled
                if (hasDoubled) {
                    // The shown prize is twice the stored amount, for example 50 becomes 100.
                    val prize = lottery.amount * 2
                    val descText = String.format(Locale.getDefault(), getString(R.string.lottery_congratulation_hint), prize, getString(R.string.premium_unit))
                    val count = getString(R.string.new_user_sign_in_tint)
                    val totalText = getString(R.string.new_user_sign_in_tint) + "\n" + descText
                    // The span starts 5 characters past the length of the first line. For a
                    // 10-character line and a prize of 100, it covers offsets 15 to 18 of the
                    // combined text.
                    val spannable = SpannableString(totalText)
                    // Highlight the doubled amount inside the description line
                    spannable.setSpan(TextAppearanceSpan(requireContext(), R.style.lottery_text_focus), count.length + 5, count.length + 5 + prize.toString().length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    mDescView.text = spannable
                    mDoubleView.visibility = View.VISIBLE
                    // Scale starts at zero so playRevealAnimation can grow the badge to full size
                    // after the flip.
                    mDoubleView.scaleX = 0f
                    mDoubleView.scaleY = 0f
                } else {
                    mDescView.text = String.format(Locale.getDefault(), getString(R.string.lottery_congratulation_user_hint), lottery.amount, getString(R.string.premium_unit))
                }
                // Reads the position stored by selectCoin on this thread.
                mFlipParentView.startFlip(flipPosition.get(), hasDoubled)
            }
            is LotteryState.Failure -> {
                val errorMsg = ErrorHandler.toMessage(requireContext(), state)
                ToastUtil.show(requireContext(), errorMsg)
                // A failed draw leaves nothing to reveal, so the dialog closes right after the
                // toast.
                dismiss()
            }
            // The draw answers only a prize or a failure.
            else -> Unit
        }
    }

    /**
     * Runs as the flip-end callback. It swaps the banner image and fades in the info view, which
     * onCreateView had hidden. The view is made visible at alpha 0 when the fade starts.
     */
    private fun playRevealAnimation() {
        mBannerView.setImageResource(R.drawable.img_lottery_congratulation)
        mInfoView.animate().setDuration(300).alpha(1f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                mInfoView.visibility = View.VISIBLE
                mInfoView.alpha = 0f
            }
        })
        mDoubleView.animate().setDuration(300).scaleX(1f).scaleY(1f).start()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onSubmitClick(v: View) {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater!!.inflate(R.layout.lottery_flip_frag, container, false)
        ButterKnife.bind(this, view)
        // The info view stays hidden until playRevealAnimation shows it.
        mInfoView.visibility = View.GONE
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(): LotteryFlipFragment {
            val fragment = LotteryFlipFragment()
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each dialog builds its own view model, so it shares no state with the view model in
        // LotteryFragment.
        this.viewModel = LotteryViewModel(ServiceLocator.lotteryRepository(), ServiceLocator.userRepository())
        disposables = CompositeDisposable()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load()
        // Drops any subscriptions left from an earlier view before new ones are added.
        this.disposables.clear()
        this.mFlipParentView.setItemClickListener { v, cover, position -> selectCoin(v, cover, position) }
        this.mFlipParentView.setOnEndFlipListener { this.playRevealAnimation() }
        this.mCloseView.setOnClickListener { onCloseClick(it) }
        this.mSubmit.setOnClickListener { onSubmitClick(it) }

        // Each emitted state is rendered on the main thread, where views may be touched.
        val flipState = viewModel.checkIn.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { render(it) }.subscribe()
        disposables.add(flipState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clear()
        this.disposables.clear()
        // Clears the stored card position so a recreated view does not reuse it.
        flipPosition.remove()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.TranslucentDialog)
        // Back presses and outside touches are both blocked, so the dialog closes only through the
        // close or submit buttons or a failed draw.
        dialog.setCancelable(false)
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
