// Stand-in for a Google Mobile Ads internal (the stored ad settings merged into MultiTaskRunnable): the fields it fills.
package m8;

public class c0_2 {
    public Object a = new Object();
    public android.content.SharedPreferences f;
    public android.content.SharedPreferences.Editor g;
    public boolean h;
    public String i;
    public String j;
    public boolean k;
    public String l;
    public String m;
    public String n;
    public int o;
    public com.google.android.gms.internal.ads.fn p = new com.google.android.gms.internal.ads.fn(null, 0);
    public long q;
    public long r;
    public int s;
    public int t;
    public java.util.Set<String> u;
    public org.json.JSONObject v;
    public boolean w;
    public boolean x;
    public String y;
    public String z;
    public boolean A;
    public String B;
    public int C;
    public int D;
    public long E;
    public void n() {
    }
}
