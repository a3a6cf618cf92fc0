// Stand-in for a Firebase messaging internal (the notification delegation task merged into AppUtils): delegates nothing.
package com.google.firebase.messaging;

public class o_2 implements Runnable {
    public o_2(android.content.Context context, boolean enabled, completion.CompletionSource source) {
    }
    public void run() {
    }
}
