/*
 * Integer constants named after CoordinatorLayout attributes, held in an abstract class so they
 * are read statically and the class itself is not instantiated directly.
 */
package app.coordinator;

public abstract class CoordinatorLayoutAttributes {
        public static final int keylines = 2130969357;
        public static final int statusBarBackground = 2130969911;
        public static final int coordinatorLayoutStyle = 2130968995;
        public static final int layout_anchor = 2130969369;
        public static final int layout_anchorGravity = 2130969370;
        public static final int layout_behavior = 2130969371;
        public static final int layout_dodgeInsetEdges = 2130969420;
        public static final int layout_insetEdge = 2130969430;
        public static final int layout_keyline = 2130969431;
}
