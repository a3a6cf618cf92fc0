// Stand-in for the Facebook audience network (ads need its servers, absent here): no ad ever loads - the media view of a native ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class MediaView extends RelativeLayout {
    public MediaView(Context context) {
        super(context);
    }
}
