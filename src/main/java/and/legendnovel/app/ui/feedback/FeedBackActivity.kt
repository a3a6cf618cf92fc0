/*
 * Shows the feedback help screen: a toolbar with an up button, two entry buttons and a web
 * fragment that loads the server's help-center page. Both buttons get a FeedBackEntryListener for
 * this activity, told apart only by the code passed in (0 and 1). The fragment is added only on
 * first creation, so after recreation the copy restored by the fragment manager is kept.
 */
package and.legendnovel.app.ui.feedback

import and.legendnovel.app.R

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar

import app.feedback.FeedBackEntryListener

import com.evbetor.app.BaseActivity
import com.evbetor.app.ui.common.ExternalWebFragment
import com.telrezo.app.analytics.SensorsAnalytics

open class FeedBackActivity : BaseActivity() {
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_back)
        SensorsAnalytics.trackActivityScreen(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        title = getString(R.string.feed_back_toolbar_title)
        findViewById<View>(R.id.feedback_action_mine).setOnClickListener(FeedBackEntryListener(this, defaultCode))
        findViewById<View>(R.id.feedback_action).setOnClickListener(FeedBackEntryListener(this, defaultCode + 1))
        val ab = supportActionBar!!
        ab.setDisplayHomeAsUpEnabled(true)

        // A null saved state means first creation. On any other call the restored fragment is left
        // alone, because replacing it would load the page again.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            this.replace(
                R.id.container,
                ExternalWebFragment().apply {
                    arguments = Bundle().apply {
                        putString("url", and.legendnovel.app.BuildConfig.SERVER + "v1/h5/common/helpCenter.html")
                        putString("source_book_id", "")
                        putBoolean("show_title_bar", false)
                        putBoolean("permit_theme_light", true)
                        putBoolean("from_feed_back", true)
                    }
                },
                null
            )
        }.commit()
    }

    /**
     * Pressing up finishes the activity. The item is still passed to the superclass, and its
     * result is returned.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val defaultCode = 0
    }
}
