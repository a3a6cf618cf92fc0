package and.legendnovel.app.ui.bookshelf.folder

import app.bookstore.model.ExtendBookShelfFolder
import com.evbetor.app.injection.AppInjector
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * The folder picker's data: the shelf folders (pageSubject) and the number of shelf books
 * (loadSubject); a folder made here is stored and the shelf is then pushed.
 */
class BookMoveToViewModel {
    val repository = AppInjector.createShelfStore()
    val pageSubject: BehaviorSubject<MutableList<ExtendBookShelfFolder>> = BehaviorSubject.create()
    val loadSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    private val disposables = CompositeDisposable()

    /** The folders, newest first, as the picker lists them; it follows every change of the shelf. */
    fun initFolderList() {
        disposables.add(
            repository.getBookShelfFolder()
                .map { rows ->
                    rows.mapTo(ArrayList()) {
                        ExtendBookShelfFolder(it.book.itemKey, it.book.folderName, it.order.toFloat(), it.book.top, it.book.lastUse, emptyList())
                    }
                }
                .subscribe({ InitFolderListNextAction(this).invoke(it) }, { InitFolderListErrorHandler(it) })
        )
    }

    fun requestBookshelf() {
        disposables.add(
            repository.getBookShelf()
                .subscribe({ RequestBookshelfCountAction(this).invoke(it.toMutableList()) }, { RequestBookshelfErrorHandler(it) })
        )
    }

    fun createFolder(folderName: String) {
        disposables.add(
            Completable.fromAction { CreateFolderNameAction(this, folderName).invoke(folderName) }
                .subscribeOn(Schedulers.io())
                .subscribe({ CreateFolderDoneAction(folderName) }, { it.printStackTrace() })
        )
    }

    fun dispose() {
        disposables.clear()
    }
}
