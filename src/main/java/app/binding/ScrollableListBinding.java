/*
 * Wraps a layout whose root is itself a NestedScrollableRecyclerView, so bind does no child
 * lookups and only casts the given view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import elritix.io.component.widget.NestedScrollableRecyclerView;

public final class ScrollableListBinding implements ViewBinding {

    @NonNull
    public final NestedScrollableRecyclerView rootView;

    // The list is the root view itself; the second argument is not stored.
    public ScrollableListBinding(@NonNull NestedScrollableRecyclerView rootView, @NonNull NestedScrollableRecyclerView scrollableList) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollableListBinding bind(@NonNull View pRootView) {
        // Casting null would not throw, so this check keeps a null root from producing a binding
        // with a null field.
        if (pRootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any other view type fails here with ClassCastException.
        final NestedScrollableRecyclerView scrollableList = (NestedScrollableRecyclerView) pRootView;

        return new ScrollableListBinding((NestedScrollableRecyclerView) pRootView, scrollableList);
    }
}
