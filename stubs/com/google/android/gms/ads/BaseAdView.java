// Stand-in for Google Mobile Ads (ads need its servers, absent here): no ad ever loads - the base of banner views.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    /** The internal ad loader that merged code reaches under its shrunk name. */
    public final AdLoader a = new AdLoader();

    public static final class AdLoader {
        public void e(Object request) {
        }
    }

    protected BaseAdView(Context context) {
        super(context);
    }

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
