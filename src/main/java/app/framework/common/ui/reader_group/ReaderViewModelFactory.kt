package app.framework.common.ui.reader_group

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ReaderViewModelFactory(
    val bookId: Int,
    val chapterId: Int
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, and the result is always a BookReaderViewModel for bookId and
     * chapterId.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BookReaderViewModel(bookId, chapterId) as T
    }
}
