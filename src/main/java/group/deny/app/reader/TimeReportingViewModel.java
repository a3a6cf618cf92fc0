package group.deny.app.reader;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elritix.data.BookRepository;
import com.evbetor.app.injection.AppInjector;

import app.framework.common.ui.reader_group.ReadingReportWorker;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Reports reading time of the book [bookId] to the server. Each saved duration goes through
 * actionSubject; a report that fails is kept for ReadingReportWorker to send later.
 */
public final class TimeReportingViewModel extends ViewModel {
    public final BookRepository repository = AppInjector.createRankStore();
    public final MutableLiveData<Boolean> readingTimeLiveData = new MutableLiveData<>();
    public final PublishSubject<Integer> actionSubject = PublishSubject.create();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public int bookId;

    public TimeReportingViewModel() {
        // Durations of 0 or less are not reported; a failed report keeps its seconds for later.
        this.disposables.add(this.actionSubject
                .filter(seconds -> seconds > 0)
                .flatMapSingle(seconds -> repository.reportReadingTime(bookId, seconds, false)
                        .onErrorResumeNext(error -> {
                            ReadingReportWorker.keepPending(AppInjector.getContext(), bookId, seconds);
                            return Single.just(false);
                        }))
                .subscribe(readingTimeLiveData::postValue, error -> { }));
    }

    /** Reports [durationInSeconds] of reading; [autoDownload] tells a timer tick from a pause. */
    public final void saveReadingTime(int durationInSeconds, boolean autoDownload) {
        this.actionSubject.onNext(durationInSeconds);
    }

    @Override
    public final void onCleared() {
        // Releases the action subscription added in the constructor.
        this.disposables.clear();
    }
}
