package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.MultiDispatcher
import androidx.lifecycle.ViewModel
import com.evbetor.app.injection.AppInjector
import config.AnalyticsConfig
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import reactive.Call
import schedulers.RxSchedulers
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
    val userInfoSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")
    val bookGradeSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")
    val actOperationSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")
    val bookshelfSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")
    val bookshelfFolderSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")
    val selectModeSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.i("create(...)")
    val sortChangedSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.i("create(...)")
    val deleteSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.i("create(...)")
    var bookList = ArrayList<Any>()
    var folderList = ArrayList<Any>()
    val moveSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")

    var bookSort = -1

    val settingsRepository = AppInjector.createShelfStore()
    val viewDisposables = CompositeDisposable()
    val errorSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")
    val selectedBooks = arrayListOf<Any>()
    val selectedFolders = arrayListOf<Any>()
    val loadingSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.i("create(...)")
    val completeSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.i("create(...)")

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
        val disposable = io.reactivex.internal.operators.flowable.r_2(
            userRepository.rxUser(),
            ConsumerAdapter(1) { userInfoSubject.onNext(it) },
            io.reactivex.internal.functions.b_2.d,
            io.reactivex.internal.functions.b_2.c
        ).subscribe()
        disposables.b(disposable)
    }

    fun requestActOperation() {
        disposables.b(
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
        val gradeBook = io.reactivex.internal.operators.single.c_2(
            bookshelfRepository.getShelfGradeBook().subscribeOn(RxSchedulers.io),
            MultiDispatcher(2),
            null,
            1
        )
        disposables.b(
            io.reactivex.internal.operators.single.e(
                gradeBook,
                Function1Adapter(22) { book: Any -> bookGradeSubject.onNext(book) },
                1
            ).subscribe()
        )
    }

    fun requestBookshelf() {
        val emptyConsumer = io.reactivex.internal.functions.b_2.d
        val emptyAction = io.reactivex.internal.functions.b_2.c
        // Every shelf emission clears isRefreshing before the list reaches bookshelfSubject.
        val books = io.reactivex.internal.operators.flowable.r_2(
            bookshelfRepository.getBookShelf(),
            LambdaAdapter(26) { isRefreshing = false },
            emptyConsumer,
            emptyAction
        )
        val mapped = io.reactivex.internal.operators.flowable.r0_2(books, LambdaAdapter(27) { it }, 1)
        val published = io.reactivex.internal.operators.flowable.r_2(
            mapped,
            LambdaAdapter(28) { bookshelfSubject.onNext(it) },
            emptyConsumer,
            emptyAction
        )
        disposables.b(
            published.subscribe(
                LambdaAdapter(29) { },
                ConsumerAdapter(0) { },
                FlowableInternalHelper.RequestMax.INSTANCE
            )
        )
    }

    fun requestBookshelfFolder() {
        val folders = io.reactivex.internal.operators.flowable.r0_2(
            bookshelfRepository.getBookShelfAll(),
            Function1Adapter(25) { list: List<Any> -> list.toList() },
            1
        )
        val collected = io.reactivex.internal.operators.flowable.r0_2(
            folders,
            Function1Adapter(26) { list: List<Any> ->
                folderList.clear()
                folderList.addAll(list)
                folderList
            },
            1
        )
        val published = io.reactivex.internal.operators.flowable.r_2(
            collected,
            Function1Adapter(27) { list: Any -> bookshelfFolderSubject.onNext(list) },
            io.reactivex.internal.functions.b_2.d,
            io.reactivex.internal.functions.b_2.c
        )
        disposables.b(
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
        val moved = io.reactivex.internal.operators.single.e(
            Call.just(folderName),
            LambdaAdapter(22) { bookshelfRepository.removeShelfFromCollection(bookIds, folderName) },
            1
        )
        disposables.b(
            io.reactivex.internal.operators.single.e(
                moved,
                LambdaAdapter(23) { moveSubject.onNext(it) },
                1
            )
                .subscribeOn(RxSchedulers.io)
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
        disposables.e()
        viewDisposables.e()
    }
}
