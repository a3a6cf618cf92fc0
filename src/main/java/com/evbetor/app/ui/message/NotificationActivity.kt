package com.evbetor.app.ui.message

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evbetor.app.BaseActivity

/**
 * Hosts NotificationFragment. The "type" extra picks the list: 2 (the default) is the overview,
 * 1 the system notices.
 */
class NotificationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = NotificationFragment().apply {
                arguments = bundleOf("type" to intent.getIntExtra("type", 2))
            }
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        }
    }
}
