package and.legendnovel.app.ui.bookshelf.folder

import androidx.lifecycle.ViewModel
import com.evbetor.app.injection.AppInjector
import com.elritix.data.BookShelfDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2

/**
 * Folder name and id are fixed at construction, so showing another folder needs a new instance
 * from FolderViewModelFactory.
 */
class FolderViewModel(
    val folderName: String,
    val folderId: Int
) : ViewModel() {
    val disposables = CompositeDisposable()

    val publishSubject: c_2<Any> = c_2.create()
    val loadingSubject: f_2<Boolean> = f_2.create()
    val errorSubject: f_2<String> = f_2.create()

    var items: ArrayList<Any> = ArrayList()
    val repository: BookShelfDataRepository =
        AppInjector.createShelfStore()


    public override fun onCleared() {
        super.onCleared()
        disposables.e()
    }
}
