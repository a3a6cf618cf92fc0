/*
 * Hosts BookTopicFragment as the whole content view.
 */
package com.evbetor.app.ui.booktopic

import android.os.Bundle
import com.evbetor.app.BaseActivity

class BookTopicActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation, because after recreation the fragment manager restores the
        // existing fragment and adding again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, BookTopicFragment())
                .commit()
        }
    }
}
