package and.legendnovel.app.ui.actcenter;

import functions.FunctionCallback;

/**
 * Hands each failure to mapFailure. A non-Throwable input fails the cast.
 */
public final class ActCenterErrorMapper implements FunctionCallback {
    @Override
    public final Object apply(Object object) {
        return ActCenterViewModel$bindRequest$disposable$1.mapFailure((Throwable) object);
    }
}
