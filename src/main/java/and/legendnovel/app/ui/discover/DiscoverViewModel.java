package and.legendnovel.app.ui.discover;

import androidx.lifecycle.ViewModel;

/**
 * The subject is created once per view model and lives as long as it does.
 */
public final class DiscoverViewModel extends ViewModel {
    public final io.reactivex.subjects.PublishSubject subject = io.reactivex.subjects.PublishSubject.create();
}
