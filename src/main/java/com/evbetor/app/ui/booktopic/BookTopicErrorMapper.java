/*
 * Turns a Throwable into an ErrorResult holding the code and description from toResolvedError;
 * non-Throwable input fails the cast.
 */
package com.evbetor.app.ui.booktopic;

import io.reactivex.functions.Function;

public final class BookTopicErrorMapper implements Function {

    @Override
    public final Object apply(Object obj) {
        com.elritix.common.exception.ResolvedErrorException error = errors.ErrorMessagesKt.toResolvedError((Throwable) obj);
        return new ErrorResult(error.getCode(), error.getDesc());
    }
}
