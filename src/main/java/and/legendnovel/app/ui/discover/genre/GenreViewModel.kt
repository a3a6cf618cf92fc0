package and.legendnovel.app.ui.discover.genre

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import com.elritix.data.RecommendDataRepository
import loadstate.ErrorState
import loadstate.LoadResult
import loadstate.SuccessState
import app.bookstore.model.GenreData

class GenreViewModel(
    private val repository: RecommendDataRepository,
    private val genreId: Int?,
) : com.bumptech.glide.load.engine.bitmap_recycle.a_2(5) {
    val resultSubject: io.reactivex.subjects.BehaviorSubject<LoadResult<GenreData>> =
        io.reactivex.subjects.BehaviorSubject.create()

    fun requestGenreTypeList() {
        J(
            repository.getNewGenre(genreId)
                .map<LoadResult<GenreData>> { LoadResult(SuccessState, it) }
                .onErrorReturn {
                    LoadResult(ErrorState(a_2.b(it, "it", it), a_2.p("desc", it)), null)
                }
                .subscribe(resultSubject::onNext)
        )
    }
}
