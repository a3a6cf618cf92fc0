package and.legendnovel.app.ui.bookshelf.folder;

import androidx.lifecycle.ViewModel;

import com.evbetor.app.injection.AppInjector;
import com.elritix.data.BookShelfDataRepository;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;

import io.reactivex.Flowable;

/**
 * Sets up its subjects and subscribes to the folder stream in the constructor. Every subscription
 * goes into disposables.
 */
public final class FolderViewModel2 extends ViewModel {
    public boolean hasMore;

    public final io.reactivex.disposables.CompositeDisposable disposables;

    public final BookShelfDataRepository repository;

    public final io.reactivex.subjects.BehaviorSubject loadingSubject;

    public final io.reactivex.subjects.BehaviorSubject foldersSubject;

    public final io.reactivex.subjects.BehaviorSubject folderSubject;

    public final io.reactivex.subjects.BehaviorSubject folderInfoSubject;

    public final io.reactivex.subjects.BehaviorSubject deleteSubject;

    public final io.reactivex.subjects.BehaviorSubject refreshSubject;

    public final io.reactivex.subjects.BehaviorSubject cancelSubject;

    public final HashMap selectedItems;

    public final io.reactivex.subjects.BehaviorSubject countSubject;

    public final io.reactivex.subjects.PublishSubject eventSubject;

    public int page = 1;

    public FolderViewModel2() {
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.repository = AppInjector.createShelfStore();
        this.loadingSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.foldersSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.folderSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.folderInfoSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.deleteSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.refreshSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.cancelSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.selectedItems = new HashMap();
        this.countSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.eventSubject = io.reactivex.subjects.PublishSubject.create();
        // The subscription starts as soon as the view model is built and lasts until onCleared.
        Flowable folders = repository.getBookshelfFolders();
        FolderViewModel$requestBookshelfFolder$subscribe$1 folderMapper = new FolderViewModel$requestBookshelfFolder$subscribe$1(this);
        FunctionAdapter functionAdapter = new FunctionAdapter(10, folderMapper);
        Flowable stream = folders.map(functionAdapter);
        FolderViewModel$requestBookshelfFolder$subscribe$2 nextHandler = FolderViewModel$requestBookshelfFolder$subscribe$2.INSTANCE;
        FunctionAdapter functionAdapter2 = new FunctionAdapter(11, nextHandler);
        FolderViewModel$requestBookshelfFolder$subscribe$3 errorHandler = FolderViewModel$requestBookshelfFolder$subscribe$3.INSTANCE;
        // RequestMax requests an unbounded number of items, so backpressure never holds the
        // flowable back.
        disposables.add(stream.subscribe(functionAdapter2, new FunctionAdapter(12, errorHandler), FlowableInternalHelper.RequestMax.INSTANCE));
    }

    /**
     * A null from countSubject.getValue() counts as 0. A non-Integer value fails the cast.
     */
    public final int getSelectedCount() {
        Number number = (Integer) countSubject.getValue();
        if (number == null) {
            number = 0;
        }
        return number.intValue();
    }

    /**
     * Hands clearing to disposables, which holds the subscription made in the constructor.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }
}
