package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.MultiDispatcher
import androidx.lifecycle.ViewModel
import com.evbetor.app.injection.AppInjector
import config.AnalyticsConfig
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import reactive.Call
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

/**
 * Holds the shelf screen state and the subjects the views observe. Work started here is added to
 * disposables, and everything in it is disposed in onCleared.
 */
class ShelfViewModel(
    sortTime: Long
) : ViewModel() {
    var isRefreshing = false
    var isEditMode = false
    var selectedCount = 0
    val disposables = CompositeDisposable()
    val bookRepository = AppInjector.createRecommendRepository()
    val userRepository = AppInjector.createAccountRepository()
    val bookshelfRepository = AppInjector.createShelfStore()
    val actRepository = AppInjector.createBookStore()
    val userInfoSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val bookGradeSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val actOperationSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val bookshelfSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val bookshelfFolderSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val selectModeSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    val sortChangedSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    val deleteSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    var bookList = ArrayList<Any>()
    var folderList = ArrayList<Any>()
    val moveSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()

    var bookSort = -1

    val settingsRepository = AppInjector.createShelfStore()
    val viewDisposables = CompositeDisposable()
    val errorSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val selectedBooks = arrayListOf<Any>()
    val selectedFolders = arrayListOf<Any>()
    val loadingSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    val completeSubject = io.reactivex.subjects.PublishSubject.create<Any>()

    init {
        // Without a stored choice, sort 1 is used for one day after sortTime, then -1.
        with(settingsRepository.coreStore) {
            // -2 is not one of the accepted sorts, so a missing key or any other stored value
            // falls into the else branch.
            bookSort = when (AnalyticsConfig.getInstance().getInt(-2, "library_book_sort")) {
                -1 -> -1
                1 -> 1
                2 -> 2
                else -> {
                    // 1000 * 60 * 60 * 24 = 86,400,000 ms, one day. This fits in Int and is
                    // widened when added to the Long sortTime.
                    if (System.currentTimeMillis() >= sortTime + 1000 * 60 * 60 * 24) {
                        // Storing -1 means later inits take the -1 branch without checking the
                        // time again.
                        AnalyticsConfig.getInstance().putInt(-1, "library_book_sort")
                        -1
                    } else {
                        // Once this 1 is stored, later inits read 1 back, so the time check only
                        // runs while no valid sort is stored.
                        AnalyticsConfig.getInstance().putInt(1, "library_book_sort")
                        1
                    }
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
        val disposable = userRepository.rxUser().doOnNext(ConsumerAdapter(1) { userInfoSubject.onNext(it) }).subscribe()
        disposables.add(disposable)
    }

    fun requestActOperation() {
        disposables.add(
            actRepository.requestActOperation(18)
                .subscribe(
                    LambdaAdapter(3) { actOperationSubject.onNext(it) },
                    LambdaAdapter(4) { },
                    FlowableInternalHelper.RequestMax.INSTANCE
                )
        )
    }

    fun requestBookGradeBook() {
        // Without core data the grade book is never requested, and bookGradeSubject stays silent.
        if (!AppInjector.hasCoreData()) return
        val gradeBook = bookshelfRepository.getShelfGradeBook().subscribeOn(Schedulers.io()).onErrorReturn(MultiDispatcher(2))
        disposables.add(
            gradeBook.doOnSuccess(Function1Adapter(22) { book: Any -> bookGradeSubject.onNext(book) }).subscribe()
        )
    }

    fun requestBookshelf() {
        val emptyConsumer = io.reactivex.internal.functions.Functions.d
        val emptyAction = io.reactivex.internal.functions.Functions.c
        // Every shelf emission clears isRefreshing before the list reaches bookshelfSubject.
        val books = bookshelfRepository.getBookShelf().doOnNext(LambdaAdapter(26) { isRefreshing = false }).doOnError(emptyConsumer).doOnComplete(emptyAction)
        val mapped = books.map(LambdaAdapter(27) { it })
        val published = mapped.doOnNext(LambdaAdapter(28) { bookshelfSubject.onNext(it) }).doOnError(emptyConsumer).doOnComplete(emptyAction)
        disposables.add(
            published.subscribe(
                LambdaAdapter(29) { },
                ConsumerAdapter(0) { },
                FlowableInternalHelper.RequestMax.INSTANCE
            )
        )
    }

    fun requestBookshelfFolder() {
        val folders = bookshelfRepository.getBookShelfAll().map(Function1Adapter(25) { list: List<Any> -> list.toList() })
        val collected = folders.map(Function1Adapter(26) { list: List<Any> ->
                folderList.clear()
                folderList.addAll(list)
                folderList
            })
        val published = collected.doOnNext(Function1Adapter(27) { list: Any -> bookshelfFolderSubject.onNext(list) })
        disposables.add(
            published.subscribe(
                Function1Adapter(28) { _: Any -> },
                Function1Adapter(29) { _: Throwable -> },
                FlowableInternalHelper.RequestMax.INSTANCE
            )
        )
    }

    /**
     * Runs on the io scheduler. moveSubject receives whatever removeShelfFromCollection returns.
     */
    fun moveToCollection(folderName: String, bookIds: Set<Int>) {
        val moved = Call.just(folderName).doOnSuccess(LambdaAdapter(22) { bookshelfRepository.removeShelfFromCollection(bookIds, folderName) })
        disposables.add(
            moved.doOnSuccess(LambdaAdapter(23) { moveSubject.onNext(it) })
                .subscribeOn(Schedulers.io())
                .subscribe()
        )
    }

    fun changeBookSort(sort: Int) {
        // The sort is set and stored before the notifications and reloads, so they see the new
        // value.
        bookSort = sort
        AnalyticsConfig.getInstance().putInt(sort, "library_book_sort")
        completeSubject.onNext(true)
        sortChangedSubject.onNext(true)
        requestBookshelf()
        requestBookshelfFolder()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        viewDisposables.e()
    }
}
