/*
 * RxJava function that casts its input to Throwable and returns whatever
 * ActCenterViewModel$bindRequest$disposable$1.mapFailure gives for it.
 */
package and.legendnovel.app.ui.actcenter;

import io.reactivex.functions.Function;

public final class ActCenterErrorMapper implements Function {
    @Override
    public final Object apply(Object object) {
        return ActCenterViewModel$bindRequest$disposable$1.mapFailure((Throwable) object);
    }
}
