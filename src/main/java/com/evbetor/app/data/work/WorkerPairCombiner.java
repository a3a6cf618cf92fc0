/*
 * Merges two AwardInfo values into one result for an RxJava zip-style BiFunction, choosing the
 * history pull or push merge by kind.
 */
package com.evbetor.app.data.work;

import app.bookstore.model.AwardInfo;

import io.reactivex.functions.BiFunction;

public final class WorkerPairCombiner implements BiFunction {
    public final int kind;

    @Override
    public final Object apply(Object p1, Object p2) {
        // Both arguments must be AwardInfo, or the cast throws ClassCastException.
        AwardInfo first = (AwardInfo) p1;
        AwardInfo second = (AwardInfo) p2;
        switch (this.kind) {
            case 0:
                return BookHistoryPullWorker$doWork$2.combine(first, second);
        }
        // Every kind other than 0 uses the push worker's merge.
        return BookHistoryPushWorker$doWork$2.combine(first, second);
    }

    public WorkerPairCombiner(int kind) {
        this.kind = kind;
    }
}
