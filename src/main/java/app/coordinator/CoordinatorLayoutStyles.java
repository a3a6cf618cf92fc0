/*
 * Holds one integer constant named for the CoordinatorLayout widget style.
 */
package app.coordinator;

public abstract class CoordinatorLayoutStyles {
        public static final int Widget_Support_CoordinatorLayout = 2132018406;
}
