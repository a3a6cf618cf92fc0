package com.elritix.data

import com.elritix.data.network.model.BookRecommendModel
import app.bookstore.model.RecommendBookItem
import app.bookstore.model.RecommendBookList

object PreferenceRecommendBooksMapper : (BookRecommendModel) -> RecommendBookList {
    override fun invoke(it: BookRecommendModel): RecommendBookList {
        // Items keep server order. bookId becomes id and rank becomes rankNum. A null image stays
        // null and never reaches NetworkModelMappers.toImage. Title, subtitle, moreUrl and moreText follow the list
        // positionally.
        return RecommendBookList(
            it.items.map { item ->
                RecommendBookItem(
                    id = item.bookId,
                    title = item.title,
                    author = item.author,
                    category = item.category,
                    status = item.status,
                    wordCount = item.wordCount,
                    score = item.score,
                    hits = item.hits,
                    image = item.image?.let { image -> NetworkModelMappers.toImage(image) },
                    tag = item.tag,
                    lastChapter = item.lastChapter,
                    updateTime = item.updateTime,
                    rankNum = item.rank,
                    ratingCount = item.ratingCount,
                    isNew = item.isNew
                )
            },
            it.title,
            it.subtitle,
            it.moreUrl,
            it.moreText
        )
    }
}
