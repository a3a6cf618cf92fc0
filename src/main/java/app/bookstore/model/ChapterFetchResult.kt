package app.bookstore.model

import com.elritix.domain.model.ChapterDetail

/**
 * A chapter loaded for the reader.
 */
data class ChapterFetchResult(
    @JvmField val chapter: ChapterDetail,
    @JvmField val isReady: Boolean = true,
    @JvmField val unlockPrice: Int = 0,
    @JvmField val actualUnlock: Boolean = false,
    @JvmField val autoLocked: Boolean = false,
    @JvmField val code: Int = 0,
    @JvmField val desc: String = "",
    @JvmField val hint: com.elritix.domain.model.ChapterUnlockHint? = null,
    @JvmField val balance: com.elritix.domain.model.Balance? = null
)
