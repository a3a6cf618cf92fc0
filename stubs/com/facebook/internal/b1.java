// Stand-in for a Facebook SDK internal (a web dialog's close button merged into a switchboard): the member it calls.
package com.facebook.internal;

public class b1 {
    public void cancel() {
    }
}
