/*
 * View model for the bookshelf folder screen. At construction it subscribes to the repository's
 * full shelf stream, maps each emitted list through a handler that holds this view model, and
 * passes the result to a next handler or an error handler. The subjects carry state and events
 * between the screen's parts. moveToCollection, topBookshelf and cancelTopBookshelf each run two
 * handler objects in order on an IO thread. Every subscription goes into one CompositeDisposable,
 * which onCleared clears, so none of this work outlives the view model.
 */
package and.legendnovel.app.ui.bookshelf.folder;

import androidx.lifecycle.ViewModel;

import com.evbetor.app.injection.AppInjector;
import com.elritix.data.BookShelfDataRepository;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;

import io.reactivex.Flowable;

public final class FolderViewModel2 extends ViewModel {
    public boolean hasMore;

    /**
     * Every subscription made in this class is added here; clearing it in onCleared disposes them
     * all.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public final BookShelfDataRepository repository;

    public final io.reactivex.subjects.BehaviorSubject loadingSubject;

    public final io.reactivex.subjects.BehaviorSubject<java.util.List<app.bookstore.model.ExtendBookShelfFolder>> foldersSubject;

    public final io.reactivex.subjects.BehaviorSubject folderSubject;

    public final io.reactivex.subjects.BehaviorSubject folderInfoSubject;

    public final io.reactivex.subjects.BehaviorSubject<kotlin.Pair<String, Boolean>> deleteSubject;

    public final io.reactivex.subjects.BehaviorSubject<Boolean> refreshSubject;

    public final io.reactivex.subjects.BehaviorSubject<SelectStatusEnum> cancelSubject;

    /**
     * Maps a folder name to its set of selected Integer positions, filled only through
     * putSelectedItem.
     */
    public final HashMap<String, androidx.collection.ArraySet<Integer>> selectedItems;

    public final io.reactivex.subjects.BehaviorSubject<Integer> countSubject;

    /**
     * A PublishSubject delivers only the events emitted after a subscriber attaches, unlike the
     * BehaviorSubjects here, which replay their latest value.
     */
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
        // The subscription starts in the constructor, so the shelf stream is live from creation
        // until onCleared.
        Flowable<java.util.List<app.bookstore.model.ShelfBookItem>> folders = repository.getBookShelfAll();
        FolderViewModelRequestBookshelfFolderSubscribe1 folderMapper = new FolderViewModelRequestBookshelfFolderSubscribe1(this);
        // Each Kotlin handler is wrapped in a FunctionAdapter with its own int tag (10, 11 or 12)
        // before it is handed to Rx.
        FunctionAdapter functionAdapter = new FunctionAdapter(10, (kotlin.jvm.functions.Function1) folderMapper);
        Flowable stream = folders.map(functionAdapter);
        FolderViewModelRequestBookshelfFolderSubscribe2 nextHandler = FolderViewModelRequestBookshelfFolderSubscribe2.INSTANCE;
        FunctionAdapter functionAdapter2 = new FunctionAdapter(11, (kotlin.jvm.functions.Function1) nextHandler);
        FolderViewModelRequestBookshelfFolderSubscribe3 errorHandler = FolderViewModelRequestBookshelfFolderSubscribe3.INSTANCE;
        // EMPTY_ACTION ignores completion. RequestMax requests Long.MAX_VALUE items, so delivery
        // from the repository is not limited by backpressure.
        disposables.add(stream.subscribe(functionAdapter2, new FunctionAdapter(12, (kotlin.jvm.functions.Function1) errorHandler), io.reactivex.internal.functions.Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }

    /**
     * A null from countSubject.getValue() counts as 0. A non-Integer value fails the cast.
     */
    public final int getSelectedCount() {
        Number number = countSubject.getValue();
        if (number == null) {
            number = 0;
        }
        return number.intValue();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposes the shelf subscription and any move or top task that is still running.
        this.disposables.clear();
    }

    /** Sort type of the folder pages (1 or 2), set by FolderFragment from its arguments. */
    public int pageIndex = 1;

    /** Carries the folder name whose selected books are to be deleted. */
    public final io.reactivex.subjects.PublishSubject<String> renameSubject = io.reactivex.subjects.PublishSubject.create();

    /** Carries (folder name, target folder) for moving the selected books. */
    public final io.reactivex.subjects.PublishSubject<kotlin.Pair<String, String>> moveSubject = io.reactivex.subjects.PublishSubject.create();

    /** Carries (folder name, edit mode on). */
    public final io.reactivex.subjects.BehaviorSubject<kotlin.Pair<String, Boolean>> selectSubject = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * Returns the stored set itself, not a copy, so a caller's changes show up in later reads. The
     * result is null for a name that was never put.
     */
    public final androidx.collection.ArraySet<Integer> getSelectedItem(String folderName) {
        return selectedItems.get(folderName);
    }

    /**
     * Replaces any set already stored under the same name.
     */
    public final void putSelectedItem(String folderName, androidx.collection.ArraySet<Integer> selected) {
        selectedItems.put(folderName, selected);
    }

    public final void moveToCollection(String folderName, java.util.Set<Integer> bookIds) {
        // bookIds is copied into a new HashSet, so later changes to the caller's set do not reach
        // the background work.
        FolderViewModelMoveToCollectionSubscribe1 onNext = new FolderViewModelMoveToCollectionSubscribe1(this, folderName, new java.util.HashSet<>(bookIds));
        FolderViewModelMoveToCollectionSubscribe2 onDone = new FolderViewModelMoveToCollectionSubscribe2(this);
        // Single.just emits folderName at once, and subscribeOn(io) runs onNext and then onDone on
        // an IO thread. If onNext throws, onDone does not run.
        disposables.add(io.reactivex.Single.just(folderName).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(s -> { onNext.invoke(s); onDone.invoke(s); }, Throwable::printStackTrace));
    }

    public final void topBookshelf(String tId) {
        FolderViewModelTopBookshelfSubscribe1 onNext = new FolderViewModelTopBookshelfSubscribe1(this, tId);
        FolderViewModelTopBookshelfSubscribe2 onDone = new FolderViewModelTopBookshelfSubscribe2(this);
        // Same flow as moveToCollection, with tId as the emitted value.
        disposables.add(io.reactivex.Single.just(tId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(s -> { onNext.invoke(s); onDone.invoke(s); }, Throwable::printStackTrace));
    }

    public final void cancelTopBookshelf(String tId) {
        FolderViewModelCancelTopBookshelfSubscribe1 onNext = new FolderViewModelCancelTopBookshelfSubscribe1(this, tId);
        FolderViewModelCancelTopBookshelfSubscribe2 onDone = new FolderViewModelCancelTopBookshelfSubscribe2(this);
        // Same flow as topBookshelf, using the cancel handlers.
        disposables.add(io.reactivex.Single.just(tId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(s -> { onNext.invoke(s); onDone.invoke(s); }, Throwable::printStackTrace));
    }

}
