// Stand-in access to an RxJava package-private field (the completion value supplier and the fixed value) that merged code reads.
package io.reactivex.internal.operators.completable;

public class ToSingleFields {
    public static java.util.concurrent.Callable supplier(CompletableToSingle source) { return source.completionValueSupplier; }
    public static Object completionValue(CompletableToSingle source) { return source.completionValue; }
}
