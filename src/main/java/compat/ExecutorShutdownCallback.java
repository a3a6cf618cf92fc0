package compat;

import repo.ConfigHolder;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Forwards one result to the wrapped callback, then shuts the executor down even if that callback
 * throws.
 */
public final class ExecutorShutdownCallback extends com.facebook.appevents.i_2 {
    public final com.facebook.appevents.i_2 callback;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(com.facebook.appevents.i_2 cb, ThreadPoolExecutor executor) {
        this.callback = cb;
        this.executor = executor;
    }

    @Override
    public final void l(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = executor;
        try {
            callback.l(th);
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
