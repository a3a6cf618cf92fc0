// Stand-in for a Google Mobile Ads internal (merged into TaggedHolder): the constructor it is built with.
package com.google.android.gms.internal.ads;

import java.util.concurrent.TimeUnit;

public class ax0 {
    public ax0(long duration, TimeUnit unit) {
    }
}
