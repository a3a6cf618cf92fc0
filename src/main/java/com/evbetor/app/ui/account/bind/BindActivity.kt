/*
 * Hosts the account-binding screen: it inflates the layout, sets its toolbar as the action bar
 * with an up arrow and title, and adds a BindFragment to the container, sending the up arrow to
 * the back action.
 */
package com.evbetor.app.ui.account.bind

import and.legendnovel.app.R
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.commit
import app.binding.CoordinatorToolbarDualPanelBinding
import com.evbetor.app.BaseActivity

class BindActivity : BaseActivity() {

  companion object {
    const val DEFAULT_FLAG = 0
  }

  lateinit var binding: CoordinatorToolbarDualPanelBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = CoordinatorToolbarDualPanelBinding.bind(layoutInflater.inflate(R.layout.activity_bind, null, false))
    setContentView(binding.rootView)
    setSupportActionBar(binding.toolbar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
      title = getString(R.string.user_info_bind)
    }
    // Only on a fresh start; after recreation the fragment manager restores the existing fragment,
    // so adding it again would stack a second copy.
    if (savedInstanceState == null) supportFragmentManager.commit {
      add(R.id.container, BindFragment())
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> this.onBackPressed()
    }
    return super.onOptionsItemSelected(item)
  }

}
