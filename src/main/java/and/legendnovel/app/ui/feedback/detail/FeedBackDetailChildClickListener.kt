/*
 * Routes a child-view click in a list to one of several screen actions, chosen by the actionType
 * integer given at construction. Each branch casts the held fragment to the one screen type it
 * serves and reads that screen's adapter data at the clicked position. The actions are: opening
 * image previews, removing an image from the submit form, opening a record screen, opening a
 * book's detail page and selecting a reward item. The type constants are private, so callers pass
 * the matching raw integers, and any value outside 0 to 4 falls to the reward branch.
 */
package and.legendnovel.app.ui.feedback.detail

import and.legendnovel.app.R
import and.legendnovel.app.ui.feedback.submit.SubmitFeedBackFragment
import and.legendnovel.app.ui.feedback.user.UserFeedBackFragment
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import router.BookDetailLauncher
import and.legendnovel.app.ui.feedback.preview.PreviewActivity
import com.evbetor.app.ui.accountcenter.record.RecordActivity
import com.evbetor.app.ui.accountcenter.record.subscribe.SubscribeRecordFragment
import com.evbetor.app.ui.comment.user.UserCommentFragment
import com.evbetor.app.ui.reader.dialog.RewardDialog
import com.evbetor.app.util.AppUtils

class FeedBackDetailChildClickListener(
    private val fragment: Fragment,
    private val actionType: Int
) : OnItemChildClickListener() {

    override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, pos: Int) {
        when (actionType) {
            TYPE_IMAGE_PREVIEW -> {
                // A fresh list is built per click, so each preview gets only the clicked item's
                // images.
                val curImages = ArrayList<String>()
                val detailFragment = fragment as FeedBackDetailFragment
                when (view?.id) {
                    R.id.reply_img_group -> {
                        val reply = detailFragment.adapter.data[pos].reply
                        if (reply != null) {
                            // Reply images come from the reply's tertiary list; with no reply the
                            // preview still opens, with an empty list.
                            curImages.addAll(reply.tertiary)
                        }
                        // The preview always starts at the first image, whichever thumbnail in the
                        // group was tapped.
                        PreviewActivity.start(
                            detailFragment.requireContext(),
                            curImages,
                            0
                        )
                    }
                    R.id.img_group -> {
                        val queryFeed = detailFragment.adapter.data[pos].feed
                        if (queryFeed != null) {
                            curImages.addAll(queryFeed.images)
                        }
                        PreviewActivity.start(
                            detailFragment.requireContext(),
                            curImages,
                            0
                        )
                    }
                }
            }
            TYPE_ADD_IMAGE_REMOVE -> {
                when (view?.id) {
                    R.id.item_feed_back_img_remove -> {
                        val submitFragment = fragment as SubmitFeedBackFragment
                        // The add item stays in imgAdapter.data alongside the images, so the check
                        // below must look for it explicitly.
                        submitFragment.imgAdapter.remove(pos)
                        // 图片少于 4 张且没有加号时，补回加号
                        if (submitFragment.imgAdapter.itemCount < 4 &&
                            !submitFragment.imgAdapter.data.contains(submitFragment.imgAdapter.addItem)
                        ) {
                            submitFragment.imgAdapter.addData(submitFragment.imgAdapter.addItem)
                        }
                        // Called last, after any add item has been restored, so the shown count
                        // reflects the final list.
                        submitFragment.updateImageCount()
                    }
                }
            }
            TYPE_PERSONAL_FEED_BACK_IMAGE -> {
                val imageUrls = ArrayList<String>()
                val userFeedBackFragment = fragment as UserFeedBackFragment
                val feed = userFeedBackFragment.adapter.data[pos]
                // Images are copied before the view id is checked, but only a click on img_group
                // opens the preview.
                imageUrls.addAll(feed.images)
                if (view?.id == R.id.img_group) {
                    PreviewActivity.start(
                        userFeedBackFragment.requireContext(),
                        imageUrls,
                        0
                    )
                }
            }
            TYPE_SUBSCRIBE_RECORD -> {
                // Throws if the listener is called without a view.
                view!!
                val recordFragment = fragment as SubscribeRecordFragment
                // The adapter position includes header rows, so they are subtracted: with one
                // header, a click at position 3 reads data index 2.
                val record = recordFragment.adapter.data[pos - recordFragment.adapter.headerLayoutCount]
                // Only records not yet subscribed open RecordActivity; clicks on subscribed
                // records do nothing.
                if (!record.isSubscribed) {
                    val context = recordFragment.requireContext()
                    val intent = Intent(context, RecordActivity::class.java)
                    intent.putExtra("recordType", 3)
                    // bookId is sent as a string, with recordType 3 in the same intent.
                    intent.putExtra("bookId", record.bookId.toString())
                    context.startActivity(intent)
                }
            }
            TYPE_COMMENT_BOOK_ID -> {
                if (view?.id == R.id.comment_item_book_group) {
                    val commentFragment = fragment as UserCommentFragment
                    val comment = commentFragment.adapter.data[pos]
                    val book = comment.book
                    // A missing book or a bookId of 0 or less means there is nothing to open.
                    if (book != null && book.bookId > 0) {
                        BookDetailLauncher.open(book.bookId, commentFragment.requireContext())
                    }
                }
            }
            else -> {
                // Any other actionType is treated as a reward dialog, and the cast fails if the
                // fragment is not one.
                val dialog = fragment as RewardDialog
                val binding = dialog.mBinding
                val button = binding.commitButton
                // While the commit button is disabled, taps change nothing.
                if (button.isEnabled) {
                    dialog.selectedIndex = pos
                    // The dialog's index is copied to the adapter and the whole list is redrawn,
                    // so both the old and the new selection change appearance.
                    dialog.adapter.selectedPosition = dialog.selectedIndex
                    dialog.adapter.notifyDataSetChanged()
                    // For example, with 50 coins a 30-coin item shows the send text, while an
                    // 80-coin item shows the recharge text and a balance toast.
                    if (dialog.totalCoins >= dialog.rewardItems[dialog.selectedIndex].price) {
                        val text = dialog.requireContext().getString(R.string.dia_gift_send)
                        button.text = text
                    } else {
                        val text = dialog.requireContext().getString(R.string.go_to_recharge)
                        button.text = text
                        AppUtils.showToast(
                            dialog.requireContext(),
                            dialog.getString(R.string.insufficient_balance)
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val TYPE_COMMENT_BOOK_ID = 4
        private const val TYPE_SUBSCRIBE_RECORD = 3
        private const val TYPE_PERSONAL_FEED_BACK_IMAGE = 2
        private const val TYPE_ADD_IMAGE_REMOVE = 1
        private const val TYPE_IMAGE_PREVIEW = 0
    }
}
