/*
 * An empty final class; it declares no fields or methods of its own.
 */
package and.legendnovel.app.ui.discover.genre;

public final class GenreFilter {
}
