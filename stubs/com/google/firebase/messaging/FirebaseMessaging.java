// Stand-in for Firebase (its services need google-services config and Google servers, absent here): push messaging; no token is issued and topic subscriptions are only kept.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final Set<String> topics = new LinkedHashSet<>();

    @NonNull
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Fails as the real one does without a reachable server. */
    @NonNull
    public Task<String> getToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    @NonNull
    public Task<Void> subscribeToTopic(@NonNull String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
        return Tasks.forResult(null);
    }
}
