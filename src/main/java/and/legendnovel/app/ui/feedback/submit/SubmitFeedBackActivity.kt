/*
 * Hosts SubmitFeedBackFragment in the content area, copying the reply flag, feed id and feed type
 * from the launching intent into the fragment's arguments.
 */
package and.legendnovel.app.ui.feedback.submit

import android.os.Bundle
import com.evbetor.app.util.FragmentAndKeyHelpers
import com.evbetor.app.BaseActivity

class SubmitFeedBackActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so adding another one
        // here would stack a duplicate.
        if (savedInstanceState != null) return
        val fragmentManager = supportFragmentManager
        val transaction = FragmentAndKeyHelpers.beginTransaction(fragmentManager, fragmentManager)
        // 是否回复反馈
        val reply = intent.getBooleanExtra("reply", false)
        val feedId = intent.getIntExtra("feed_id", 0)
        // A missing feed_type falls back to 1, the same default the fragment uses.
        val feedType = intent.getIntExtra("feed_type", DEFAULT_CODE)
        val fragment = SubmitFeedBackFragment().apply {
            arguments = Bundle().apply {
                putBoolean("reply", reply)
                putInt("feed_id", feedId)
                putInt("feed_type", feedType)
            }
        }
        transaction.replace(android.R.id.content, fragment, null)
        transaction.commit()
    }

    companion object {
        private const val DEFAULT_CODE = 1
    }
}
