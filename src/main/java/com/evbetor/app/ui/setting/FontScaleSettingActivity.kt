/*
 * Hosts FontScaleFragment in the activity's content view.
 */
package com.evbetor.app.ui.setting

import android.os.Bundle
import androidx.fragment.app.commit
import com.evbetor.app.BaseActivity

class FontScaleSettingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the FragmentManager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(android.R.id.content, FontScaleFragment())
        }
    }
}
