// Stand-in for a Play services internal (the asynchronous task type merged into the switchboards, also reached under its shrunk name la.h_2): the members they call.
package tasks;

import java.util.concurrent.Executor;

public abstract class Task extends la.h_2 {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract Object getResult();

    public abstract Exception getException();

    public abstract Task addOnSuccessListener(Executor executor, SuccessListener listener);

    public abstract Task addOnFailureListener(Executor executor, FailureListener listener);

    public abstract Task addOnCanceledListener(Executor executor, CancellationListener listener);
}
