package com.evbetor.app.ui.bookdetail;

import com.elritix.data.UserDataRepository;

public final class BookDetailViewModel2 extends com.bumptech.glide.load.engine.bitmap_recycle.a_2 {
    /**
     * Both subjects are final and created once per view model, so subscribers keep the same
     * instances for its whole lifetime.
     */
    public final UserDataRepository repository;
    public final io.reactivex.subjects.c_2 loadSubject;
    public final io.reactivex.subjects.f_2 stateSubject;

    public BookDetailViewModel2() {
        super(5);
        this.repository = com.evbetor.app.injection.AppInjector.createAccountRepository();
        this.loadSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)");
        this.stateSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.i("create(...)");
    }
}
