// Stand-in for a Firebase Crashlytics internal (its HTTP GET request, merged into MultiListener): no request is sent; the answer is status 0.
package wg;

public class b_2 {
    public String a;
    public Object b;
    public Object c;
    public b_2(int kind) {
    }
    public Response c() { return new Response(); }
    public static class Response { public int b; public String c; }
}
