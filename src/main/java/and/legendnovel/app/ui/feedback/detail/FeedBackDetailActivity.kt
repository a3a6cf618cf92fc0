/*
 * Hosts a FeedBackDetailFragment in the window's content view and passes the intent's feed_id
 * extra, or 0 when it is absent, as the fragment's argument. On recreation the restored fragment
 * is kept and no new one is added.
 */
package and.legendnovel.app.ui.feedback.detail

import android.os.Bundle

import com.evbetor.app.util.FragmentAndKeyHelpers

import com.evbetor.app.BaseActivity

class FeedBackDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) FragmentAndKeyHelpers.beginTransaction(supportFragmentManager, supportFragmentManager).apply {
            this.replace(android.R.id.content, FeedBackDetailFragment().apply {
                   arguments = Bundle().apply {
                       putInt("feed_id", intent.getIntExtra("feed_id", 0));
                   }
                }, null)
        }.commit()
    }

    companion object {
        const val defaultCode = 0
    }
}
