package com.evbetor.app.ui.booktopic;

import io.reactivex.functions.Function;

public final class BookTopicErrorMapper implements Function {

    @Override
    public final Object apply(Object obj) {
        // The input is cast to Throwable, so any other type throws ClassCastException.
        return BookTopicViewModel$observerBookSelection$disposable$1.mapError((Throwable) obj);
    }
}
