package and.legendnovel.app.ui.bookshelf.shelf

import androidx.lifecycle.ViewModel
import app.bookstore.model.ActOperationList
import app.bookstore.model.BookDetail2
import app.bookstore.model.BookShelfBookItem
import app.bookstore.model.ExtendBookShelfFolder
import app.bookstore.model.ShelfBookItem
import app.dispatch.ActOperationMapper
import app.dispatch.AppHelper
import com.evbetor.app.injection.AppInjector
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList

/**
 * Holds the shelf screen state and the subjects the views observe. Work started here is added to
 * disposables, and everything in it is disposed in onCleared.
 */
class ShelfViewModel(
    sortTime: Long
) : ViewModel() {
    var isRefreshing = false
    /** Set while the shelf was edited; the shelf fragment then pushes the shelf on pause. */
    var isEditMode = false
    /** The number of books on the shelf. */
    var selectedCount = 0
    val disposables = CompositeDisposable()
    val bookRepository = AppInjector.createRankStore()
    val userRepository = AppInjector.createAccountRepository()
    val bookshelfRepository = AppInjector.createShelfStore()
    val actRepository = AppInjector.createBookStore()
    /** The signed-in user's id, after each change of the user row. */
    val userInfoSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    /** The act banner of the shelf (position 18). */
    val actOperationSubject: BehaviorSubject<ActOperationList> = BehaviorSubject.create()
    /** The shelf's books, in the chosen sort. */
    val bookshelfSubject: BehaviorSubject<List<ShelfBookItem>> = BehaviorSubject.create()
    /** The shelf's recommendation groups, one row per recommended book. */
    val bookGradeSubject: PublishSubject<List<BookShelfBookItem>> = PublishSubject.create()
    /** The folders, each with its books; the add-folder tile comes last. */
    val bookshelfFolderSubject: BehaviorSubject<List<ExtendBookShelfFolder>> = BehaviorSubject.create()
    val bookshelf = bookshelfFolderSubject
    val selectModeSubject: PublishSubject<Boolean> = PublishSubject.create()
    /** The number of books on the shelf, after each shelf load. */
    val shelfStateData: BehaviorSubject<Int> = BehaviorSubject.create()
    /** True once selected books or folders were deleted. */
    val deleteSubject: PublishSubject<Boolean> = PublishSubject.create()
    val selectResult = deleteSubject
    /** Emits after a pin changed, so the list scrolls back to the top. */
    val sortChangedSubject: PublishSubject<Boolean> = PublishSubject.create()
    val updateTopFolder = sortChangedSubject
    var bookList = ArrayList<Any>()
    var folderList = ArrayList<ExtendBookShelfFolder>()
    /** The number of books with an update mark. */
    val moveSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    /** Emits once the update marks were cleared. */
    val errorSubject: PublishSubject<Boolean> = PublishSubject.create()
    /** Emits once the sort changed. */
    val completeSubject: PublishSubject<Boolean> = PublishSubject.create()

    var bookSort = -1

    val settingsRepository = AppInjector.createShelfStore()
    val viewDisposables = CompositeDisposable()
    val selectedBooks = arrayListOf<Any>()
    val selectedFolders = arrayListOf<Any>()
    val loadingSubject: PublishSubject<Boolean> = PublishSubject.create()

    init {
        // Without a stored choice, sort 1 is used for one day after sortTime, then -1.
        val prefs = AppHelper.mPreferences2
        // -2 is not one of the accepted sorts, so a missing key or any other stored value falls
        // into the else branch.
        bookSort = when (prefs.getInt("library_book_sort", -2)) {
            -1 -> -1
            1 -> 1
            2 -> 2
            else -> {
                // 1000 * 60 * 60 * 24 = 86,400,000 ms, one day. This fits in Int and is widened
                // when added to the Long sortTime.
                if (System.currentTimeMillis() >= sortTime + 1000 * 60 * 60 * 24) {
                    // Storing -1 means later inits take the -1 branch without checking the time
                    // again.
                    prefs.edit().putInt("library_book_sort", -1).apply()
                    -1
                } else {
                    // Nothing is stored here, so a later init checks the time again.
                    1
                }
            }
        }

        // Only user info, act operation and grade book load here. The shelf and folder lists load
        // through requestBookshelf and requestBookshelfFolder.
        requestUserInfo()
        requestActOperation()
        requestBookGradeBook()
    }

    fun requestUserInfo() {
        val disposable = userRepository.rxUser()
            .doOnNext { userInfoSubject.onNext(it) }
            .subscribe({ }, { })
        disposables.add(disposable)
    }

    fun requestActOperation() {
        disposables.add(
            actRepository.requestActOperation(18)
                .subscribe({ model ->
                    actOperationSubject.onNext(
                        ActOperationList(ArrayList(model.list.map(ActOperationMapper::toActOperation)), model.total)
                    )
                }, { })
        )
    }

    fun requestBookGradeBook() {
        // Without core data the grade book is never requested, and bookGradeSubject stays silent.
        if (!AppInjector.hasCoreData()) return
        // One row per recommended book; a failed request gives no rows.
        val gradeBook = bookshelfRepository.getShelfGradeBook().subscribeOn(Schedulers.io())
            .map { groups ->
                groups.values.flatten().map {
                    BookShelfBookItem(
                        BookDetail2(bookId = it.bookId, id = it.bookId, title = it.bookName, cover = it.bookCover,
                            badge = it.badgeText, badgeColor = it.badgeColor),
                        it.groupId
                    )
                }
            }
            .onErrorReturn { emptyList() }
        disposables.add(
            gradeBook
                .map { book -> bookGradeSubject.onNext(book) }
                .subscribe()
        )
    }

    fun requestBookshelf() {
        // Every shelf emission clears isRefreshing before the list reaches bookshelfSubject.
        val books = bookshelfRepository.getBookShelf()
            .doOnNext { isRefreshing = false }
        val mapped = books.map { sortBooks(it) }
        val published = mapped.doOnNext {
            selectedCount = it.size
            bookshelfSubject.onNext(it)
            shelfStateData.onNext(it.size)
        }
        disposables.add(
            published.subscribe(
                { },
                { }
            )
        )
    }

    /**
     * Folder rows (bookId 0) each get the books filed under their name; books with no folder go
     * to the default folder (top 2). The add-folder tile comes last.
     */
    fun requestBookshelfFolder() {
        val folders = bookshelfRepository.getBookShelfAll()
            .map { rows ->
                val books = rows.filter { it.book.bookId > 0 }
                val defaultName = rows.firstOrNull { it.book.bookId <= 0 && it.book.top == 2 }?.book?.folderName
                rows.filter { it.book.bookId <= 0 }.map { folder ->
                    val name = folder.book.folderName
                    ExtendBookShelfFolder(
                        folder.book.itemKey, name, folder.order.toFloat(), folder.book.top, folder.book.lastUse,
                        sortBooks(books.filter { it.book.folderName == name || (name == defaultName && it.book.folderName.isEmpty()) }),
                        bookUpdateState = books.any { (it.book.folderName == name || (name == defaultName && it.book.folderName.isEmpty())) && it.book.isUpdate }
                    )
                } + ExtendBookShelfFolder("", "", 0f, 0, 0L, emptyList(), addFolderType = true)
            }
        val collected = folders.map { list ->
            folderList.clear()
            folderList.addAll(list)
            folderList.toList()
        }
        val published = collected.doOnNext { list -> bookshelfFolderSubject.onNext(list) }
        disposables.add(
            published.subscribe(
                { _ -> },
                { _ -> }
            )
        )
    }

    private fun sortBooks(books: List<ShelfBookItem>): List<ShelfBookItem> = when (bookSort) {
        // Pinned books stay first in every sort.
        1 -> books.sortedWith(compareByDescending<ShelfBookItem> { it.book.top }.thenByDescending { it.lastReadTime })
        2 -> books.sortedWith(compareByDescending<ShelfBookItem> { it.book.top }.thenByDescending { it.book.updateTime })
        else -> books
    }

    /** Sends the count of books with an update mark to moveSubject. */
    fun getBookSelfUpdateStateCount() {
        disposables.add(
            bookshelfRepository.countUpdatedBooks(AppInjector.getUserId()).firstOrError()
                .subscribe({ moveSubject.onNext(it) }, { })
        )
    }

    /** Removes the update mark of every book on the shelf. */
    fun clearUpdateMark() {
        disposables.add(
            Completable.fromAction { bookshelfRepository.clearUpdateMark() }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    errorSubject.onNext(true)
                    moveSubject.onNext(0)
                }, { })
        )
    }

    fun changeBookSort(sort: Int) {
        // The sort is set and stored before the notifications and reloads, so they see the new
        // value.
        bookSort = sort
        AppHelper.mPreferences2.edit().putInt("library_book_sort", sort).apply()
        completeSubject.onNext(true)
        sortChangedSubject.onNext(true)
        requestBookshelf()
        requestBookshelfFolder()
    }

    /**
     * Runs on the io scheduler. moveSubject receives whatever removeShelfFromCollection returns.
     */
    fun moveToCollection(folderName: String, bookIds: Set<Int>) {
        isEditMode = true
        val moved = Single.just(folderName)
            .map { bookshelfRepository.removeShelfFromCollection(bookIds, folderName) }
        disposables.add(
            moved
                .map { moveSubject.onNext(it) }
                .subscribeOn(Schedulers.io())
                .subscribe()
        )
    }

    fun deleteBooks(bookIds: IntArray) {
        isEditMode = true
        disposables.add(
            Completable.merge(bookIds.map { bookshelfRepository.deleteSingleBookShelf(it).onErrorComplete() })
                .subscribeOn(Schedulers.io())
                .subscribe({ deleteSubject.onNext(true) }, { deleteSubject.onNext(false) })
        )
    }

    /** Only empty folders are deleted; their rows go, and the folder list reloads. */
    fun deleteFolders(folderNames: List<String>) {
        isEditMode = true
        disposables.add(
            Completable.fromAction { folderNames.forEach { bookshelfRepository.deleteFolder(it) } }
                .subscribeOn(Schedulers.io())
                .subscribe({ deleteSubject.onNext(true) }, { deleteSubject.onNext(false) })
        )
    }

    fun createFolder(folderName: String) {
        isEditMode = true
        disposables.add(
            Completable.fromAction { bookshelfRepository.addFolder(folderName) }
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
        )
    }

    fun renameFolder(folder: ExtendBookShelfFolder, newName: String) = renameFolder(newName, folder.folderName)

    fun renameFolder(newName: String, oldName: String) {
        isEditMode = true
        disposables.add(
            Completable.fromAction { bookshelfRepository.renameFolder(oldName, newName) }
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
        )
    }

    fun deleteFolder(folderName: String) = deleteFolders(listOf(folderName))

    /** Pins a folder (top 1) above the others. */
    fun topBookshelfFolder(tId: String, folderName: String) {
        isEditMode = true
        disposables.add(
            Completable.fromAction { bookshelfRepository.setTopOrderByTid(tId) }
                .subscribeOn(Schedulers.io())
                .subscribe({ sortChangedSubject.onNext(true) }, { })
        )
    }

    fun cancelTopBookshelfFolder(tId: String, folderName: String) {
        isEditMode = true
        disposables.add(
            Completable.fromAction { bookshelfRepository.cancelTop(tId) }
                .subscribeOn(Schedulers.io())
                .subscribe({ sortChangedSubject.onNext(true) }, { })
        )
    }

    /** Tells the server the reader does not want this recommended book. */
    fun notInterested(bookId: Int) {
        disposables.add(bookshelfRepository.markUnlikeRecommendBook(bookId).subscribeOn(Schedulers.io()).subscribe({ }, { }))
    }

    /** A drag moved a book from one place to another; the new order is stored. */
    fun sortShelfBook(from: Int, to: Int) {
        val books = bookshelfSubject.value ?: return
        if (from !in books.indices || to !in books.indices) return
        isEditMode = true
        val moved = books.toMutableList().apply { add(to, removeAt(from)) }
        disposables.add(
            Completable.fromAction {
                // Orders count down from the list size, so the first book has the largest order.
                moved.forEachIndexed { index, item ->
                    bookshelfRepository.updateBookOrder((moved.size - index).toFloat(), item.book.itemKey)
                }
            }.subscribeOn(Schedulers.io()).subscribe({ }, { })
        )
    }

    fun sortShelfFolder(from: Int, to: Int) {
        val folders = bookshelf.value?.filter { !it.addFolderType } ?: return
        if (from !in folders.indices || to !in folders.indices) return
        isEditMode = true
        val moved = folders.toMutableList().apply { add(to, removeAt(from)) }
        disposables.add(
            Completable.fromAction {
                moved.forEachIndexed { index, folder ->
                    bookshelfRepository.updateBookOrder((moved.size - index).toFloat(), folder.tId)
                }
            }.subscribeOn(Schedulers.io()).subscribe({ }, { })
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        viewDisposables.clear()
    }
}
