package app.framework.common.ui.reader_group

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ReaderViewModelFactory(
    val bookId: Int,
    val chapterId: Int
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, and the result is always a WelvaNoViewModel for bookId and
     * chapterId.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return WelvaNoViewModel(bookId, chapterId) as T
    }
}
