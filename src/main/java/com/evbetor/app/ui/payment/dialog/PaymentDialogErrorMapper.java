package com.evbetor.app.ui.payment.dialog;

import com.evbetor.app.util.SharedHelpers;

import io.reactivex.functions.Function;
import app.state.ErrorState;
import state.LoadError;

/**
 * Maps a {@link Throwable} to an error result; {@code errorType} selects the mapping.
 */
public final class PaymentDialogErrorMapper implements Function {
    public final int errorType;

    public PaymentDialogErrorMapper(int errorType) {
        this.errorType = errorType;
    }

    /**
     * obj must be a Throwable, or the cast throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        switch (this.errorType) {
            case 0:
                return PaymentDialogViewModel$completeOrderAction$disposable$1.b(error);
            case 1:
                return PaymentDialogViewModel$completeOrderAction$disposable$1.a(error);
            // Any errorType other than 0 or 1 lands here and builds a LoadError from the SharedHelpers
            // results for the error, with null as the second argument.
            default:
                int code = SharedHelpers.errorCode(error, "it", error);
                return new LoadError(new ErrorState(code, SharedHelpers.errorMessage("desc", error)), null);
        }
    }
}
