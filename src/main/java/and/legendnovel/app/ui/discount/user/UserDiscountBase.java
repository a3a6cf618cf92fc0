/*
 * An abstract view-model base that passes 0 to the DisposableViewModel constructor.
 */
package and.legendnovel.app.ui.discount.user;

import com.evbetor.app.DisposableViewModel;

public abstract class UserDiscountBase extends DisposableViewModel {
    protected UserDiscountBase() {
        super(0);
    }
}
