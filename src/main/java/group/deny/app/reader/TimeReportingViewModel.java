package group.deny.app.reader;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.evbetor.app.injection.AppInjector;
import com.elritix.data.RankStore;

import io.reactivex.Observable;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Reports reading time through RankStore. Actions pass through an Rx chain that stays subscribed
 * until onCleared.
 */
public final class TimeReportingViewModel extends ViewModel {
    public final RankStore repository = AppInjector.createRankStore();
    public final MutableLiveData readingTimeLiveData = new MutableLiveData<>();
    public final io.reactivex.subjects.PublishSubject actionSubject = io.reactivex.subjects.PublishSubject.create();
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public TimeReportingViewModel() {
        // Filter incoming actions, report them and handle the result
        TimeReportingViewModel$actionReport$disposable$1 filter = TimeReportingViewModel$actionReport$disposable$1.INSTANCE;
        RxFunctionAdapter filterFunction = new RxFunctionAdapter(1, filter);
        Observable filtered = this.actionSubject.filter(filterFunction);
        TimeReportingViewModel$actionReport$disposable$2 report = new TimeReportingViewModel$actionReport$disposable$2(this);
        RxFunctionAdapter reportFunction = new RxFunctionAdapter(2, report);
        Observable reported = filtered.flatMapSingle(reportFunction);
        TimeReportingViewModel$actionReport$disposable$3 result = new TimeReportingViewModel$actionReport$disposable$3(this);
        RxFunctionAdapter resultConsumer = new RxFunctionAdapter(3, result);
        // The subscription goes into disposables so onCleared can end it; otherwise the chain
        // would keep this ViewModel after it is cleared.
        this.disposables.add(reported.doOnNext(resultConsumer).subscribe());
    }

    public final void saveReadingTime(int durationInSeconds, boolean autoDownload) {
        // The work runs in viewModelScope, which is cancelled when the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new TimeReportingViewModel$saveReadingTime$1(this, durationInSeconds, autoDownload, null));
    }

    @Override
    public final void onCleared() {
        // Releases the action subscription added in the constructor.
        this.disposables.clear();
    }
}
