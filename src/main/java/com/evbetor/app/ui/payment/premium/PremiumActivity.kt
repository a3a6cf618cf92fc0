/*
 * Hosts the premium list: it sets its layout and, on a fresh start only, puts a
 * PremiumListFragment into the content view.
 */
package com.evbetor.app.ui.payment.premium

import and.legendnovel.app.R
import android.os.Bundle
import com.evbetor.app.BaseActivity

class PremiumActivity : BaseActivity() {

  companion object {
    const val REQUEST_CODE = 0
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_premium)
    // On restore the fragment manager brings back the existing fragment, so adding another would
    // duplicate it.
    if (savedInstanceState == null) supportFragmentManager.beginTransaction().run {
      replace(android.R.id.content, PremiumListFragment(), null)
      commit()
    }
  }
}
