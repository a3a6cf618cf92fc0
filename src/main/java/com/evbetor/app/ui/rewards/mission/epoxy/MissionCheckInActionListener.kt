/*
 * Routes a click to one of the callbacks held by its MissionCheckInGroupItem, chosen by the action
 * code fixed at construction. Codes 0, 1 and 2 pick the rule, notify-rule and check-in callbacks;
 * any other code falls through to the calendar callback.
 */
package com.evbetor.app.ui.rewards.mission.epoxy

import android.view.View
import router.UrlRouter

class MissionCheckInActionListener(
  val target: MissionCheckInGroupItem,
  val action: Int
) : View.OnClickListener {


  override fun onClick(v: View) {
    when (action) {
      CHECK_RULE -> {
        target.checkRuleListener?.invoke()
      }
      CHECK_ACTION_NOTIFY_RULE -> {
        target.notifyRuleListener?.invoke()
      }
      CHECK_ACTION_START -> {
        // The check-in callback gets the group only when todayState does not match NEED_TASK.
        if (!UrlRouter.matches(target.checkInGroup.todayState, NEED_TASK)) {
          target.checkInListener?.invoke(target.checkInGroup)
        }
      }
      else -> {
        target.checkCalendarListener?.invoke()
      }
    }
  }

  private companion object {
    private const val CHECK_RULE = 0
    private const val CHECK_ACTION_NOTIFY_RULE = 1
    private const val CHECK_ACTION_START = 2
    private const val NEED_TASK = 2
  }
}
