/*
 * Declares an empty final class with no fields or methods.
 */
package and.legendnovel.app;

public final class AppHelper {
}
