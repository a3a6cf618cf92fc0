/*
 * Finishes emoji setup when a loader reports back. A failure goes to the shared EmojiCompatState.
 * On success the config is stored, and a dispatcher is built from it with the state's glyph
 * checker and style exceptions. The load state then becomes 1, and the pending callbacks are moved
 * out and posted to the main handler.
 */
package compat;

import android.os.Build;

import processor.EmojiDispatcher;
import repo.ConfigHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class EmojiInitCallback extends app.util.MergedSdkHelpers {
    public final EmojiInitState state;

    public EmojiInitCallback(EmojiInitState value) {
        state = value;
    }

    @Override
    public final void onFailed(Throwable th) {
        ((EmojiCompatState) state.holder).onLoadFailed(th);
    }

    @Override
    public final void m(ConfigHolder config) {
        state.config = config;

        state.dispatcher = new EmojiDispatcher(
            (ConfigHolder) state.config,
            ((EmojiCompatState) state.holder).glyphChecker,
            ((EmojiCompatState) state.holder).defaultStyleExceptions,
            Build.VERSION.SDK_INT >= 34
                ? EmojiSetProvider.getEmojiSets()
                : and.legendnovel.app.InstrumentationCrashKey.e()
        );

        EmojiCompatState compatState = (EmojiCompatState) state.holder;
        ArrayList arrayList = new ArrayList();
        ((ReadWriteLock) compatState.initLock).writeLock().lock();
        // Setting the load state and copying then clearing the pending list happen as one step
        // under the write lock; the post to the main handler runs only after unlocking.
        try {
            compatState.loadState = 1;
            arrayList.addAll(compatState.pendingCallbacks);
            compatState.pendingCallbacks.clear();
        } finally {
            ((ReadWriteLock) compatState.initLock).writeLock().unlock();
        }
        compatState.mainHandler.post(new androidx.viewpager2.widget.m_2(arrayList, compatState.loadState, null));
    }
}
