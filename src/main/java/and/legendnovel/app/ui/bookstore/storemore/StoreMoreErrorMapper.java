package and.legendnovel.app.ui.bookstore.storemore;

import functions.FunctionCallback;

/**
 * Any input that is not a Throwable fails the cast with ClassCastException.
 */
public final /* synthetic */ class StoreMoreErrorMapper implements FunctionCallback {
    @Override
    public final Object apply(Object obj) {
        return StoreMoreViewModel$observerBookStoreMore$disposable$1.mapError((Throwable) obj);
    }
}
