/*
 * Hosts a TopicRecommendFragment and passes it the recommend id parsed from the launching URI, or
 * 0 when there is none.
 */
package and.legendnovel.app.ui.recommend

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.evbetor.app.BaseActivity
import java.util.regex.Pattern

class TopicRecommendActivity : BaseActivity() {

    var recommendId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        val uri = intent.data
        if (uri != null) {
            // find() matches anywhere in the path, so /a/recommend/42/b gives 42; a number too big
            // for Int gives 0.
            val matcher = Pattern.compile("/recommend/(\\d+)").matcher(uri.path ?: "")
            if (matcher.find()) {
                recommendId = matcher.group(1)?.toIntOrNull() ?: 0
            }
        }

        // Only on first creation, since a recreated activity gets its fragment back from the
        // fragment manager.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(android.R.id.content,
                    TopicRecommendFragment().apply {
                        arguments = bundleOf("id" to recommendId.toString())
                    })
        }
    }
}
