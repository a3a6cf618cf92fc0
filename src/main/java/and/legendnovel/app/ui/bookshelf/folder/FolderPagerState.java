/*
 * View model that holds two subjects and a shelf repository obtained from
 * AppInjector.createShelfStore. It passes 5 to the DisposableViewModel superclass constructor.
 */
package and.legendnovel.app.ui.bookshelf.folder;

import com.evbetor.app.injection.AppInjector;
import com.elritix.data.BookShelfDataRepository;
import com.evbetor.app.DisposableViewModel;

public final class FolderPagerState extends DisposableViewModel {

    /**
     * Each BehaviorSubject hands its latest value to every new subscriber; both subjects start
     * with no value.
     */
    public final io.reactivex.subjects.BehaviorSubject pageSubject;

    public final BookShelfDataRepository repository;

    public final io.reactivex.subjects.BehaviorSubject loadSubject;

    public FolderPagerState() {
        super(5);
        this.pageSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.repository = AppInjector.createShelfStore();
        this.loadSubject = io.reactivex.subjects.BehaviorSubject.create();
    }
}
