/*
 * Reads the section query parameter from the intent's URI and hosts a GenreFragment2 that gets
 * that section as an argument.
 */
package com.evbetor.app.ui.genre

import android.os.Bundle
import androidx.fragment.app.commit
import com.evbetor.app.BaseActivity

class GenreActivity : BaseActivity() {

    var section: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.data?.let { uri ->
            section = uri.getQueryParameter("section")
        }

        // Skipped on recreation, when the restored fragment already exists.
        if (savedInstanceState == null) supportFragmentManager.commit {
            val fragment = GenreFragment2().apply {
                arguments = Bundle().apply { putString("section", section) }
            }
            add(android.R.id.content, fragment)
        }
    }
}
