/*
 * Opens the ranking screen from a deep link by reading a rank id from the URI path and a section
 * from its query string, then hosting a single fragment with both as arguments. When recreated
 * with saved state it returns early and leaves restoring the fragment to the fragment manager.
 */
package and.legendnovel.app.ui.discover.ranking.more

import android.os.Bundle
import com.evbetor.app.BaseActivity

class RankingMoreActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        var rankingId = ""
        var section = 1
        if (intent.data != null) {
            val uri = intent.data!!
            // the rank id is the path segment after /ranking/
            val pattern =
                Regex("/ranking/([^/]+)").toPattern()
            val matcher = pattern.matcher(uri.path ?: "")
            if (matcher.find()) {
                // Only reached when the path contains a ranking segment.
                rankingId = matcher.group(1) ?: intent.getStringExtra("rank_id") ?: "0"
            }
            // A missing or non-numeric section falls back to 1.
            section = uri.getQueryParameter("section")?.toIntOrNull() ?: 1
        }
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = RankingMoreFragment().apply {
            arguments = Bundle().apply {
                // A missing or non-numeric id becomes 0, which the fragment treats as no
                // preselected ranking.
                putInt("rank_id", rankingId.toIntOrNull() ?: 0)
                putInt("section", section)
            }
        }
        transaction.replace(android.R.id.content, fragment)
        transaction.commit()
    }
}
