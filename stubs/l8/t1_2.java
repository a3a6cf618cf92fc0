// Stand-in for a Google Mobile Ads internal (the ad request builder merged into CompositeHandler): the network extras and test devices it touches.
package l8;

public class t1_2 {
    public final android.os.Bundle d = new android.os.Bundle();
    public final Object j = new java.util.HashSet<String>();
}
