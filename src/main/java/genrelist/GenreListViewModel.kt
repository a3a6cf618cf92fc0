package genrelist

import app.bookstore.model.BookCover
import app.bookstore.model.GenreBook
import com.elritix.data.search.SearchDataRepository
import errors.toResolvedError
import io.reactivex.subjects.PublishSubject
import resource.Resource
import com.evbetor.app.DisposableViewModel

/**
 * The books of one genre ([classId]), a page at a time, filtered by status and sorted as the
 * filter rows ask. [bookList] gets one [Resource] per page: Success with the page's books, Empty
 * when the first page comes back with none, Error when the request fails.
 */
class GenreListViewModel(
    private val search: SearchDataRepository,
    val classId: String,
    val classType: String,
    val section: Int?
) : DisposableViewModel(5) {

    val bookList = PublishSubject.create<Resource<GenreBookPage>>()

    private var status = "-1"
    private var sort = "-1"
    private var page = 1

    /** Starts the list anew from page 1 with the given filter values ("-1" for none). */
    fun loadBooks(status: String, sort: String) {
        this.status = status
        this.sort = sort
        request(1)
    }

    fun loadMore() {
        request(page + 1)
    }

    /** Drops the requests under way. */
    fun clear() {
        clearDisposables()
    }

    private fun request(page: Int) {
        this.page = page
        bookList.onNext(Resource.Loading)
        addDisposable(search.searchBookPage("", sort.toIntOrNull()?.coerceAtLeast(0) ?: 0, status.takeIf { it != "-1" },
            page, PAGE_SIZE, categoryId = classId.ifEmpty { null })
            .map { result ->
                val books = result.list.map {
                    GenreBook(it.bookId, it.name, it.intro, it.category, it.cover?.let { c -> BookCover(c.vert) }, it.status, it.wordCount)
                }
                if (books.isEmpty() && page == 1) Resource.Empty else Resource.Success(GenreBookPage(books))
            }
            .onErrorReturn { if (this.page == page) this.page = page - 1; val e = it.toResolvedError(); Resource.Error(e.desc, e.code) }
            .subscribe(bookList::onNext, Throwable::printStackTrace))
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

/** One page of a genre's books. */
class GenreBookPage(@JvmField val data: List<GenreBook>)
