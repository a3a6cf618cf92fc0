package app.framework.common.ui.reader_group

import and.legendnovel.app.R
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbetor.app.view.IOSDialog

/**
 * Each role casts the one delegate itself, so a delegate of the wrong type fails with
 * ClassCastException only when that method runs.
 */
class BookmarkItemListener constructor(private val delegate: Any) :
    BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemClickListener, io.reactivex.functions.BiFunction<Any, Any, Pair<Any, Any>>  {
    override fun apply(t: Any, u: Any): Pair<Any, Any> =
            (delegate as (Any, Any) -> Pair<Any, Any>)(t, u)

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = delegate as WelvaNoFragment
        // Throws if the adapter has no item at this position.
        val bookmark = fragment.mBookmarkAdapter.getItem(position)!!
        fragment.mBinding.readerLayout.close()
        val chapterId = bookmark.chapterId
        // The requested chapter is recorded before the open request.
        fragment.pendingChapterId = chapterId
        fragment.mViewModel.loadChapter(chapterId, bookmark.chapterPosition.toLong(), false)
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val fragment = delegate as WelvaNoFragment
        val context = fragment.requireContext()
        val dialog = IOSDialog(context)
        dialog.setCancelText(fragment.getString(R.string.cancel))
        dialog.setConfirmText(fragment.getString(R.string.delete))
        dialog.setAction(BookmarkDeleteAction(fragment, position))
        dialog.show()
        // Returning true marks the long press as handled.
        return true
    }
}
