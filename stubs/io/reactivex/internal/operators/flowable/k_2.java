// Stand-in for an RxJava internal (an observe-on worker merged into MultiTaskRunnable): the fields it uses.
package io.reactivex.internal.operators.flowable;

public class k_2 {
    public io.reactivex.Observer a;
    public io.reactivex.disposables.Disposable d;
}
