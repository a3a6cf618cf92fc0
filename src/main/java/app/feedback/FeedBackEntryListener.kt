/*
 * Routes a click on the feedback screen to one activity, picked by the listener's mode and by
 * whether AppInjector.getCoreStoreCount() is nonzero. The listener keeps only the activity and
 * mode it was built with, and each click starts one new activity from that activity.
 */
package app.feedback

import and.legendnovel.app.ui.feedback.FeedBackActivity
import and.legendnovel.app.ui.feedback.submit.SubmitFeedBackActivity
import and.legendnovel.app.ui.feedback.user.UserFeedBackActivity

import android.content.Intent
import android.view.View

import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.authorization.LoginActivity

// mode 0 opens the user's feedback list, any other value opens the submit screen;
// both go to login first when no user is signed in.
class FeedBackEntryListener(val activity: FeedBackActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val ctx = activity
                // A count of zero goes to LoginActivity instead; any other value, negatives
                // included, passes this check.
                if (AppInjector.getCoreStoreCount() != 0) {
                    ctx.startActivity(Intent(ctx, UserFeedBackActivity::class.java))
                } else {
                    ctx.startActivity(Intent(ctx, LoginActivity::class.java).apply {
                        putExtra("source_page", "feedback_list")
                    })
                }
            }
            else -> {
                val ctx = activity
                if (AppInjector.getCoreStoreCount() != 0) {
                    ctx.startActivity(Intent(ctx, SubmitFeedBackActivity::class.java))
                } else {
                    ctx.startActivity(Intent(ctx, LoginActivity::class.java).apply {
                        // Both branches send the same source_page value, so this extra does not
                        // mark list and submit requests apart.
                        putExtra("source_page", "feedback_list")
                    })
                }
            }
        }
    }
}
