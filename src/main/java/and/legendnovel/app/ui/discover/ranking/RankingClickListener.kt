/*
 * One click listener serves three situations, and kind decides how the three untyped constructor
 * values are cast. Kind 0 handles a ranking-choice popup: the clicked row's index picks a
 * RankingSelect, the fragment's rank fields and title are updated, page 1 is reloaded and the rows
 * are recolored. Kind 1 reacts to an event string by clearing the activity's page fields and
 * leaving. Kind 2 hands an action to UrlRouter and falls back to the login screen. Any other kind
 * does nothing.
 */
package and.legendnovel.app.ui.discover.ranking

import and.legendnovel.app.R
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.evbetor.app.BaseActivity
import com.evbetor.app.ui.authorization.LoginActivity
import com.evbetor.app.view.manager.DialogController
import app.bookstore.model.RankingSelect
import router.UrlRouter
import app.bookstore.model.RankingTitleInfo
import app.bookstore.model.ActionDetail

/**
 * Shared click listener; [kind] selects which captured handler runs.
 */
class RankingClickListener(
    val first: Any,
    val kind: Int,
    val second: Any,
    val third: Any
) : View.OnClickListener {
    /**
     * The suppression covers the unchecked cast of second to List<RankingSelect>, whose element
     * type cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(it: View) {
        when (kind) {
            0 -> {
                val list = second as List<RankingSelect>
                val fragment = third as RankingListFragment
                // The index of the clicked child selects the list entry, so the layout's children
                // must line up with the list order. Every child must be a TextView, or the cast
                // below throws.
                for ((index, view) in (first as LinearLayout).children.withIndex()) {
                    view as TextView
                    if (it == view)
                        // A child whose index is past the end of the list changes no selection but
                        // is still recolored below.
                        if (index < list.size) {
                            fragment.rankId = list[index].rankId
                            fragment.selectedTitle = list[index].rankTitle
                            fragment.dataType = list[index].dataType
                            fragment.controller.setRightTitleView(
                                RankingTitleInfo(
                                    title = fragment.rankTab.rankTypeTitle,
                                    rightText = list[index].rankTitle
                                )
                            )
                            // Asking for page 1 clears the accumulated items in RankingViewModel
                            // and emits a loading state before the new data arrives.
                            fragment.requestRankingList(1)
                        }

                    // Only the clicked row gets the accent color and every other row gets the
                    // plain one, so exactly one row looks selected.
                    if (it == view) {
                        view.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorAccent))
                    } else {
                        view.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_333333))
                    }
                    fragment.popWindow.remove()
                }
            }
            1 -> {
                val type = first as String
                val activity = second as BaseActivity
                val page = third as String
                // Event types other than the exit variants, including "enter" and
                // "exit_from_unlock", leave the activity untouched.
                when (type) {
                    "exit_from_unlock" -> {}
                    "enter" -> {}
                    "exit", "exit_from_vip", "exit_from_free" -> {
                        // Both page fields are cleared before the activity goes back or finishes.
                        activity.currentPage = ""
                        activity.pendingPage = ""
                        // For "APP" the activity goes through its normal back handling, and for
                        // any other page it finishes directly.
                        if (page == "APP") {
                            activity.onBackPressed()
                        } else {
                            activity.finish()
                        }
                    }
                }
            }
            2 -> {
                val context = first as BaseActivity
                val detail = second as ActionDetail
                // third is cast only after a successful route, so it needs to be a
                // DialogController only in that case.
                if (!UrlRouter.route(context, detail.action, "popup", 8)) {
                    // Not handled by the router: ask the user to sign in
                    val intent = Intent(context, LoginActivity::class.java)
                    intent.putExtra("source_page", "other")
                    context.startActivity(intent)
                } else {
                    (third as DialogController).dismiss()
                }
            }
            // Other kinds served the customer-service SDK's own message views, which its
            // stand-in does not have.
            else -> {}
        }
    }
}
