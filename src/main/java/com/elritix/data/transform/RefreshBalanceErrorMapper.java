/*
 * Maps an upstream Throwable to a replacement for a balance refresh, passing the stored owner
 * along. Kind 0 uses the Flowable handler, 1 the Observable handler and any other kind the Single
 * handler. Input that is not a Throwable fails the cast.
 */
package com.elritix.data.transform;

import io.reactivex.functions.Function;

public final class RefreshBalanceErrorMapper implements Function {
    public final int kind;
    public final Object owner;

    public RefreshBalanceErrorMapper(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ApiTransform$flowableRefreshBalance$1$1.a(this.owner, (Throwable) obj);
            case 1:
                return ApiTransform$observableRefreshBalance$1$1.c(this.owner, (Throwable) obj);
            default:
                return ApiTransform$singleRefreshBalance$1$1.c(this.owner, (Throwable) obj);
        }
    }
}
