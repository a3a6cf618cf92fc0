/*
 * RxJava Function that turns any Throwable into a StoreMoreBaseVariant by passing it to
 * StoreMoreViewModel.Companion.toErrorState and returning that result unchanged.
 */
package and.legendnovel.app.ui.bookstore.storemore;

import io.reactivex.functions.Function;

public final /* synthetic */ class StoreMoreErrorMapper implements Function<Throwable, StoreMoreBaseVariant> {
    @Override
    public final StoreMoreBaseVariant apply(Throwable obj) {
        return StoreMoreViewModel.Companion.toErrorState(obj);
    }
}
