/*
 * Empty abstract base type that StoreMoreVariant extends and StoreMoreErrorMapper returns.
 */
package and.legendnovel.app.ui.bookstore.storemore;

public abstract class StoreMoreBaseVariant {
}
