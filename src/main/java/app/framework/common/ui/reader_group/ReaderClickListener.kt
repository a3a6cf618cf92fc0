/*
 * Handles a click in the reader according to the kind fixed when the listener is built. The cases
 * are claiming an award, sharing the book, opening rewards or login, toggling a bookmark,
 * reloading book, catalog or bookmark data, and pausing or resuming read-aloud. Any other kind
 * hides the control panels. Every case works only through members of the fragment passed in, so
 * that fragment's binding, view model and popup must already exist when a click arrives.
 */
package app.framework.common.ui.reader_group

import and.legendnovel.app.R
import android.os.Bundle
import android.view.View
import app.chapter.state.ChapterPager
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.tts.BaseReadAloudService
import com.evbetor.app.tts.TTSReadAloudService
import com.evbetor.app.ui.reader.dialog.RewardDialog
import com.evbetor.app.util.AppUtils
import com.evbetor.app.view.ThirdShareDialog
import app.dispatch.AppHelper

class ReaderClickListener(
   val fragment: WelvaNoFragment,
   val kind: Int
) : View.OnClickListener {

   override fun onClick(view: View) {
      fragment.apply {
         when (kind) {
            0 -> {
               // Listeners are removed before cancel so that cancelling the tip's hide animation
               // does not fire their cancel or end callbacks.
               chapterTipHideAnimator.removeAllListeners()
               chapterTipHideAnimator.cancel()
               viewModel().receiveAward()
            }
            1 -> {
               ThirdShareDialog().apply {
                  defaultTitle = mBookId.toString()
               }.show(childFragmentManager, "ThirdShareDialog")
               AppHelper.enqueueFinishBenefits()
               mPopupView.dismiss()
            }
            2 -> {
               mPopupView.dismiss()
               mBinding.readerController.hideControlPanels()
               // A positive user id counts as signed in; zero or a negative id opens login instead
               // of the reward dialog.
               if (AppInjector.userId() > 0) {
                  RewardDialog().apply {
                     arguments = Bundle().apply {
                        putInt("book_id", mBookId)
                     }
                     // The fragment itself receives the reward dialog's results.
                     rewardListener = this@ReaderClickListener.fragment
                  }.show(childFragmentManager, "RewardDialog")
               } else {
                  router.LoginAndReaderLauncher.openLogin(requireContext(), "reader")
               }
            }
            3 -> {
               // Bookmark clicks do nothing for readers who are not subscribed.
               if (isSubscribed()) {
                  mPopupView.dismiss()
                  mBinding.readerController.hideControlPanels()
                  // Only a chapter shown as a ChapterPager with page words on screen can take a
                  // bookmark.
                  if (mBinding.readerPageView.mCurrentChapterItem is ChapterPager && mBinding.readerPageView.chapterPageWords.isNotEmpty()) {
                     // A non-empty currentBookmarkPosition means the current page already holds
                     // bookmarks, so the click deletes them; otherwise it adds one, making the
                     // button a toggle.
                     if (mBinding.readerPageView.currentBookmarkPosition.isNotEmpty()) {
                        mViewModel.deleteBookmarks(mViewModel.currentChapter().chapterId, mBinding.readerPageView.currentBookmarkPosition)
                     } else {
                        val chapterState = mViewModel.currentChapter()
                        mViewModel.addBookmark(
                           chapterState.chapterId,
                           mBinding.readerPageView.currentPosition.toInt(),
                           indexOfChapter(chapterState.chapterId),
                           chapterState.detail?.name ?: "",
                           mBinding.readerPageView.chapterPageWords
                        )
                        AppUtils.showToast(requireContext(), getString(R.string.add_bookmark_success))
                     }
                  }
               }
            }
            4 -> {
               // Each reload case shows its loading state before asking the view model, so the
               // spinner is up while the request runs.
               mStateHelper.showLoading()
               viewModel().resetBookState()
            }
            5 -> {
               mCatalogStateHelper.showLoading()
               viewModel().emitVipState(true)
            }
            6 -> {
               mBookmarkStateHelper.showLoading()
               viewModel().requestBookmark()
            }
            7 -> {
               val context = requireContext()
               // Uses the shared isPaused flag, so the same button pauses running read-aloud and
               // resumes paused read-aloud.
               if (!BaseReadAloudService.isPaused) {
                  TTSReadAloudService.pause(context)
               } else {
                  TTSReadAloudService.resume(context)
               }
            }
            else -> {
               mBinding.readerController.hideControlPanels()
            }
         }
      }
   }
}
