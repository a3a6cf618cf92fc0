package and.legendnovel.app.ui.discover.ranking

import androidx.lifecycle.ViewModel
import com.elritix.data.RankDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class RankingViewModel(val repository: RankDataRepository,val rankType:Int) : ViewModel() {

    val resultSubject = PublishSubject.create<List<Any>>()
    val disposables = CompositeDisposable()
    val items = mutableListOf<Any>()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Starts at 1. Load-more requests page + 1, and refresh requests 1.
     */
    var page = 1
}
