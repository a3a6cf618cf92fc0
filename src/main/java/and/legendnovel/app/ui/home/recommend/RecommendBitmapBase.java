/*
 * Abstract base view model that only passes 0 to its DisposableViewModel parent constructor.
 */
package and.legendnovel.app.ui.home.recommend;

import com.evbetor.app.DisposableViewModel;

public abstract class RecommendBitmapBase extends DisposableViewModel {

    protected RecommendBitmapBase() {
        super(0);
    }
}
