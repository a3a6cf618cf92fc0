/*
 * Adapts androidx LiveData's Observer to a Kotlin function: each value passed to onChanged goes
 * unchanged to the stored callback, and the Unit it returns is dropped.
 */
package com.evbetor.app.tts;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionObserver<T> implements Observer<T> {

    public final Function1<? super T, Unit> callback;

    @Override
    public final void onChanged(T t) {
        this.callback.invoke(t);
    }

    public FunctionObserver(Function1<? super T, Unit> function1) {
        this.callback = function1;
    }
}
