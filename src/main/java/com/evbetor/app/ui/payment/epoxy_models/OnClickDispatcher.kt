/*
 * Turns one click into an action on a single target, picked by the integer kind fixed when the
 * listener is built. Each branch casts target to the type that kind expects. It then calls that
 * type's listener or runs its own action, using values read from the target when the click
 * happens. Kinds 0 to 14 have their own branches, and every other value treats target as a
 * CommentRuleActivity. Nothing checks that target matches kind until onClick runs, so a wrong pair
 * fails with a ClassCastException on the first click.
 */
package com.evbetor.app.ui.payment.epoxy_models

import android.view.View
import android.widget.PopupWindow
import androidx.core.app.ActivityCompat
import com.evbetor.app.ui.comment.rule.CommentRuleActivity
import com.evbetor.app.ui.reader.end.epoxy_model.EndBookRecommendItem
import com.evbetor.app.ui.rewards.mission.epoxy.MissionActOperationGroup
import com.evbetor.app.ui.rewards.mission.epoxy.MissionActOperationItem
import com.evbetor.app.ui.rewards.mission.epoxy.MissionDailyItem
import com.evbetor.app.ui.search.SearchFragment
import com.evbetor.app.ui.search.SearchHintFragment
import com.evbetor.app.ui.search.SearchResultItem
import com.evbetor.app.widget.BubbleView
import com.qiyukf.uikit.session.activity.WatchVideoActivity
import com.qiyukf.unicorn.ui.viewholder.MsgViewHolderCardFloatSendMessage
import com.qiyukf.unicorn.ui.worksheet.WorkSheetAttachPreviewLayout
import com.qiyukf.unicorn.widget.foldtextview.FoldSelfTextView
import and.legendnovel.app.ui.bookshelf.folder.ActionRunnable
import group.deny.ad.interstitial.InterstitialFragment
import group.deny.highlight.HighlightGuide
import io.reactivex.schedulers.Schedulers

class OnClickDispatcher(val target: Any, private val kind: Int) : View.OnClickListener {

    /**
     * The clicked view v is used only by kinds 9 to 12, which pass it on together with the cast
     * target.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val context = target as PaymentChannelDialogModel
                // The channel is read when the click happens, not when this listener was
                // created.
                context.clickListener?.invoke(context.paymentChannel)
            }

            1 -> {
                val context = target as EndBookRecommendItem
                // If the listener is null, the safe call makes the click do nothing; kinds 2, 3, 4
                // and 7 behave the same way.
                context.listenerEndRefresh?.invoke()
            }

            2 -> {
                val context = target as MissionActOperationGroup
                context.actMoreListener?.invoke()
            }

            3 -> {
                val context = target as MissionActOperationItem
                context.actListener?.invoke(context.actOperation)
            }

            4 -> {
                val context = target as MissionDailyItem
                context.dailyListener?.invoke(context.daily)
            }

            5 -> {
                val context = target as SearchFragment
                // The keyword is read from the fragment at click time, so the search uses whatever
                // it holds at that moment.
                context.search(context.keyword, true)
            }

            6 -> {
                val context = target as SearchHintFragment
                context.let {
                    // The ActionRunnable is built with the view model and the value 3 and runs on
                    // a new thread. The click handler returns before the action runs.
                    io.reactivex.Completable.fromAction(ActionRunnable(it.viewModel, 3))
                        .subscribeOn(Schedulers.newThread())
                        .subscribe()
                }
            }

            7 -> {
                val context = target as SearchResultItem
                // Both the book and the position come from the item as they are when clicked.
                context.listener?.invoke(context.book, context.position)
            }

            8 -> {
                val context = target as BubbleView
                // GONE also removes the bubble from layout, so neighbouring views can move into
                // its space.
                context.visibility = View.GONE
            }
            // Kinds 9 to 12 hand the cast target and the clicked view to static helpers on those
            // classes.
            9 -> WatchVideoActivity.y(target as PopupWindow, v)
            10 -> MsgViewHolderCardFloatSendMessage.CardFloatButtonSendItemView.a(
                target as MsgViewHolderCardFloatSendMessage.CardFloatButtonSendItemView,
                v
            )
            11 -> WorkSheetAttachPreviewLayout.a(target as WorkSheetAttachPreviewLayout, v)
            12 -> FoldSelfTextView.b(target as FoldSelfTextView, v)
            13 -> {
                val context = target as InterstitialFragment
                // This finishes the whole host activity, not just the fragment; requireActivity
                // throws if the fragment is detached.
                context.requireActivity().finish()
            }
            14 -> {
                val context = target as HighlightGuide
                // When dismissOnClick is false, the click is used up with no effect.
                if (context.dismissOnClick) {
                    context.dismiss()
                }
            }

            else -> {
                // Every unmatched kind ends here, including negative values and values above 14.
                val context = target as CommentRuleActivity
                ActivityCompat.finishAfterTransition(context)
            }
        }
    }
}
