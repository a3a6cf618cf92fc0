package and.legendnovel.app.ui.discount.user;

/**
 * The 0 passed to the superclass is fixed for every subclass.
 */
public abstract class UserDiscountBase extends com.bumptech.glide.load.engine.bitmap_recycle.a_2 {
    protected UserDiscountBase() {
        super(0);
    }
}
