package and.legendnovel.app.ui.discover.ranking

import androidx.lifecycle.ViewModel
import com.elritix.data.RankDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.f_2

class RankingViewModel(val repository: RankDataRepository,val rankType:Int) : ViewModel() {

    val resultSubject = f_2.create<List<Any>>()
    val disposables = CompositeDisposable()
    val items = mutableListOf<Any>()

    override fun onCleared() {
        super.onCleared()
        disposables.e()
    }

    /**
     * Starts at 1. Load-more requests page + 1, and refresh requests 1.
     */
    var page = 1
}
