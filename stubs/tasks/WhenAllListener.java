// Stand-in for a Play services internal: counts the settled tasks of a "when all" and completes its source after the last.
package tasks;

public final class WhenAllListener implements SuccessListener, FailureListener, CancellationListener {
    private final CompletableTask source;
    private int remaining;

    public WhenAllListener(int count, CompletableTask source) {
        this.remaining = count;
        this.source = source;
    }

    private synchronized void settle() {
        if (--remaining == 0) source.setResult(null);
    }

    @Override public void onSuccess(Object result) { settle(); }
    @Override public void onFailure(Exception e) { settle(); }
    @Override public void onCancelled() { settle(); }
}
