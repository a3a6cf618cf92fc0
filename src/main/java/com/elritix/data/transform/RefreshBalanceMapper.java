/*
 * Adapts a Kotlin function to the balance-refresh handlers for Flowable, Observable and Single
 * streams. It works either as a Consumer of each item or as a Function that produces the next
 * value. The one kind set at construction selects the branch in both roles, so a kind chosen for
 * one method takes the default path in the other.
 */
package com.elritix.data.transform;

import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Kind picks the callback. accept has cases 0 and 2, and any other kind uses the single-refresh
 * call. apply has cases 1, 3 and 5. Other kinds go through the helper and are cast to
 * SingleSource.
 */
public final class RefreshBalanceMapper implements Consumer, Function {
    public final int kind;
    public final Function1 function;

    public RefreshBalanceMapper(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds chosen for apply land here in the default branch; kind 1, for example, reaches the
        // Single handler.
        switch (this.kind) {
            case 0:
                ApiTransform$flowableRefreshBalance$1$1.b(this.function, obj);
                return;
            case 2:
                ApiTransform$observableRefreshBalance$1$1.a(this.function, obj);
                return;
            default:
                ApiTransform$singleRefreshBalance$1$1.a(this.function, obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds 0 and 2, chosen for accept, land in the default branch here, and so does any other
        // unlisted kind. Kind 6 and the default make the same helper call.
        switch (this.kind) {
            case 1:
                return ApiTransform$flowableRefreshBalance$1$1.c(this.function, obj);
            case 3:
                return ApiTransform$observableRefreshBalance$1$1.b(this.function, obj);
            case 5:
                return ApiTransform$singleRefreshBalance$1$1.b(this.function, obj);
            case 6:
                return (SingleSource) com.evbetor.app.util.SharedHelpers.call(this.function, "$tmp0", obj, "p0", obj);
            default:
                return (SingleSource) com.evbetor.app.util.SharedHelpers.call(this.function, "$tmp0", obj, "p0", obj);
        }
    }
}
