package mapper

import app.bookstore.model.BannerData
import app.bookstore.model.Book2
import app.bookstore.model.BookInfo
import app.bookstore.model.BookTopic
import app.bookstore.model.PersonalizedItemEntity
import app.bookstore.model.StoreNavigation
import app.bookstore.model.StoreRecommend
import app.bookstore.model.SubRecommendEntity
import com.elritix.data.network.model.BannerModel
import com.elritix.data.network.model.BookInfoModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.BookTopicModel
import com.elritix.data.network.model.ImageModel
import com.elritix.data.network.model.PersonalizedItemModel
import com.elritix.data.network.model.StoreNavigationModel
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.SubRecommendModel
import com.elritix.domain.model.Image

/** A cover as the domain keeps it; the server sends only the portrait image. */
fun ImageModel.toDomainImage(): Image = Image(vert = vert)

/** A server book as the store and detail screens show it. serial_status 2 means finished. */
fun BookModel.toEntity(): Book2 = Book2(
    id = id,
    name = book_name,
    cover = book_cover?.toDomainImage(),
    intro = description,
    category = category,
    subCategory = sub_category,
    tags = tag,
    author = author?.name ?: author_name,
    status = serial_status,
    wordCount = word_count,
    chapterCount = chapter_count,
    lastChapterId = last_chapter_id,
    lastChapterTitle = last_chapter_title,
    firstChapterId = first_chapter_id,
    updateTime = update_time,
    score = score,
    vip = vip == 1,
    sectionId = section_id,
    badge = badge,
    remark = remark,
    addOnText = add_on_text,
    traceId = trace_id,
    sourceTag = source_tag,
    totalChapterCount = chapter_count,
    isSubscribed = subscribe_status == 2
)

fun BannerModel.toEntity(): BannerData =
    BannerData(id = id, title = title, image = image, link = link, bookId = bookId, type = type)

fun BookTopicModel.toEntity(): BookTopic = BookTopic(
    id = id, title = title, content = content, cover = cover,
    bookCount = bookCount, readNum = readNum, link = link
)

fun StoreNavigationModel.toEntity(section: Int = 0): StoreNavigation =
    StoreNavigation(section, id, title, icon, link, type)

/** A store section; the layout code (style) becomes the domain type. */
fun StoreRecommendModel.toEntity(): StoreRecommend = StoreRecommend(
    id = id,
    type = style,
    name = name,
    hint = hint,
    books = books.map { it.toEntity() },
    banners = banners.map { it.toEntity() },
    navigators = ArrayList(navigators.map { it.toEntity() }),
    topics = topics.map { it.toEntity() },
    titleAction = titleAction,
    link = link,
    moreText = moreText,
    elapseTime = elapseTime,
    freeTime = freeTime,
    spanCount = spanCount,
    position = position
)

fun SubRecommendModel.toEntity(): SubRecommendEntity =
    SubRecommendEntity(recommends.map { it.toEntity() })

fun PersonalizedItemModel.toEntity(): PersonalizedItemEntity =
    PersonalizedItemEntity(type, title, recommend?.toEntity())

fun BookInfoModel.toEntity(): BookInfo = BookInfo(
    id = id,
    bookId = id,
    title = title,
    author = author,
    cover = cover,
    category = category,
    status = status,
    wordCount = wordCount,
    chapterCount = chapterCount,
    lastChapterId = lastChapterId,
    lastChapterTime = lastChapterTime,
    isFinished = status == 2,
    isFinish = status == 2,
    score = score,
    hits = hits
)

fun com.elritix.data.search.network.model.SearchBookModel.toSimpleBookItem(): app.bookstore.model.SimpleBookItem =
    app.bookstore.model.SimpleBookItem(
        id = bookId,
        name = name,
        cover = cover?.toDomainImage(),
        authorName = authorName,
        intro = intro,
        category = className,
        status = status,
        wordCount = words,
        score = score,
        traceId = traceId
    )

fun com.elritix.data.network.model.ChapterPreItemModel.toChapterPreItem(): app.bookstore.model.ChapterPreItem =
    app.bookstore.model.ChapterPreItem(id, title, content)
