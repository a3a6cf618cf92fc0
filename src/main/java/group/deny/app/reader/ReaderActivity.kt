package group.deny.app.reader

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.framework.common.ui.reader_group.WelvaNoFragment
import com.evbetor.app.BaseActivity
import java.util.regex.Pattern

/**
 * The reader screen: hosts [WelvaNoFragment] for a book, opened at a chapter (0 or less: where
 * reading stopped). It is also reached from the links "/reader/<book>[/<chapter>]" and
 * "/novel/read/<book>[/<chapter>]".
 */
class ReaderActivity : BaseActivity() {

    val readerFragment: WelvaNoFragment?
        get() = supportFragmentManager.findFragmentByTag(TAG) as? WelvaNoFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentPage = "reader"
        if (savedInstanceState == null) {
            val fragment = WelvaNoFragment()
            fragment.arguments = readerArguments(intent)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment, TAG)
                .commit()
        }
    }

    /** The fragment handles back (listening, exit offers, add to library) and finishes itself. */
    override fun onBackPressed() {
        val fragment = readerFragment
        if (fragment == null || !fragment.isAdded) {
            super.onBackPressed()
            return
        }
        fragment.onBackPressed()
    }

    companion object {
        private const val TAG = "WelvaNoFragment"
        private val ROUTE = Pattern.compile("/(?:reader|novel/read)/(\\d+)(?:/(\\d+))?$")

        /** The fragment's arguments from the extras, or from a link's path and source_page. */
        fun readerArguments(intent: Intent): Bundle {
            var bookId = intent.getIntExtra("book_id", 0)
            var chapterId = intent.getIntExtra("chapter_id", 0)
            var sourcePage = intent.getStringExtra("source_page")
            val uri = intent.data
            if (bookId == 0 && uri != null) {
                val matcher = ROUTE.matcher(uri.path.orEmpty())
                if (matcher.find()) {
                    bookId = matcher.group(1)?.toIntOrNull() ?: 0
                    chapterId = matcher.group(2)?.toIntOrNull() ?: 0
                }
                sourcePage = uri.getQueryParameter("source_page") ?: sourcePage
            }
            return bundleOf(
                "book_id" to bookId,
                "chapter_id" to chapterId.coerceAtLeast(0),
                "source_page" to (sourcePage ?: "other"),
                "source_position" to intent.getStringExtra("source_position"),
                "add_library" to intent.getBooleanExtra("add_library", false),
            )
        }

        fun createIntent(
            context: Context,
            bookId: Int,
            chapterId: Int = 0,
            sourcePage: String? = null,
            sourcePosition: String? = null,
            addLibrary: Boolean = false,
        ): Intent = Intent(context, ReaderActivity::class.java)
            .putExtra("book_id", bookId)
            .putExtra("chapter_id", chapterId)
            .putExtra("source_page", sourcePage)
            .putExtra("source_position", sourcePosition)
            .putExtra("add_library", addLibrary)

        /** Opens [bookId] at [chapterId] (-1 or 0: where reading stopped). */
        @JvmStatic
        fun open(context: Context, bookId: Int, chapterId: Int, sourcePage: String?) {
            context.startActivity(createIntent(context, bookId, chapterId, sourcePage))
        }

        @JvmStatic
        fun start(bookId: Int, chapterId: Int, context: Context, sourcePage: String?, sourcePosition: String?) {
            context.startActivity(createIntent(context, bookId, chapterId, sourcePage, sourcePosition))
        }

        /** The "read" button of a book's detail page: where reading stopped. */
        @JvmStatic
        fun showDetail(context: Context, bookId: Int, source: String, recommendSource: String? = null) {
            context.startActivity(createIntent(context, bookId, 0, source, recommendSource))
        }
    }
}
