package behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * A CoordinatorLayout behavior that reduces nested scrolling to two hooks: whether to follow a
 * scroll on the given axes, and the direction of each vertical scroll step (positive dy: the
 * content moves up).
 */
public abstract class BaseBehavior extends CoordinatorLayout.Behavior<View> {

    public BaseBehavior() {
    }

    public BaseBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the child can be dragged by itself. */
    public boolean isHeaderDraggable(View child) {
        return true;
    }

    /** Whether to follow a nested scroll on [nestedScrollAxes] (ViewCompat.SCROLL_AXIS_*). */
    public boolean onStartNestedScroll(int nestedScrollAxes, View child) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    /** The vertical steps of a followed scroll: consumed (top) and unconsumed (bottom) dy. */
    public void onScrollDirectionChanged(CoordinatorLayout parent, View child, int directionTop, int directionBottom) {
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
            @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return onStartNestedScroll(axes, child);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
            @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        onScrollDirectionChanged(coordinatorLayout, child, dy, 0);
    }
}
