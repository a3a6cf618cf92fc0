/*
 * On the first resume of the observed lifecycle, schedules a task on the main looper 500 ms later,
 * then unregisters itself so later resumes do nothing.
 */
package compat;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class InitializeOnResumeObserver implements DefaultLifecycleObserver {
    public final EmojiCompatInitializer initializer;
    public final Lifecycle lifecycle;

    public InitializeOnResumeObserver(EmojiCompatInitializer emojiCompatInitializer, Lifecycle lifecycle) {
        this.initializer = emojiCompatInitializer;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        Handler handler;
        // From API 28 the handler comes from HandlerFactory.createAsync; older versions get a
        // plain Handler on the main looper.
        if (Build.VERSION.SDK_INT >= 28) {
            handler = HandlerFactory.createAsync(Looper.getMainLooper());
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(new com.google.android.gms.measurement.internal.s_2(2), 500L);
        lifecycle.removeObserver(this);
    }
}
