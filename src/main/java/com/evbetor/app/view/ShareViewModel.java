/*
 * Loads share content for the share dialog and publishes each outcome to a BehaviorSubject, which
 * replays the latest value to new subscribers.
 */
package com.evbetor.app.view;

import com.evbetor.app.injection.AppInjector;
import com.elritix.data.UserDataRepository;

import io.reactivex.Single;
import com.evbetor.app.DisposableViewModel;

public final class ShareViewModel extends DisposableViewModel {
    public final ThirdShareDialog owner;
    public final UserDataRepository repository = AppInjector.createAccountRepository();
    public final io.reactivex.subjects.BehaviorSubject subject = io.reactivex.subjects.BehaviorSubject.create();

    public ShareViewModel(ThirdShareDialog owner) {
        super(5);
        this.owner = owner;
    }

    public final void share(String contentType, String item) {
        // Set before the request, so the channel name is already in place when the result is
        // handled.
        owner.defaultDescription = item;
        Single shareContentCall = repository.getShareContent(contentType, item);
        ShareResultMapper resultMapper = new ShareResultMapper(0);
        io.reactivex.Single mapped = shareContentCall.map(resultMapper);
        ShareResultMapper errorMapper = new ShareResultMapper(1);
        // ShareResultMapper(1) turns an error into a value, so the subject receives failures too,
        // instead of the Single ending in an error.
        io.reactivex.Single recovered = mapped.onErrorReturn(errorMapper);
        io.reactivex.functions.Consumer onResult = subject::onNext;
        addDisposable(recovered.doOnSuccess(onResult).subscribe());
    }
}
