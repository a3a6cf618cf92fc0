/*
 * Hosts ReadLogFragment in the activity's content view.
 */
package and.legendnovel.app.ui.bookshelf.readlog

import android.os.Bundle

import androidx.fragment.app.commit

import com.evbetor.app.BaseActivity

class ReadLogActivity : BaseActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Adds the fragment only on a fresh start, because after recreation the fragment manager
    // restores the existing one and adding again would stack a duplicate.
    if (savedInstanceState == null) {
      supportFragmentManager.commit {
        add(android.R.id.content, ReadLogFragment())
      }
    }
  }

  companion object {
    const val DEFAULT_INDEX = 0
  }
}
