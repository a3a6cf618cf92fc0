/*
 * Loads genre search results page by page for a group and section, and publishes each outcome as a
 * LoadResult. requestGenreList resets to page zero and reports first-page results on stateSubject.
 * requestMoreResult reports later pages on resultSubject. Both share page, the word-count filters
 * and one CompositeDisposable, which onCleared clears so pending requests stop.
 */
package and.legendnovel.app.ui.discover.genre.more

import androidx.lifecycle.ViewModel
import errors.toResolvedError
import loadstate.ErrorState
import com.evbetor.app.injection.AppInjector
import com.elritix.data.search.SearchDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import loadstate.LoadResult
import loadstate.LoadingState

class GenreMoreViewModel(@JvmField val groupId:String, @JvmField val section:String) : ViewModel() {

    @JvmField
    val searchRepo: SearchDataRepository = AppInjector.createSearchRepository()

    @JvmField
    val disposables = CompositeDisposable()
    /**
     * PublishSubject does not replay, so an observer sees only events sent after it subscribes.
     * The LoadingState sent from init comes before any observer can subscribe.
     */
    @JvmField
    val stateSubject: PublishSubject<LoadResult<*>> = PublishSubject.create()
    @JvmField
    val resultSubject: PublishSubject<LoadResult<*>> = PublishSubject.create()

    @JvmField
    var page = 0
    @JvmField
    var wordCountMin: Int? = null
    @JvmField
    var wordCountMax: Int? = null

    init {
        requestGenreList()
    }

    fun requestGenreList() {
        page = 0
        stateSubject.onNext(LoadResult(LoadingState, null))
        // onErrorReturn turns a failure into an ErrorState result, so the handler in doOnSuccess
        // gets errors as well as data, and the empty subscribe callbacks do nothing further.
        disposables.add(
            searchRepo
                .getGenreMoreSearchResult(page, groupId, section, wordCountMax, wordCountMin)
                    .map(GenreMoreSearchMapper)
                    .onErrorReturn { val e = it.toResolvedError(); LoadResult(ErrorState(e.code, e.desc), null) }
                    .doOnSuccess(GenreMoreResultHandler(this, stateSubject))
                    .subscribe({}, {})
        )
    }

    /** The page after the last one loaded, for resultSubject. */
    fun requestMoreResult() {
        disposables.add(
            searchRepo
                .getGenreMoreSearchResult(page, groupId, section, wordCountMax, wordCountMin)
                    .map(GenreMoreSearchMapper)
                    .onErrorReturn { val e = it.toResolvedError(); LoadResult(ErrorState(e.code, e.desc), null) }
                    .doOnSuccess(GenreMoreResultHandler(this, resultSubject))
                    .subscribe({}, {})
        )
    }

    /** Loads the first page again. */
    fun refresh() = requestGenreList()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
