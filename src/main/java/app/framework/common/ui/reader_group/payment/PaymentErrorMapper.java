/*
 * RxJava mapping function that turns a Throwable into a failure result, with the kind fixed at
 * construction choosing the route: kind 0 delegates to toFailure, and kind 1 delegates to
 * toErrorResult.
 */
package app.framework.common.ui.reader_group.payment;

import io.reactivex.functions.Function;
import app.state.ErrorState;
import result.Failure;

public final class PaymentErrorMapper implements Function {

    public final int kind;

    public PaymentErrorMapper(int kind) {
        this.kind = kind;
    }

    public final Object apply(Object p) {

        switch (kind) {

            case 0: {

                return ReaderPaymentDialogViewModel$completeOrderAction$disposable$1.toFailure((Throwable) p);
            }
            case 1: {

                return ReaderPaymentDialogViewModel$completeOrderAction$disposable$1.toErrorResult((Throwable) p);
            }
            // Any other kind builds the Failure here from the error's code and message wrapped in
            // an ErrorState, and passes null as the second argument.
            default: {

                Throwable error = (Throwable) p;
                int code = com.evbetor.app.util.SharedHelpers.errorCode(error, "it", error);
                String desc = com.evbetor.app.util.SharedHelpers.errorMessage("desc", error);
                return new Failure(new ErrorState(code, desc), null);
            }
        }
    }
}
