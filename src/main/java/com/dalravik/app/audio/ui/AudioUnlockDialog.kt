/*
 * Shows either a bottom sheet that prices a locked audio chapter against the user's balance, or a
 * popup at the top of the screen describing a book list. The constructor fixes which one through
 * kind, and each lifecycle override branches on it. The untyped fields change meaning with kind.
 * Clicks go to UnlockDialogClickListener and PopupClickListener, which read these fields back from
 * the dialog.
 */
package com.dalravik.app.audio.ui

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import and.legendnovel.app.ui.discover.ranking.RankingClickListener
import app.binding2.AudioSubscribeDialogBinding
import app.binding.DialogActionBinding2
import com.dalravik.app.audio.model.AudioChapterNeedAction
import com.evbetor.app.view.manager.DialogController
import com.evbetor.app.view.manager.PopupClickListener
import com.telrezo.app.analytics.SensorsAnalytics
import com.elritix.domain.audio.model.AudioBalance
import com.elritix.domain.audio.model.AudioChapterUnlockHint
import app.bookstore.model.ActionDetail
import image.ImageOptions
import io.reactivex.disposables.CompositeDisposable
import app.tasks.AppPreferences
import and.legendnovel.app.R
import util.ScreenUtils as SearchLauncher

/**
 * Kind 0 is the audio chapter subscribe sheet, kind 1 the action popup shown at the top of the screen.
 */
class AudioUnlockDialog : Dialog, DialogController {
    /**
     * Holds the subscribe layout binding once kind 0 onCreate has run; onBookRemoved also writes
     * its argument here.
     */
    @JvmField
    var binding: Any? = null

    /**
     * Either the two-argument function from listener(), which the pay button casts and calls, or a
     * RankingClickListener from onBookAdded; the discount click only checks that it is not null.
     */
    @JvmField
    var listener: Any? = null

    @JvmField
    val kind: Int

    /** Sets what the pay button runs, given the dialog and its chapter action. */
    fun listener(action: (Any?, Any?) -> Unit) {
        listener = action
    }

    /**
     * Kind 0 holds the AudioChapterNeedAction read for prices. Kind 1 must hold a
     * DialogActionBinding2 before onCreate or bindInfo runs, because both cast to it.
     */
    @JvmField
    var content: Any? = null

    /**
     * Kind 0 holds a CompositeDisposable that is disposed on detach; kind 1 holds the ActionDetail
     * last passed to bindInfo.
     */
    @JvmField
    var extra: Any? = null

    constructor(context: Context) : super(context) {
        kind = 1
    }

    constructor(context: Context, action: AudioChapterNeedAction) : super(context, R.style.Audio_BottomSheet) {
        kind = 0
        content = action
        extra = CompositeDisposable()
    }

    override fun onBookAdded(unlockDialogListener: RankingClickListener?) {
        listener = unlockDialogListener
    }

    override fun onBookRemoved(rankingClickListener: RankingClickListener?) {
        binding = rankingClickListener
    }

    /**
     * Fills the kind 1 popup from detail and reports that it was shown; in kind 0 the cast on
     * content fails, because content is a chapter action there.
     */
    override fun bindInfo(detail: ActionDetail) {
        extra = detail
        val actionBinding = content as DialogActionBinding2
        actionBinding.dialogActionCheck.text = detail.bookName
        actionBinding.userActionTitle.text = detail.bookList
        actionBinding.userActionDesc.text = detail.bookListId
        com.bumptech.glide.Glide.with(context).load(detail.bookListCover).apply(ImageOptions.defaultOptions()).into(actionBinding.userActionCover)
        SensorsAnalytics.trackPopupShow(detail.pages.toString(), "2", detail.source, detail.extend, detail.recommend)
    }

