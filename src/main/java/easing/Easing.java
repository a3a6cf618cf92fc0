/*
 * Abstract easing base that adds nothing to DifferentialInterpolator.
 */
package easing;

import androidx.constraintlayout.core.motion.utils.DifferentialInterpolator;

public abstract class Easing implements DifferentialInterpolator {}
