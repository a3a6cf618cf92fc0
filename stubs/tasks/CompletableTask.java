// Stand-in for a Play services internal: a task that its owner completes once with a result or an exception (r, q and s are its shrunk names).
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class CompletableTask extends Task implements la.p {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;

    public synchronized void setResult(Object value) {
        if (complete) throw new IllegalStateException("Task is already complete");
        result = value;
        finish();
    }

    public synchronized void setException(Exception e) {
        if (complete) throw new IllegalStateException("Task is already complete");
        exception = e;
        finish();
    }

    @Override public void r(Object value) { setResult(value); }
    @Override public void q(Exception e) { setException(e); }
    @Override public synchronized void s() {
        if (complete) return;
        canceled = true;
        finish();
    }

    @Override public Object h() { return getResult(); }
    @Override public boolean j() { return isCanceled(); }
    @Override public boolean l() { return isSuccessful(); }
    @Override public Exception g() { return getException(); }

    @Override
    public la.h_2 d(la.o_2 executor, Object listener) {
        if (listener instanceof la.f_2) addOnSuccessListener(executor, ((la.f_2) listener)::onSuccess);
        return this;
    }

    @Override
    public la.h_2 c(la.o_2 executor, Object listener) {
        if (listener instanceof la.e) addOnFailureListener(executor, ((la.e) listener)::onFailure);
        return this;
    }

    @Override
    public la.h_2 a(la.o_2 executor, Object listener) {
        if (listener instanceof la.m_2) addOnCanceledListener(executor, ((la.m_2) listener)::m);
        return this;
    }

    private void finish() {
        complete = true;
        for (Runnable r : pending) r.run();
        pending.clear();
    }

    private synchronized void whenDone(Executor executor, Runnable r) {
        Runnable run = () -> executor.execute(r);
        if (complete) run.run(); else pending.add(run);
    }

    @Override public synchronized boolean isComplete() { return complete; }
    @Override public synchronized boolean isSuccessful() { return complete && !canceled && exception == null; }
    @Override public synchronized boolean isCanceled() { return canceled; }
    @Override public synchronized Object getResult() {
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }
    @Override public synchronized Exception getException() { return exception; }

    @Override
    public Task addOnSuccessListener(Executor executor, SuccessListener listener) {
        whenDone(executor, () -> { if (isSuccessful()) listener.onSuccess(result); });
        return this;
    }

    @Override
    public Task addOnFailureListener(Executor executor, FailureListener listener) {
        whenDone(executor, () -> { if (exception != null) listener.onFailure(exception); });
        return this;
    }

    @Override
    public Task addOnCanceledListener(Executor executor, CancellationListener listener) {
        whenDone(executor, () -> { if (canceled) listener.onCancelled(); });
        return this;
    }
}
