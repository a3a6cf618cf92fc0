/*
 * Two shared instances, first and second, of a field-less StoreMoreBaseVariant subclass, told
 * apart only by identity.
 */
package and.legendnovel.app.ui.bookstore.storemore;

public final class StoreMoreVariant extends StoreMoreBaseVariant {
  public static final StoreMoreVariant first = new StoreMoreVariant();

  public static final StoreMoreVariant second = new StoreMoreVariant();
}
