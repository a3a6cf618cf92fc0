/*
 * LiveData Observer that passes each new value to a Kotlin Function1 given at construction, along
 * with an int type tag; both stay fixed for the observer's lifetime.
 */
package app.framework.common.ui.reader_group;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {

    public final Function1 callback;

    public final int type;

    public FunctionObserver(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object p) {

        final int type = this.type;
        final Function1 callback = this.callback;
        // Every branch, default included, invokes the callback with the same value, so any type
        // gives the same call.
        switch (type) {

            case 0: {
                callback.invoke(p);
                return;
            }
            case 1: {
                callback.invoke(p);
                return;
            }
            default: {
                callback.invoke(p);
                return;
            }
        }
    }
}
