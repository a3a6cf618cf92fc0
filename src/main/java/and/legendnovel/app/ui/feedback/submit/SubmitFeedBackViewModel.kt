package and.legendnovel.app.ui.feedback.submit

import com.elritix.data.UserDataRepository

class SubmitFeedBackViewModel(val repository: UserDataRepository) :
    com.bumptech.glide.load.engine.bitmap_recycle.a_2(5) {
    /**
     * PostFeedRunnable pushes submit results here for observers.
     */
    val resultSubject: io.reactivex.subjects.BehaviorSubject<Any> =
        io.reactivex.subjects.BehaviorSubject.create()
}
