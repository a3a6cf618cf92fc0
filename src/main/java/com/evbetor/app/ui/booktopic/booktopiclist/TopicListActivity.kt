/*
 * Hosts the topic list screen. It reads a topic id from a deep-link path, falls back to the
 * intent's "ID" extra and then to 0, and adds a TopicFragment that carries the id under the "id"
 * argument key.
 */
package com.evbetor.app.ui.booktopic.booktopiclist

import android.os.Bundle
import com.evbetor.app.BaseActivity
import java.util.regex.Pattern

class TopicListActivity : BaseActivity() {
    companion object {
        const val defaultId = 0
    }

    /**
     * This stays null when there is no deep link or when the path does not match.
     */
    var topicId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        if (data != null) {
            val requiredUri = data.path ?: ""
            // A path such as "/topic/42" gives topicId 42; only the first match is used, and a
            // digit run beyond Int range leaves topicId null.
            val matcher = Pattern.compile("/topic/(\\d+)").matcher(requiredUri)
            if (matcher.find()) {
                topicId = matcher.group(1)?.toIntOrNull()
            }
        }
        // After recreation the fragment manager restores the existing fragment, so adding a new
        // one here would stack a duplicate.
        if (savedInstanceState != null) return
        val shelfCollectFragment = TopicFragment()
        val extras = Bundle()
        // A parsed deep-link id takes priority over the intent extra.
        val id = topicId ?: intent.getIntExtra("ID", defaultId)
        extras.putInt("id", id)
        shelfCollectFragment.arguments = extras
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(android.R.id.content, shelfCollectFragment)
        transaction.commit()
    }
}
