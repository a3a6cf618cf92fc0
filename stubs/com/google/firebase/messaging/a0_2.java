// Stand-in for a Firebase messaging internal (a pending intent task merged into DispatchRunnable): the fields it uses.
package com.google.firebase.messaging;

public class a0_2 {
    public android.content.Intent a;
    public la.i_2 b;
}
