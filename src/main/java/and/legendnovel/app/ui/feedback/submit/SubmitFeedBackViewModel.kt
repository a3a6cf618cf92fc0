/*
 * Holds the feedback repository and a BehaviorSubject carrying post results, which replays the
 * latest one to each new subscriber.
 */
package and.legendnovel.app.ui.feedback.submit

import com.elritix.data.UserDataRepository
import com.evbetor.app.DisposableViewModel

class SubmitFeedBackViewModel(val repository: UserDataRepository) :
    DisposableViewModel(5) {
    val resultSubject: io.reactivex.subjects.BehaviorSubject<Any> =
        io.reactivex.subjects.BehaviorSubject.create()
}
