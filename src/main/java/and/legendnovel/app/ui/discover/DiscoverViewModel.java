package and.legendnovel.app.ui.discover;

import androidx.lifecycle.ViewModel;

/**
 * The subject is created once per view model and lives as long as it does.
 */
public final class DiscoverViewModel extends ViewModel {
    public final io.reactivex.subjects.PublishSubject<kotlin.Pair<Integer, Integer>> subject = io.reactivex.subjects.PublishSubject.create();

    /**
     * Asks the discover list of the section to move on from the left tab at leftPos to the next
     * one.
     */
    public final void refreshGenre(int leftPos, int section) {
        subject.onNext(new kotlin.Pair<>(leftPos, section));
    }
}
