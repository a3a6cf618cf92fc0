/*
 * Holds a repository from AppInjector and two RxJava subjects, all created once in the constructor
 * and exposed as final fields for callers to push and observe through.
 */
package com.evbetor.app.ui.bookdetail;

import com.elritix.data.UserDataRepository;
import com.evbetor.app.DisposableViewModel;

public final class BookDetailViewModel2 extends DisposableViewModel {
    public final UserDataRepository repository;
    /**
     * Replays its latest value to each new subscriber, while the PublishSubject below delivers
     * only items emitted after subscription.
     */
    public final io.reactivex.subjects.BehaviorSubject loadSubject;
    public final io.reactivex.subjects.PublishSubject stateSubject;

    public BookDetailViewModel2() {
        super(5);
        this.repository = com.evbetor.app.injection.AppInjector.createAccountRepository();
        this.loadSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.stateSubject = io.reactivex.subjects.PublishSubject.create();
    }
}
