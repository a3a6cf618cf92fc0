package and.legendnovel.app.ui.discover.genre.more

import io.reactivex.subjects.Subject
import loadstate.LoadResult
import loadstate.SuccessState

/** Passes a page's result to subject; a loaded page moves the view model on to the next page. */
class GenreMoreResultHandler(private val viewModel: GenreMoreViewModel, private val subject: Subject<LoadResult<*>>) :
    (LoadResult<*>) -> Unit {
    override fun invoke(result: LoadResult<*>) {
        if (result.state == SuccessState) viewModel.page++
        subject.onNext(result)
    }
}
