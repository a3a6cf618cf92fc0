/*
 * Dispatches taps on the reader's control bar by clickType: 0 backs out of the reader, 1 opens
 * batch subscription after login and free-read checks, 2 opens the book's comments, and any other
 * value shows the bookmark popup. Each branch reaches the reader fragment through
 * controllerView.callback cast to ReaderActionHandler, so callback must hold a non-null
 * ReaderActionHandler whenever a tap arrives.
 */
package group.deny.app.reader

import and.legendnovel.app.R
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import app.framework.common.ui.reader_group.ReaderActionHandler
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.comment.CommentActivity
import com.evbetor.app.ui.subscribe.BatchSubscribeFragment
import com.evbetor.app.util.AppUtils
import com.evbetor.app.view.LoginDialog
import elritix.io.component.widget.IconTextView

class ReaderActionClickListener(
    private val controllerView: LegendPageControllerView,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                (controllerView.callback as ReaderActionHandler).fragment.onBackPressed()
            }
            1 -> {
                val handler = controllerView.callback as ReaderActionHandler
                // A count of zero or below shows a LoginDialog, with "reader" stored under
                // source_page, and no subscription screen opens.
                if (AppInjector.getCoreStoreCount() <= 0) {
                    val childFragmentManager = handler.fragment.childFragmentManager
                    val loginDialog = LoginDialog(true)
                    val bundle = Bundle()
                    bundle.putString("source_page", "reader")
                    loginDialog.arguments = bundle
                    loginDialog.show(childFragmentManager, LoginDialog::class.java.name)
                } else if (handler.fragment.readerViewModel().isFreeReadLimited()) {
                    AppUtils.showToast(
                        handler.fragment.requireActivity(),
                        handler.fragment.getString(R.string.read_book_free_limit_hint)
                    )
                } else {
                    // The current chapter's id goes both into the arguments and into the new
                    // ReaderActionHandler set as welvaNoCallback, so both refer to the same
                    // chapter.
                    val chapter = handler.fragment.readerViewModel().currentChapter()
                    val bookId = handler.fragment.currentBookId()
                    val subscribeFragment = BatchSubscribeFragment()
                    val bundle = Bundle()
                    bundle.putInt("book_id", bookId)
                    bundle.putInt("chapter_id", chapter.chapterId)
                    bundle.putInt("type", 0)
                    subscribeFragment.arguments = bundle
                    subscribeFragment.welvaNoCallback = ReaderActionHandler(handler.fragment, chapter.chapterId)
                    subscribeFragment.show(handler.fragment.childFragmentManager, "")
                }
            }
            2 -> {
                val handler = controllerView.callback as ReaderActionHandler
                val fragment = handler.fragment
                val activity = fragment.requireActivity()
                val bookId = fragment.currentBookId()
                val intent = Intent(activity, CommentActivity::class.java).apply {
                    putExtra("book_id", bookId)
                }
                // Only book_id is passed. The activity comes from requireActivity, which throws if
                // the fragment is not attached.
                activity.startActivity(intent)
            }
            else -> {
                val handler = controllerView.callback as ReaderActionHandler
                val fragment = handler.fragment
                val popupWindow = fragment.mPopupView.window
                val textView = popupWindow.contentView.findViewById<IconTextView>(R.id.popup_reader_action_bookmark)
                val binding = fragment.mBinding
                val bookmarkPosition = binding.readerPageView.currentBookmarkPosition

                // The popup label follows the page view's current bookmark position: an empty
                // position offers adding a bookmark, and anything else offers deleting it.
                val text = if (bookmarkPosition.isEmpty()) {
                    fragment.getString(R.string.add_bookmark)
                } else {
                    fragment.getString(R.string.bookmark_delete)
                }

                textView.text = text

                val popup = fragment.mPopupView.window
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup sizes to its content. It
                // then drops 40 pixels below the tapped view, aligned to the view's end edge.
                popup.height = -2
                popup.width = -2
                val offset = 40
                popup.showAsDropDown(view, 0, offset, Gravity.END)
            }
        }
    }
}
