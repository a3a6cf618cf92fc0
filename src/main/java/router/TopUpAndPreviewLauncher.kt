package router

import android.content.Context
import android.content.Intent
import com.evbetor.app.ui.payment.PayActivity

/** The app's helper that builds the intent of the top-up screen. */
class TopUpAndPreviewLauncher(@JvmField val kind: Int) {
    companion object {
        /**
         * The top-up screen, for the book (bookId) and page (source) the top-up is made from; with
         * autoBack it closes once a purchase went through. flags are the intent's flags.
         */
        @JvmStatic
        fun topUpIntent(context: Context, autoBack: Boolean, bookId: String?, source: String?, flags: Int): Intent =
            PayActivity.createIntent(context, autoBack, source)
                .putExtra("source_book_id", bookId)
                .addFlags(flags)

        /** Shows the images full screen, starting at position. */
        @JvmStatic
        fun showImages(context: Context, images: List<String>, position: Int) {
            context.startActivity(
                Intent(context, and.legendnovel.app.ui.feedback.preview.PreviewActivity::class.java)
                    .putStringArrayListExtra("thumb", ArrayList(images))
                    .putExtra("position", position)
            )
        }
    }
}
