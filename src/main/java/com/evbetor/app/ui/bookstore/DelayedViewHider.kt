/*
 * Timer completion action for BookStoreFragment that hides a view once a delay ends; the
 * limited-activity branch also stores the time of hiding.
 */
package com.evbetor.app.ui.bookstore

import android.view.View
import io.reactivex.functions.Action

// 0 hides the reading card, any other variant hides the limited-activity label
class DelayedViewHider(val fragment: BookStoreFragment, val variant: Int) : Action {
    override fun run() {
        when (variant) {
            0 -> {
                fragment.binding.clCurrentRead.visibility = View.GONE
            }
            else -> {
                fragment.binding.ivLimitActLogo.visibility = View.GONE
                val helper = fragment.limitActivityHelper!!
                val currentTimeMillis = System.currentTimeMillis()
                // The fragment's same-day check reads this time, so the logo stays hidden until
                // another day.
                helper.userRepo.coreStore.cache.putLongPref(currentTimeMillis, "limit_act_show_time")
            }
        }
    }

}
