// Stand-in for a mediation adapter internal (the native ad mapper merged into CompositeHandler): the member it reads.
package s5;

public class e {
    public NativeAd u;

    public static class NativeAd {
        /** Reports that the ad's video finished. */
        public void b() {
        }
    }
}
