/*
 * Starts a load on a one-thread executor by passing itself, the callback and the executor to a
 * task. It also offers package-manager lookups and an instant-app check of the Binder caller.
 */
package compat;

import threading.NamedThreadFactory;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import instantapp.InstantAppChecker;
import platform.SdkLevels;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PackageEmojiLoader implements EmojiLoader {
    public final Context context;

    /**
     * The boolean is not stored, and the given context is kept as is, unlike the one-argument
     * constructor, which keeps the application context.
     */
    public PackageEmojiLoader(Context context, boolean useInstantApk) {
        this.context = context;
    }

    @Override
    public void load(app.util.MergedSdkHelpers loaderCallback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer", 1);
        // Core size 0, max 1 and an unbounded queue mean a single worker runs tasks in order; with
        // core timeout allowed, that thread ends after 15 seconds idle.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new androidx.fragment.app.c_2(this, 19, loaderCallback, threadPoolExecutor));
    }

    public ApplicationInfo getApplicationInfo(int i, String str) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(str, i);
    }

    public PackageInfo getPackageInfo(int i, String str) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(str, i);
    }

    /**
     * A call from this process is judged by InstantAppChecker. For other callers on Oreo and
     * later, the uid is mapped to a package name and checked. An unknown uid or an older release
     * gives false.
     */
    public boolean isCallerInstantApp() {
        String nameForUid;
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppChecker.isInstantApp(context);
        }
        if (SdkLevels.isAtLeastOreo() && (nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid())) != null) {
            return context.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }

    public PackageEmojiLoader(Context context) {
        this.context = context.getApplicationContext();
    }
}
