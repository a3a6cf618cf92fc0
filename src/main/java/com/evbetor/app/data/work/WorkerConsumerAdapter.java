/*
 * Turns one Kotlin Function1 into an RxJava Consumer, Function or Predicate and picks the worker
 * helper to forward to by an integer kind. Each of accept, apply and test switches on kind, hands
 * the stored function and the incoming item to a static helper, and returns that helper's result.
 * Every kind is accepted by every method: a kind that one method does not list goes to that
 * method's default helper.
 */
package com.evbetor.app.data.work;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class WorkerConsumerAdapter implements Consumer, Function, Predicate {
    /**
     * Fixed at construction; it selects the helper in all three callbacks.
     */
    public final int kind;
    public final Function1 function;

    @Override
    public void accept(Object t) {
        switch (this.kind) {
            case 0:
                AsyncUserPreferenceWorker$doWork$2.completed(this.function, t);
                return;
            case 2:
                BookHistoryPullWorker$doWork$2.completed(this.function, t);
                return;
            case 5:
                BookHistoryPushWorker$doWork$2.completed(this.function, t);
                return;
            case 8:
                BookshelfPullWorker$doWork$2.completed(this.function, t);
                return;
        }
        // Any other kind ends up here, including 1, 3 and 4, which apply and test handle; for
        // example, kind 3 passed to accept reaches SplashActWorker.
        SplashActWorker$doWork$2.completed(this.function, t);
    }

    public WorkerConsumerAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object t) {
        switch (this.kind) {
            case 1:
                return BookHistoryPullWorker$doWork$2.apply(this.function, t);
            case 4:
                return BookHistoryPullWorker$doWork$2.applyInternal(this.function, t);
        }
        // Reached by every kind except 1 and 4, for example kind 0 or kind 8.
        return BookshelfPullWorker$doWork$2.applyInternal(this.function, t);
    }

    @Override
    public boolean test(Object t) {
        switch (this.kind) {
            case 3:
                return BookHistoryPullWorker$doWork$2.matches(this.function, t);
        }
        // Reached by every kind except 3.
        return BookshelfPullWorker$doWork$2.matches(this.function, t);
    }
}
