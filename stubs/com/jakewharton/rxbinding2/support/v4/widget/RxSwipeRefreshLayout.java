// Stand-in for RxBinding 2's support-v4 module (served only for the old support library): the same call on the AndroidX SwipeRefreshLayout, through RxBinding 3.
package com.jakewharton.rxbinding2.support.v4.widget;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.Observable;

public final class RxSwipeRefreshLayout {
    private RxSwipeRefreshLayout() {
    }

    /** Emits on each pull-to-refresh of the view. */
    @NonNull
    @SuppressWarnings("unchecked")
    public static Observable<Object> refreshes(@NonNull SwipeRefreshLayout view) {
        return (Observable<Object>) (Observable<?>) com.jakewharton.rxbinding3.swiperefreshlayout.RxSwipeRefreshLayout.refreshes(view);
    }
}
