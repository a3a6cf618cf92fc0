package local

import com.elritix.data.network.model.BookSubscriptionModel

/** The chapters of a book the user has bought, in the server's order. */
fun BookSubscriptionModel.toChapterIds(): IntArray = chapterIds.toIntArray()
