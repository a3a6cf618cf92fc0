// Stand-in for the support-library FastOutSlowInInterpolator (not served): refresh-header-material
// 2.1.0's progress drawable still creates it; it is the AndroidX interpolator under the old name.
package android.support.v4.view.animation;

public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
