// Stand-in for a Facebook SDK internal (a pending lookup merged into DispatchRunnable): the fields it uses.
package com.facebook.internal;

public class y_2 {
    public Receiver a;
    public Object b;
    public interface Receiver { void c(Object result); }
}
