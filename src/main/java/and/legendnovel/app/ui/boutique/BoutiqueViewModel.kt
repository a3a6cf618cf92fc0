/*
 * Holds the repository plus two replaying subjects: page numbers to load go into pageSubject, and
 * load results reach the fragment through stateSubject.
 */
package and.legendnovel.app.ui.boutique

import com.elritix.data.MiscDataRepository
import com.evbetor.app.DisposableViewModel

class BoutiqueViewModel(
    val storeRepository: MiscDataRepository
) : DisposableViewModel(5) {

    @JvmField
    val pageSubject = io.reactivex.subjects.BehaviorSubject.create<Int>()

    val stateSubject = io.reactivex.subjects.BehaviorSubject.create<loadstate.LoadResult<List<app.bookstore.model.BookSummary>>>()
}
