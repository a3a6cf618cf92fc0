/*
 * Hosts the nickname-change screen: it inflates a toolbar layout, sets the toolbar as the action
 * bar with an up arrow and a change-nickname title, and adds the nickname fragment into the
 * container once.
 */
package com.evbetor.app.ui.accountcenter.nickname

import and.legendnovel.app.R
import android.os.Bundle
import android.view.MenuItem
import app.binding.TopPanelBinding
import com.evbetor.app.BaseActivity

class NickNameActivity : BaseActivity() {

    private lateinit var mBinding: TopPanelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = TopPanelBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.change_nickname)
        }

        // On recreation the fragment manager restores the fragment it already holds, so adding it
        // again would stack a second copy.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction()
            .add(R.id.container, NickNameFragment())
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow is handled like Back, and the superclass result is still
        // returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val NO_RESULT = 0
    }
}
