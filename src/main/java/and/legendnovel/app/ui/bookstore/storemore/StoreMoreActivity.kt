/*
 * Builds one StoreMoreFragment from the launching intent, taking the store id and section from a
 * deep-link URI and passing them as TJ_ID and SECTION_ID arguments.
 */
package and.legendnovel.app.ui.bookstore.storemore

import android.os.Bundle
import com.evbetor.app.BaseActivity
import java.util.regex.Pattern

class StoreMoreActivity : BaseActivity() {

    private var storeId: String = ""
    /**
     * Stays 1 when the intent carries no URI.
     */
    private var section: Int = 1

    companion object {
        const val DEFAULT_SECTION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        if (data != null) {
            // For a path like /more/42 the first digit run becomes storeId 42; with no match it
            // stays empty.
            val p = Pattern.compile("/more/(\\d+)")
            val matcher = p.matcher(data.path ?: "")
            if (matcher.find()) {
                storeId = matcher.group(1) ?: ""
            }
            val sectionStr = data.getQueryParameter("section")
            // A non-numeric section value also gives -1.
            section = sectionStr?.toIntOrNull() ?: -1
        }
        val fm = supportFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        // A TJ_ID extra takes precedence over the id from the URI.
        val id = intent.getStringExtra("TJ_ID") ?: storeId
        val section = section
        val args = Bundle()
        args.putString("TJ_ID", id)
        args.putInt("SECTION_ID", section)
        val fragment = StoreMoreFragment()
        fragment.arguments = args
        if (savedInstanceState == null) fragmentTransaction.add(android.R.id.content, fragment).commit()
    }
}
