// Stand-in for a Google Mobile Ads internal (a tagging-library host merged into UserActionHelper): the web view it reads.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class a_2 {
    public android.webkit.WebView b;
}
