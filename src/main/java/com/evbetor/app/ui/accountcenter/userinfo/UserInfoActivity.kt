/*
 * Hosts UserInfoFragment below a toolbar that has an up button and a page title. onCreate inflates
 * the layout into a TopPanelBinding, installs the toolbar as the action bar and, only on first
 * creation, puts a new fragment into R.id.container.
 */
package com.evbetor.app.ui.accountcenter.userinfo

import and.legendnovel.app.R
import android.os.Bundle
import android.view.MenuItem
import com.evbetor.app.util.FragmentAndKeyHelpers
import app.binding.TopPanelBinding
import com.evbetor.app.BaseActivity

class UserInfoActivity : BaseActivity() {
    lateinit var binding: TopPanelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TopPanelBinding.bind(
            layoutInflater.inflate(
                R.layout.activity_nick_name,
                null,
                false
            )
        )
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.user_info_page_title)
        }
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would create a duplicate.
        if (savedInstanceState != null) return
        val transaction = FragmentAndKeyHelpers.beginTransaction(supportFragmentManager, supportFragmentManager)
        val fragment = UserInfoFragment()
        transaction.replace(R.id.container, fragment, null)
        transaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts like back; the superclass result is still returned.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
