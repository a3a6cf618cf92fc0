/*
 * Holds the state of one bookshelf folder. Each operation wraps its work in an RxJava chain
 * subscribed on the io scheduler and adds the result to one shared CompositeDisposable, which
 * onCleared empties. The FolderPagerViewModel helper classes do the actual work and receive this
 * view model, so they can reach its subjects, items and repository. Observers read results through
 * the three subjects.
 */
package and.legendnovel.app.ui.bookshelf.folder

import androidx.lifecycle.ViewModel
import com.evbetor.app.injection.AppInjector
import com.elritix.data.BookShelfDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.bookstore.model.BookDetail2
import app.bookstore.model.ShelfBookItem

class FolderViewModel(
    val folderName: String,
    val folderId: Int
) : ViewModel() {
    /**
     * Clearing it in onCleared disposes every pending load, sort, delete or move.
     */
    val disposables = CompositeDisposable()

    /**
     * As a BehaviorSubject it replays the latest shelf list to a late subscriber. The two
     * PublishSubjects below deliver only to subscribers present at emission.
     */
    val publishSubject: BehaviorSubject<MutableList<ShelfBookItem>> = BehaviorSubject.create()
    val loadingSubject: PublishSubject<Boolean> = PublishSubject.create()
    val errorSubject: PublishSubject<Boolean> = PublishSubject.create()

    var items: MutableList<BookDetail2> = ArrayList()
    val repository: BookShelfDataRepository =
        AppInjector.createShelfStore()


    public override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /** Loads the books of this folder; every change of the shelf table emits again. */
    fun requestBookShelfWithFolder() {
        // There is no observeOn, so the success handler runs on an io thread, and errors are only
        // printed.
        disposables.add(repository.getBookShelfFileWithFolderDefault(folderName).subscribeOn(Schedulers.io())
            .subscribe({ FolderPagerViewModelRequestBookShelfWithFolderSubscribe1(this).invoke(it) }, { it.printStackTrace() }))
    }

    fun sortShelfBook(fromPosition: Int, toPosition: Int) {
        // Single.just only moves the work onto io, and the emitted value equals fromPosition. The
        // second helper starts only after the first returns.
        disposables.add(Single.just(fromPosition).subscribeOn(Schedulers.io())
            .subscribe({
                FolderPagerViewModelSortShelfBookSubscribe1(this, fromPosition, toPosition).invoke(it)
                FolderPagerViewModelSortShelfBookSubscribe2(this).invoke(it)
            }, { it.printStackTrace() }))
    }

    fun deleteBook(vararg bookIds: Int) {
        // bookIds arrives as an IntArray. If the doOnSuccess helper throws, the error branch runs
        // Disposable2 with the same ids instead of reaching Disposable3.
        disposables.add(Single.just(bookIds).subscribeOn(Schedulers.io())
            .doOnSuccess { FolderPagerViewModelDeleteBookDisposable1(bookIds, this).invoke(it) }
            .subscribe({
                FolderPagerViewModelDeleteBookDisposable2(this).invoke(it)
                FolderPagerViewModelDeleteBookDisposable3(this).invoke(it)
            }, { e ->
                e.printStackTrace()
                FolderPagerViewModelDeleteBookDisposable2(this).invoke(bookIds)
            }))
    }

    fun moveToCollection(targetFolder: String, bookIds: Set<Int>) {
        disposables.add(Single.just(targetFolder).subscribeOn(Schedulers.io())
            .subscribe({
                // toMutableSet makes a new set, so the helper can change it without touching the
                // caller's set.
                FolderPagerViewModelMoveToCollectionSubscribe1(this, targetFolder, bookIds.toMutableSet()).invoke(it)
                FolderPagerViewModelMoveToCollectionSubscribe2(this).invoke(it)
            }, { it.printStackTrace() }))
    }

}
