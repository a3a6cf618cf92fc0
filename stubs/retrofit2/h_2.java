// Stand-in for a Retrofit internal (the future that a merged call adapter returns): cancelling it cancels the call.
package retrofit2;

import java.util.concurrent.CompletableFuture;

public class h_2<T> extends CompletableFuture<T> {
    private final Call<?> call;

    public h_2(Call<?> call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) call.cancel();
        return super.cancel(mayInterruptIfRunning);
    }
}
