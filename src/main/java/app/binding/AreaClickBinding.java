package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evbetor.app.widget.AreaClickView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 持有布局根视图及其子视图引用的绑定。
 * Binding that holds references to a layout's root view and its child views.
 */
public final class AreaClickBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AreaClickView areaClickView;

    public AreaClickBinding(@NonNull ConstraintLayout rootView,
                             @NonNull AreaClickView areaClickView) {
        this.rootView = rootView;
        this.areaClickView = areaClickView;
    }

    /**
     * 返回此类控制的根视图。
     * Returns the root view controlled by this class.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * 将布局的视图绑定到此类。
     * Binds the views found under the given root view.
     * @param view the root view of the layout to bind
     * @return the binding
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static AreaClickBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // The same id name serves as the cover in DialogActionBinding. Here the view under it
            // is held as an AreaClickView.
            id = R.id.user_action_cover;
            AreaClickView areaClickView = ViewBindings.findChildViewById(view, id);
            if (areaClickView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new AreaClickBinding((ConstraintLayout) view,
                    areaClickView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
