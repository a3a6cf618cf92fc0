package com.evbetor.app.ui.lottery

import android.os.Bundle
import com.evbetor.app.BaseActivity

/**
 * The lottery page (route /lottery): hosts LotteryFragment as the screen's content.
 */
class LotteryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, LotteryFragment())
                .commit()
        }
    }
}
