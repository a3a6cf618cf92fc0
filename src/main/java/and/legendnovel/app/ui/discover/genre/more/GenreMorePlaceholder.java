/*
 * Empty class with only a no-argument constructor and no state.
 */
package and.legendnovel.app.ui.discover.genre.more;

public final class GenreMorePlaceholder {
   public GenreMorePlaceholder() {
   }
}
