package group.deny.app.reader;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.measurement.internal.x_2;
import com.evbetor.app.injection.AppInjector;
import com.elritix.data.RankStore;

import io.reactivex.internal.operators.observable.o0_2;

import kotlinx.coroutines.b0_2;

/**
 * Reports reading time through RankStore. Actions pass through an Rx chain that stays subscribed
 * until onCleared.
 */
public final class TimeReportingViewModel extends ViewModel {
    public final RankStore repository = AppInjector.createRankStore();
    public final MutableLiveData readingTimeLiveData = new MutableLiveData<>();
    public final io.reactivex.subjects.PublishSubject actionSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2
            .i("create(...)");
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public TimeReportingViewModel() {
        // Filter incoming actions, report them and handle the result
        TimeReportingViewModel$actionReport$disposable$1 filter = TimeReportingViewModel$actionReport$disposable$1.INSTANCE;
        RxFunctionAdapter filterFunction = new RxFunctionAdapter(1, filter);
        o0_2 filtered = new o0_2(this.actionSubject, filterFunction, 1);
        TimeReportingViewModel$actionReport$disposable$2 report = new TimeReportingViewModel$actionReport$disposable$2(this);
        RxFunctionAdapter reportFunction = new RxFunctionAdapter(2, report);
        io.reactivex.internal.operators.observable.q_2 reported = new io.reactivex.internal.operators.observable.q_2(
                filtered, reportFunction, 1);
        TimeReportingViewModel$actionReport$disposable$3 result = new TimeReportingViewModel$actionReport$disposable$3(this);
        RxFunctionAdapter resultConsumer = new RxFunctionAdapter(3, result);
        x_2 errorHandler = io.reactivex.internal.functions.Functions.d;
        io.reactivex.internal.functions.a_2 completeAction = io.reactivex.internal.functions.Functions.c;
        // The subscription goes into disposables so onCleared can end it; otherwise the chain
        // would keep this ViewModel after it is cleared.
        this.disposables.add(new io.reactivex.internal.operators.observable.l_2(reported, resultConsumer, errorHandler,
                completeAction).e());
    }

    public final void saveReadingTime(int durationInSeconds, boolean autoDownload) {
        // The work runs in viewModelScope, which is cancelled when the ViewModel is cleared.
        b0_2.o(ViewModelKt.getViewModelScope(this), null, null,
                new TimeReportingViewModel$saveReadingTime$1(this, durationInSeconds, autoDownload, null), 3);
    }

    @Override
    public final void onCleared() {
        // Releases the action subscription added in the constructor.
        this.disposables.clear();
    }
}
