package com.evbetor.app.ui.booktopic.booktopiclist;

import io.reactivex.functions.Function;

public final class TopicErrorMapper implements Function {

    @Override
    public final Object apply(Object obj) {
        // The input is cast to Throwable, so any other type throws ClassCastException.
        return TopicViewModel$observertopic$disposable$1.mapError((Throwable) obj);
    }
}
