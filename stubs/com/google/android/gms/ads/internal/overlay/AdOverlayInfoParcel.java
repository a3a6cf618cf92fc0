// Stand-in for a Google Mobile Ads internal (an ad overlay parcel merged into ComponentFactory): the fields it reads.
package com.google.android.gms.ads.internal.overlay;

public class AdOverlayInfoParcel implements android.os.Parcelable {
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(android.os.Parcel dest, int flags) { }
    public int k;
    public Object c;
    public Client b;
    public Client u;
    public Activities d = new Activities();
    public Info a;
    public Object i;
    public Options m = new Options();
    public static class Client { public void C() { } public void E() { } }
    public static class Activities { public android.app.Activity p() { return null; } }
    public static class Info { public boolean j; public Object i; }
    public static class Options { public boolean d; }
}
