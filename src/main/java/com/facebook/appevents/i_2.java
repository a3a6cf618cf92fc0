package com.facebook.appevents;

import android.os.Bundle;

import com.elritix.common.exception.ResolvedErrorException;
import com.elritix.common.transform.ExceptionTransform;
import com.facebook.share.model.ShareContent;

/**
 * Helpers that callers reach under this name: the resolved error (code and desc) of a failed call,
 * and the parts of SDK code merged here (a loader callback's failure, task log lines and share
 * parameters).
 */
public class i_2 {
    /** The code and message the server's error carries, or a generic one for other failures. */
    public static ResolvedErrorException q(Throwable error) {
        return ExceptionTransform.toResolvedError(error);
    }

    /** Called when loading fails. */
    public void l(Throwable error) {
    }

    /** A task queue's log line; nothing is logged here. */
    public static void a(Object task, Object queue, String message) {
    }

    /** A duration in nanoseconds as text, in microseconds. */
    public static String g(long nanos) {
        return (nanos / 1000) + " µs";
    }

    /** The share parameters of the content; none are added here. */
    public static Bundle c(Object callId, ShareContent content) {
        return new Bundle();
    }
}
