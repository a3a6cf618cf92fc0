/*
 * Handles a tap on a catalog row by moving the reader to that row's chapter.
 */
package app.framework.common.ui.reader_group

import android.view.View
import android.widget.AdapterView
import app.bookstore.model.CatalogItem

class ReaderItemClickListener(val welvaNoFragment: WelvaNoFragment) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val fragment = welvaNoFragment
        val adapter = fragment.mAdapter
        val item = adapter.chapters[position]
        // Tapping the chapter already shown does nothing; otherwise rootView closes, loading
        // shows, and the id is kept in pendingChapterId before loadChapter is called.
        if (item.id != fragment.mViewModel.currentChapter().chapterId) {
            fragment.mBinding.rootView.close()
            fragment.showLoading(true)
            val chapterId = item.id
            fragment.pendingChapterId = chapterId
            fragment.mViewModel.loadChapter(chapterId, 0L, false)
        }
    }
}
