package and.legendnovel.app.ui.bookshelf.folder

import androidx.lifecycle.ViewModel
import com.evbetor.app.injection.AppInjector
import com.elritix.data.BookShelfDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Folder name and id are fixed at construction, so showing another folder needs a new instance
 * from FolderViewModelFactory.
 */
class FolderViewModel(
    val folderName: String,
    val folderId: Int
) : ViewModel() {
    val disposables = CompositeDisposable()

    val publishSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    val loadingSubject: PublishSubject<Boolean> = PublishSubject.create()
    val errorSubject: PublishSubject<String> = PublishSubject.create()

    var items: ArrayList<Any> = ArrayList()
    val repository: BookShelfDataRepository =
        AppInjector.createShelfStore()


    public override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
