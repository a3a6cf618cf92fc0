package app.bookstore.model

import com.elritix.domain.model.Image

/**
 * A book of the personalized filter list.
 */
data class PersonalizedFilterBookList(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val image: Image? = null,
    @JvmField val wordCount: Int = 0
)
