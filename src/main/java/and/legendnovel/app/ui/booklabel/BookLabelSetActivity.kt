/*
 * Hosts BookLabelSetFragment as the whole content view. It adds the fragment only on first
 * creation, because on recreation the fragment manager restores the existing one.
 */
package and.legendnovel.app.ui.booklabel

import android.os.Bundle
import com.evbetor.app.BaseConfigActivity

class BookLabelSetActivity: BaseConfigActivity() {
    companion object {
        const val initialValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return

        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, BookLabelSetFragment())
            .commit()
    }
}
