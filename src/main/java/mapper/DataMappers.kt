package mapper

import app.bookstore.model.AwardInfo
import app.bookstore.model.BenefitsCard
import app.bookstore.model.Book
import app.bookstore.model.Book2
import app.bookstore.model.BookCover
import app.bookstore.model.BookListPage
import app.bookstore.model.BookDetail2
import app.bookstore.model.Bookmark
import app.bookstore.model.History
import app.bookstore.model.Message
import app.bookstore.model.MessageResult
import app.bookstore.model.ShelfBookItem
import app.bookstore.model.ShelfGradeBook
import com.elritix.data.network.model.AudioBookShelfModel
import com.elritix.data.network.model.BenefitsCardListModel
import com.elritix.data.network.model.BenefitsCardModel
import com.elritix.data.network.model.ShelfGradeBookModel
import com.elritix.domain.model.Image
import entity.ExtendBookShelfEntity
import app.bookstore.model.SearchBook
import com.elritix.data.database.LibraryBook
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.MessageModel
import com.elritix.data.network.model.PaginationModel
import com.elritix.domain.model.BookExtension
import entity.BookEntity
import entity.BookmarkEntity
import entity.LibraryEntity

/** A server book as the book table keeps it. */
fun BookModel.toBookEntity(): BookEntity = BookEntity(
    bookId = id,
    name = book_name,
    cover = book_cover?.vert ?: "",
    sectionId = section_id,
    status = serial_status,
    chapterCount = chapter_count,
    lastChapterId = last_chapter_id,
    lastChapterTitle = last_chapter_title,
    subcategory = sub_category,
    chapterUpdateTime = update_time
)

/** The reader's record of a kept book, as the detail and reader screens read it. */
fun LibraryEntity.toBookExtension(): BookExtension = BookExtension(
    bookId = bookId,
    readTime = readTime,
    userId = uid,
    readingChapterId = chapterId.toString(),
    readingChapterTitle = chapterTitle,
    favorite = if (favorite) 1 else 0,
    autoSubscribe = autoSubscribe,
    inLibrary = true
)

/** A row of the reading history (a kept book with its book columns). */
fun LibraryBook.toHistory(): History = History(
    book = Book(
        id = book.bookId,
        bookId = book.bookId,
        name = book.name,
        cover = if (book.cover.isEmpty()) null else BookCover(book.cover),
        status = book.status,
        chapterCount = book.chapterCount,
        lastChapterId = book.lastChapterId,
        lastChapterTitle = book.lastChapterTitle,
        updateTime = book.bookUpdateTime
    ),
    chapterId = library.chapterId,
    chapterTitle = library.chapterTitle,
    readTime = library.readTime
)

/** The server's answer to an action, as the screens show it. */
fun MessageModel.toAwardInfo(): AwardInfo = AwardInfo(code, desc)

/** One page of books; the items are mapped by the caller's supplier. */
fun <T> PaginationModel<T>.toBookListPage(items: () -> List<SearchBook>): BookListPage =
    BookListPage(list = items(), total = total, next = next)

/** A row of the shelf view (a book, or a folder when bookId is 0) as the shelf lists show it. */
fun ExtendBookShelfEntity.toShelfBook(): ShelfBookItem = ShelfBookItem(
    book = BookDetail2(
        chapterCount = bookChapters,
        updateTime = bookUpdate,
        lastChapterId = lastChapterId,
        readChapterId = chapterId,
        lastChapterName = lastChapterTitle,
        status = bookStatus,
        cover = if (vert.isEmpty()) null else Image(vert = vert),
        category = subClassName,
        itemKey = tId,
        bookId = bookId,
        folderName = folderName,
        id = bookId,
        title = if (bookId > 0) bookName else folderName,
        readProgress = chapterTitle,
        orderNum = order.toLong(),
        lastUse = createTime,
        isTop = top,
        isSubscribed = autoSubscribe,
        isUpdate = bookUpdateState,
        badge = badgeText,
        badgeColor = badgeColor
    ),
    order = order.toLong(),
    lastReadChapterId = chapterId,
    lastReadTime = readTime
)

/** A book of the shelf's recommendation groups. */
fun ShelfGradeBookModel.toModel(): ShelfGradeBook = ShelfGradeBook(
    bookId, bookName, sectionId, bookCover?.toDomainImage() ?: Image(), badgeText, badgeColor, groupId
)

/** A book of the cloud shelf's listen list, shown like a shelf recommendation. */
fun AudioBookShelfModel.toModel(): ShelfGradeBook = ShelfGradeBook(
    bookId, bookName, 0, cover?.toDomainImage() ?: Image(), "", "", bookType
)

/** The server's answer to an action, as a message. */
fun MessageModel.toModel(): Message = Message(code, desc)

/** A stored bookmark as the reader lists it. */
fun BookmarkEntity.toDomainChapter(): Bookmark =
    Bookmark(id, bookId, chapterId, chapterPosition, indexPosition, chapterTitle, markDesc, createTime, userId)

/** A stored book as the detail and store screens show it. */
fun BookEntity.toBook(): Book2 = Book2(
    id = bookId,
    name = name,
    cover = if (cover.isEmpty()) null else Image(vert = cover),
    category = subcategory,
    status = status,
    chapterCount = chapterCount,
    lastChapterId = lastChapterId,
    lastChapterTitle = lastChapterTitle,
    updateTime = chapterUpdateTime,
    sectionId = sectionId,
    totalChapterCount = chapterCount
)

/** The server's answer to a benefit or task action, as the screens show it. */
fun MessageModel.toDomain(): MessageResult = MessageResult(code, desc)

/** A page of the reader's cards and coupons. */
fun BenefitsCardListModel<BenefitsCardModel>.toDomain(): List<BenefitsCard> = list.map {
    BenefitsCard(it.id, it.name, it.desc, it.shortDesc, it.iconUrl, it.startTime, it.endTime, it.status, it.usingButton, it.usingDesc)
}
