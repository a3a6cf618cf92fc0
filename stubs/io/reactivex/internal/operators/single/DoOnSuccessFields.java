// Stand-in access to an RxJava package-private field (the success consumer) that merged code reads.
package io.reactivex.internal.operators.single;

public class DoOnSuccessFields {
    public static io.reactivex.functions.Consumer onSuccess(SingleDoOnSuccess source) { return source.onSuccess; }
}
