package com.facebook.appevents;

import android.os.Bundle;
import android.os.Trace;

import com.facebook.share.model.ShareContent;

/**
 * Helpers that callers reach under this name: a trace section start, and share parameters of the
 * SDK code merged here.
 */
public class g_2 {
    /** Starts a trace section with the name. */
    public static void d(String sectionName) {
        Trace.beginSection(sectionName);
    }

    /** The legacy share parameters of the content; none are added here. */
    public static Bundle l(Object callId, ShareContent content) {
        return new Bundle();
    }
}
