/*
 * RxJava mapping function that casts its input to Throwable and passes it to toErrorResult.
 */
package app.framework.common.ui.reader_group;

public final class CatalogErrorMapper implements io.reactivex.functions.Function {
    @Override
    public final Object apply(Object p) {
        return BookReaderViewModel$catalogAction$disposable$1.toErrorResult((Throwable) p);
    }
}
