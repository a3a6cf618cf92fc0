// Stand-in for a Google Mobile Ads internal (the flag reader merged into MultiListener): every flag reads false.
package l8;

public class r_2 {
    public static Holder d = new Holder();
    public static class Holder { public Reader c = new Reader(); }
    public static class Reader { public Object a(Object flag) { return Boolean.FALSE; } }
}
