/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package and.legendnovel.app.ui.discover.ranking;

public final class RankingPlaceholder {

}