    override fun setSubtitle(page: String) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        when (kind) {
            0 -> {
                super.onCreate(savedInstanceState)
                // The binding is stored before updatePriceViews runs, because that method throws
                // while binding is null.
                val mBinding = AudioSubscribeDialogBinding.bind(layoutInflater.inflate(R.layout.audio_dialog_subscribe, null, false))
                binding = mBinding
                setContentView(mBinding.root)
                updatePriceViews()
                mBinding.subscribePayNow.setOnClickListener(UnlockDialogClickListener(this, 0))
                mBinding.audioSubscribeOpenCard.setOnClickListener(UnlockDialogClickListener(this, 1))
            }
            else -> {
                super.onCreate(savedInstanceState)
                val actionBinding = content as DialogActionBinding2
                setContentView(actionBinding.root)
                setCanceledOnTouchOutside(true)
                if (window != null) {
                    // Gravity 48 places the popup at the top of the screen.
                    window?.setGravity(48)
                    window?.setBackgroundDrawable(ColorDrawable())
                    // Width -1 fills the screen width and height -2 wraps the content.
                    window?.setLayout(-1, -2)
                    window?.setFlags(67108864, 67108864)
                    window?.setFlags(134217728, 134217728)
                }
                // Top padding equal to the status bar height keeps the content from starting under
                // the status bar.
                actionBinding.contentLayout.setPadding(0, SearchLauncher.statusBarHeight(), 0, 0)
                actionBinding.dialogActionCancel.setOnClickListener(PopupClickListener(this, 0))
                actionBinding.dialogActionCheck.setOnClickListener(PopupClickListener(this, 1))
            }
        }
    }

    override fun onStart() {
        when (kind) {
            0 -> {
                super.onStart()
                // Applied after super.onStart on every start, so the sheet fills the width, wraps
                // its height and sits at the bottom (gravity 80).
                window?.setLayout(-1, -2)
                window?.setGravity(80)
            }
            else -> super.onStart()
        }
    }

    override fun onDetachedFromWindow() {
        when (kind) {
            // Only kind 0 casts extra to CompositeDisposable, because in kind 1 extra holds an
            // ActionDetail.
            0 -> {
                super.onDetachedFromWindow()
                (extra as CompositeDisposable).dispose()
            }
            else -> super.onDetachedFromWindow()
        }
    }

    /**
     * Copies the saved auto-subscribe choice and the chapter prices and balance into the subscribe
     * layout; it throws if called before kind 0 onCreate stores binding.
     */
    fun updatePriceViews() {
        val mBinding = binding as AudioSubscribeDialogBinding?
            ?: throw UninitializedPropertyAccessException("lateinit property mBinding has not been initialized")
        val isChecked = AppPreferences.mPreferences.getBoolean("auto_subscribe", false)
        mBinding.subscribeCheckbox.isChecked = isChecked
        val mdContent = content as AudioChapterNeedAction
        val hint = mdContent.hint
        // The checkbox is already set at this point; if the hint or balance is missing, the price
        // views keep their layout values.
        val requireNotNull: AudioChapterUnlockHint = hint ?: return
        val balance: AudioBalance = mdContent.balance ?: return
        mBinding.audioChapterPrice.text = requireNotNull.realPrice.toString()
        // Example: a real price of 30 and an original of 50 shows the 50 with the discount text
        // and hides openCard; 50 and 50 hides both original views and shows openCard.
        if (requireNotNull.realPrice != requireNotNull.originalPrice) {
            mBinding.audioChapterPriceOriginal.visibility = View.VISIBLE
            mBinding.audioChapterPriceOriginalDesc.visibility = View.VISIBLE
            // Replaces all paint flags with 16 rather than adding it to the existing ones.
            mBinding.audioChapterPriceOriginal.paintFlags = 16
            mBinding.audioChapterPriceOriginal.text = requireNotNull.originalPrice.toString()
            mBinding.audioChapterPriceOriginalDesc.text = requireNotNull.discountText
            mBinding.openCard.visibility = View.GONE
        } else {
            mBinding.audioChapterPriceOriginal.visibility = View.GONE
            mBinding.audioChapterPriceOriginalDesc.visibility = View.GONE
            mBinding.openCard.visibility = View.VISIBLE
        }
        mBinding.subscribeDisplaySurplusCoin.setText(balance.coin.toString())
        mBinding.subscribeDisplaySurplusPremium.setText(balance.premium.toString())
        mBinding.subscribeDisplaySpecialPremiumValue.setText(requireNotNull.dedicatedPremium.toString())
    }
}
