package app.util;

import android.os.Bundle;

import com.facebook.share.model.ShareContent;

/**
 * Helpers that callers reach under this name: the parts of SDK code merged here (a loader
 * callback's failure, task log lines and share parameters).
 */
public class MergedSdkHelpers {
    /** Called when loading fails. */
    public void onFailed(Throwable error) {
    }

    /** A task queue's log line; nothing is logged here. */
    public static void log(Object task, Object queue, String message) {
    }

    /** A duration in nanoseconds as text, in microseconds. */
    public static String formatDuration(long nanos) {
        return (nanos / 1000) + " µs";
    }

    /** The share parameters of the content; none are added here. */
    public static Bundle shareParameters(Object callId, ShareContent content) {
        return new Bundle();
    }
}
