// Stand-in for a Google Mobile Ads internal (a lock object merged into DispatchRunnable).
package com.google.android.gms.internal.ads;

public class hx0 {
}
