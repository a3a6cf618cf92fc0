// Stand-in for a kotlinx.coroutines internal (a limited dispatcher merged into MultiTaskRunnable): the members it uses.
package kotlinx.coroutines.internal;

public abstract class h_2 extends kotlinx.coroutines.CoroutineDispatcher {
    public kotlinx.coroutines.CoroutineDispatcher a;
    public abstract Runnable D();
}
