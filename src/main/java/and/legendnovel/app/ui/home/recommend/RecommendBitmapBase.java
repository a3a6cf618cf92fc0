package and.legendnovel.app.ui.home.recommend;

/**
 * Passes 0 to the superclass constructor, and subclasses cannot change it.
 */
public abstract class RecommendBitmapBase extends com.bumptech.glide.load.engine.bitmap_recycle.a_2 {

    protected RecommendBitmapBase() {
        super(0);
    }
}
