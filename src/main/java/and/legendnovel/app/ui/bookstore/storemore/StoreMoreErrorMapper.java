package and.legendnovel.app.ui.bookstore.storemore;

import io.reactivex.functions.Function;

/**
 * Any input that is not a Throwable fails the cast with ClassCastException.
 */
public final /* synthetic */ class StoreMoreErrorMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return StoreMoreViewModel$observerBookStoreMore$disposable$1.mapError((Throwable) obj);
    }
}
