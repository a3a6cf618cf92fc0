/*
 * Handles item clicks in recommendation lists inside several dialogs, choosing its behavior by the
 * integer kind given at construction. The three untyped fields hold different objects for each
 * kind and are cast only when a click arrives, so a mismatched pairing throws ClassCastException
 * at that point. Kind 0 serves the check-in success dialog and also reports the click. Kind 1
 * serves the recharge success dialog and is built through the secondary constructor. Every path
 * opens book detail with the source "popup".
 */
package com.evbetor.app.ui.rewards.mission

import android.view.View
import app.bookstore.model.Book2
import app.bookstore.model.DialogRecommendBooks
import app.bookstore.model.StoreRecommend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import router.BookDetailLauncher
import com.evbetor.app.BaseActivity
import com.evbetor.app.ui.home.SensorsAnalyticsViewModel
import com.evbetor.app.view.RechargeSuccessDialog
import com.evbetor.app.view.RecommendAdapter
import com.evbetor.app.view.manager.ActionDetailDialog
import com.evbetor.app.view.manager.DialogType4
import com.telrezo.app.analytics.SensorsAnalytics
import java.util.HashMap
import app.bookstore.model.ActionDetail

class BookItemClickListener : OnItemClickListener {

    /**
     * For kind 0, target is a CheckInSuccessDialog, data the list adapter and source a
     * DialogRecommendBooks. For kind 1, target is a RecommendAdapter, data a RechargeSuccessDialog
     * and source a DialogRecommendBooks. For other kinds, target is the action detail adapter,
     * data an ActionDetail and source an ActionDetailDialog.
     */
    val target: Any
    val data: Any
    val source: Any
    val kind: Int

    override fun onSimpleItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (kind) {
            0 -> {
                val checkInSuccessDialog = (target as CheckInSuccessDialog)
                val recommendBookAdapter = data as BaseQuickAdapter<*, *>
                // The item id is a Long from the adapter, narrowed with toInt for the launcher.
                val bookId = recommendBookAdapter.getItemId(position).toInt()
                BookDetailLauncher.open(
                    checkInSuccessDialog.requireContext(),
                    "popup",
                    bookId
                )
                checkInSuccessDialog.viewModel.run {
                    val recommends = source as DialogRecommendBooks
                    val dialog_position = position
                    // The ids are turned into strings by concatenation; for example, id 5 becomes
                    // "5".
                    val recommend_position = "" + recommends.id
                    val recommend_id = "" + recommendBookAdapter.getItemId(position)
                    // The item at the clicked position must be a Book2, or the cast throws.
                    val recom_abtest_key = (recommendBookAdapter.data[position] as Book2).sourceTag
                    // The click position is passed twice, followed by the block id, the fixed
                    // label "checkin_popup", the book id and the Book2 sourceTag.
                    trackBookClick(
                        dialog_position,
                        dialog_position,
                        recommend_position,
                        "checkin_popup",
                        recommend_id,
                        recom_abtest_key
                    )
                }
            }
            // Kind 1: recharge success dialog; the book id comes from the RecommendAdapter in
            // target, and the dialog closes after BookDetailLauncher.open.
            1 -> {
                val recommend = source as DialogRecommendBooks
                val paramsMap = HashMap<String, String>()
                val recommend_position = "" + recommend.id
                val recommend_id = "" + adapter.getItemId(position)
                paramsMap.put("position", recommend_position)
                paramsMap.put("book_id", recommend_id)
                val dialog = data as RechargeSuccessDialog
                val bookId = (target as RecommendAdapter).getItemId(position).toInt()
                BookDetailLauncher.open(
                    dialog.context,
                    "popup",
                    bookId
                )
                dialog.dismiss()
            }
            else -> {
                // Any other kind: the click is reported before BookDetailLauncher.open, and no
                // dialog is dismissed.
                val book =
                    (target as DialogType4.ExitDialogUserActionPopActionDetailAdapter).getItemId(
                        position
                    ).toInt()
                val actionDetailDialog = data as ActionDetail
                SensorsAnalytics.trackPopupClick(
                    actionDetailDialog.id.toString(),
                    "1",
                    actionDetailDialog.title,
                    actionDetailDialog.eventType,
                    actionDetailDialog.source
                )
                BookDetailLauncher.open(
                    (source as ActionDetailDialog).context as BaseActivity,
                    "popup",
                    book
                )
            }
        }
    }

    /**
     * Arguments come in the order target, kind, data, source, which differs from the order in
     * which the fields are declared.
     */
    constructor(target: Any, kind: Int, data: Any, source: Any) {
        this.kind = kind
        this.target = target
        this.data = data
        this.source = source
    }

    /**
     * Fixes kind to 1 and maps the adapter to target, the dialog to data and the recommendation to
     * source.
     */
    constructor(
        dialog: RechargeSuccessDialog,
        recommend: DialogRecommendBooks,
        adapter: RecommendAdapter
    ) : this(adapter, 1, dialog, recommend)
}
