/*
 * RxJava function that casts its input to Throwable and returns whatever handleError produces for
 * it.
 */
package group.deny.app.reader;

public final class ReportErrorMapper implements io.reactivex.functions.Function {

    @Override
    public final Object apply(Object obj) {
        return TimeReportingViewModel$actionReport$disposable$2.handleError((Throwable) obj);
    }
}
