/*
 * Hosts a GenreMoreFragment and passes it a genre name, genre id and section taken from the
 * launching intent. Values come first from intent extras, and deep-link URI query parameters with
 * the same keys then override them. Missing values fall back to empty strings and to section 1.
 * The fragment is added only on the first creation, so a recreated activity keeps its restored
 * fragment instead of stacking a second one.
 */
package and.legendnovel.app.ui.discover.genre.more

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.evbetor.app.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class GenreMoreActivity : BaseActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var genreId = ""
        var genreName = ""
        var section = "1"
        val intent = intent
        // Extras are read before the URI, so query parameters win when both are present; for
        // example, extra section 2 with URI section=3 yields 3.
        genreName = intent.getStringExtra("genre_name") ?: genreName
        genreId = intent.getStringExtra("genre_id") ?: genreId
        section = intent.getStringExtra("section") ?: section
        val uri: Uri? = intent.data
        if (uri != null) {
            genreId = uri.getQueryParameter("genre_id") ?: genreId
            genreName = uri.getQueryParameter("genre_name") ?: genreName
            section = uri.getQueryParameter("section") ?: section
        }
        // android.R.id.content places the fragment directly in the window content, with no layout
        // of the activity's own.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(
                android.R.id.content,
                GenreMoreFragment().apply {
                    arguments = Bundle().apply {
                        putString("genre_name", genreName)
                        putString("genre_id", genreId)
                        putString("section", section)
                    }
                }
            )
            commit()
        }
    }

    companion object {
        const val DEFAULT_SECTION_FLAG: Int = 0

        /** Opens the books of one genre; a null section keeps the default. */
        @JvmStatic
        fun start(context: Context, genreName: String, genreId: String, section: String? = null) {
            // Leaving out the section extra lets onCreate use its default of 1.
            context.startActivity(Intent(context, GenreMoreActivity::class.java).apply {
                putExtra("genre_name", genreName)
                putExtra("genre_id", genreId)
                if (section != null) putExtra("section", section)
            })
        }
    }
}
