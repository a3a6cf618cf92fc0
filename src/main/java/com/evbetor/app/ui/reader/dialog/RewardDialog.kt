/*
 * Bottom-sheet dialog that lets the user send a reward item for a book, or opens the recharge
 * screen when the balance is too low. On view creation it builds a fixed item list, shows it in a
 * grid, requests user info and subscribes to two view-model streams. userInfo sets totalCoins and
 * the commit label. rewardState reports the send result: EmptyState passes the selected image to
 * rewardListener and closes the dialog, and ErrorState shows a toast.
 */
package com.evbetor.app.ui.reader.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager

import and.legendnovel.app.R
import and.legendnovel.app.ui.feedback.detail.FeedBackDetailChildClickListener

import app.binding.RewardDialogBinding

import com.jakewharton.rxbinding3.view.clicks
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.payment.PayActivity
import com.evbetor.app.util.AppUtils

import errors.ErrorMessages

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import state.EmptyState
import state.ErrorState

import bottomsheet.ShelfBottomSheetDialog

class RewardDialog : DialogFragment() {
    /**
     * Filled in onViewCreated, so reading it before then throws because it is lateinit.
     */
    lateinit var rewardItems: ArrayList<RewardItem>
    /**
     * Sum of coin and premium from the latest userInfo emission, and 0 until one arrives, so the
     * commit check compares against 0 before then.
     */
    var totalCoins: Int = 0
    /**
     * Index into rewardItems used for the cost check, the request id and the image passed to
     * rewardListener; this class only reads it.
     */
    var selectedIndex: Int = 0
    lateinit var mBinding: RewardDialogBinding
    var rewardListener: OnIndexSelectedListener? = null

    private val mAdapter by lazy { RewardListAdapter() }
    val adapter: RewardListAdapter get() = mAdapter
    private val disposables = CompositeDisposable()
    private val mViewModel by lazy {
        RewardViewModel(AppInjector.provideUserRepository(), AppInjector.provideBookRepository())
    }
    /**
     * Book id from the fragment arguments under BOOK_ID, or 0 when the fragment has no arguments.
     */
    private val mBookId by lazy { arguments?.getInt(BOOK_ID, 0) ?: 0 }

    override fun dismiss() {
        super.dismiss()
        // dispose, unlike clear, leaves the composite unusable, so any disposable added to it
        // later is disposed immediately.
        disposables.dispose()
        mViewModel.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear keeps the composite reusable, so subscriptions made in a later onViewCreated still
        // take effect.
        disposables.clear()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ShelfBottomSheetDialog(requireActivity(), R.style.BottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = RewardDialogBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rewardItems = arrayListOf(
            RewardItem(186, 100, R.drawable.ic_send_gift1, requireContext().getString(R.string.gift_desc_1), ""),
            RewardItem(187, 150, R.drawable.ic_send_gift2, getString(R.string.gift_desc_2), ""),
            RewardItem(188, 300, R.drawable.ic_send_gift3, getString(R.string.gift_desc_3), ""),
            RewardItem(189, 500, R.drawable.ic_send_gift4, getString(R.string.gift_desc_4), ""),
            RewardItem(190, 1000, R.drawable.ic_send_gift5, getString(R.string.gift_desc_5), ""),
            RewardItem(254, 1500, R.drawable.ic_send_gift6, getString(R.string.gift_desc_6), ""),
            RewardItem(255, 3000, R.drawable.ic_send_gift7, getString(R.string.gift_desc_7), ""),
            RewardItem(193, 5000, R.drawable.ic_send_gift8, getString(R.string.gift_desc_8), "")
        )
        // The result arrives later on userInfo and is handled in ensureSubscribe.
        mViewModel.requestUserInfo()

        // Clearing first stops the items from being appended a second time when the view is
        // recreated.
        mAdapter.data.clear()
        mAdapter.addData(rewardItems)
        // Four columns, so the eight items fill two rows.
        val manager = GridLayoutManager(requireContext(), 4)
        mBinding.dialogRewardList.layoutManager = manager
        mBinding.dialogRewardList.adapter = mAdapter
        mBinding.dialogRewardList.addOnItemTouchListener(FeedBackDetailChildClickListener(this, 5))

        val commitReward = mBinding.dialogRewardCommit.clicks().subscribe {
            // Compares the combined balance with the selected item's cost; for example, coin 40
            // plus premium 70 gives 110, which covers an item costing 90.
            if (totalCoins >= rewardItems[selectedIndex].coin) {
                mViewModel.newReward(mBookId, rewardItems[selectedIndex].id)
                // Disabled to block repeat sends until the rewardState observer re-enables it on
                // the next result, success or error.
                mBinding.dialogRewardCommit.isEnabled = false
            } else {
                // Not enough coins: open the recharge screen instead
                val intent = PayActivity.createIntent(requireContext(), source = "details")
                requireContext().startActivity(intent)
            }
        }
        disposables.add(commitReward)

        val close = mBinding.dialogRewardClose.clicks().subscribe { dismiss() }
        disposables.add(close)

        ensureSubscribe()
    }

    private fun ensureSubscribe() {
        // hide() exposes the subject only as an Observable, and observeOn moves the handling onto
        // the main thread before any view is touched.
        val disposable = mViewModel.rewardState.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { state ->
                mBinding.dialogRewardCommit.isEnabled = true
                val status = state.status
                // EmptyState is the success result for a send.
                if (status is EmptyState) {
                    rewardListener?.onIndexSelected(rewardItems[selectedIndex].image)
                    dismiss()
                } else if (status is ErrorState) {
                    val context = requireContext()
                    val message = ErrorMessages.format(context, status.desc, status.code)
                    AppUtils.showToast(requireContext(), message)
                }
            }
            .subscribe()
        disposables.add(disposable)

        val user = mViewModel.userInfo.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                totalCoins = it.coin + it.premium
                // Picks the label with the same rule as the click handler; for example, coin 20
                // and premium 0 give 20, below a 50-coin item, so the button shows go_to_recharge.
                if (totalCoins >= rewardItems[selectedIndex].coin) {
                    mBinding.dialogRewardCommit.text = requireContext().getString(R.string.dia_gift_send)
                } else {
                    mBinding.dialogRewardCommit.text = requireContext().getString(R.string.go_to_recharge)
                }
            }
            .subscribe()
        disposables.add(user)
    }

    companion object {
        /**
         * Argument key read by mBookId.
         */
        private const val BOOK_ID = "book_id"
    }
}
