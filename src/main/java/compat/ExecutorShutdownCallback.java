/*
 * Wraps another loader callback and shuts its executor down after forwarding either outcome. The
 * finally blocks run the shutdown even when the wrapped callback throws.
 */
package compat;

import repo.ConfigHolder;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownCallback extends app.util.MergedSdkHelpers {
    public final app.util.MergedSdkHelpers callback;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(app.util.MergedSdkHelpers cb, ThreadPoolExecutor executor) {
        this.callback = cb;
        this.executor = executor;
    }

    @Override
    public final void onFailed(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = executor;
        try {
            callback.onFailed(th);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void m(ConfigHolder configHolder) {
        ThreadPoolExecutor threadPoolExecutor = executor;
        try {
            callback.m(configHolder);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
