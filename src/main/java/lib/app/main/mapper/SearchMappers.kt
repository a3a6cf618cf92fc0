package lib.app.main.mapper

import app.bookstore.model.Comment
import app.bookstore.model.CommentBook
import app.bookstore.model.PagedResult
import app.bookstore.model.SearchBook
import com.elritix.data.network.model.ChapterModel
import com.elritix.data.network.model.CommentModel
import com.elritix.data.network.model.PaginationModel
import com.elritix.data.search.network.model.SearchBookModel
import com.elritix.domain.model.Chapter
import com.elritix.domain.model.Image
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** A search result as the result lists show it. */
fun SearchBookModel.toBookGroup(): SearchBook = SearchBook(
    bookId = bookId,
    sectionId = sectionId,
    name = name,
    authorName = authorName,
    label = label,
    intro = intro,
    wordCount = words,
    status = status,
    tags = tags,
    bookTag = bookTag,
    category = className,
    subCategory = subclassName,
    cover = cover?.let { Image(vert = it.vert) },
    score = score,
    totalPv = totalPv,
    vipBookLabel = vipBookLabel,
    sourceTotalPv = sourceTotalPv,
    traceId = traceId
)

/** A page of the server turned into a page of domain items; the items come from [items]. */
fun <T, R> PaginationModel<T>.toPageBean(items: () -> List<R>): PagedResult<R> =
    PagedResult(items(), next ?: 0, total, next)

fun ChapterModel.toDomainChapter(): Chapter =
    Chapter(id, bookId, title, vip, code, sequence, wordCount, pubTime, price)

/** A server comment with its replies, chapter and liked state. */
fun CommentModel.toCommentBean(): Comment = Comment(
    id = commentId,
    type = type,
    target = target,
    parentId = parentId,
    userId = userId,
    nickname = userNick,
    avatar = userAvatar,
    title = commentTitle,
    content = commentContent,
    time = commentTime.toLongOrNull() ?: 0L,
    good = good,
    top = top,
    vip = vip,
    isAuthor = author,
    chapter = chapter?.toDomainChapter(),
    replies = replies.orEmpty().map { it.toCommentBean() },
    likeCount = voteNum
)

/** Reads a JSON array of [type]; blank or broken text gives an empty list. */
fun <T> parseJsonList(moshi: Moshi, type: Class<T>, json: String?): List<T> {
    if (json.isNullOrBlank()) return emptyList()
    return try {
        moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, type)).fromJson(json)
            ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }
}

fun <T> toJsonList(moshi: Moshi, type: Class<T>, list: List<T>): String =
    moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, type)).toJson(list)
