package easing;

import androidx.constraintlayout.core.motion.utils.z_2;

/**
 * Abstract base with no members of its own; subclasses supply the interface methods.
 */
public abstract class Easing implements z_2 {}
