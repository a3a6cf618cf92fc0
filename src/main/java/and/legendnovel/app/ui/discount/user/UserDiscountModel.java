/*
 * An empty abstract type; it declares no fields or methods.
 */
package and.legendnovel.app.ui.discount.user;

public abstract class UserDiscountModel {
}
