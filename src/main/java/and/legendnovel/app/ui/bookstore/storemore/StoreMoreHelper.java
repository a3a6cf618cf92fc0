/*
 * Declares an empty final class with no fields or methods.
 */
package and.legendnovel.app.ui.bookstore.storemore;

public final class StoreMoreHelper {

}
