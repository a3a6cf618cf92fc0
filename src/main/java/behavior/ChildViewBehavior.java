package behavior;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * A CoordinatorLayout behavior for a child that moves with nested scrolls: subclasses say which
 * children they take, how to lay them out, start and apply a scroll, and refresh the child.
 */
public abstract class ChildViewBehavior extends CoordinatorLayout.Behavior<View> {

    public boolean acceptsChild(View child) {
        return true;
    }

    public boolean layoutChild(int layoutDirection, View child) {
        return false;
    }

    public boolean startScroll(CoordinatorLayout coordinatorLayout, View child, int axes) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    public void scrollChild(CoordinatorLayout coordinatorLayout, View child, int dx, int dy) {
    }

    public void updateChild(View child) {
    }

    public WindowInsetsCompat applyWindowInsets(View child, WindowInsetsCompat insets) {
        return insets;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        return acceptsChild(child) && layoutChild(layoutDirection, child);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
            @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return acceptsChild(child) && startScroll(coordinatorLayout, child, axes);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
            @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        scrollChild(coordinatorLayout, child, dx, dy);
        updateChild(child);
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
            @NonNull WindowInsetsCompat insets) {
        return applyWindowInsets(child, insets);
    }
}
