package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 持有布局根视图及其子视图引用的绑定。
 * Binding that holds references to a layout's root view and its child views.
 */
public final class WelfareSignItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView signDesc;

    @NonNull
    public final AppCompatImageView signIcon;

    @NonNull
    public final TextView signPremium;

    public WelfareSignItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView signDesc, @NonNull AppCompatImageView signIcon,
            @NonNull TextView signPremium) {
        this.rootView = rootView;
        this.signDesc = signDesc;
        this.signIcon = signIcon;
        this.signPremium = signPremium;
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
    public static WelfareSignItemBinding bind(@NonNull View view) {
        // Holds the id of the lookup just tried, so a break leaves it naming the missing view.
        int id;
        missingId:
        {
            // Lookups run in a fixed order and stop at the first null. The message names only that
            // view, even if later ones are also absent.
            id = R.id.item_welfare_sign_desc;
            TextView signDesc = ViewBindings.findChildViewById(view, id);
            if (signDesc == null) {
                break missingId;
            }

            id = R.id.item_welfare_sign_icon;
            AppCompatImageView signIcon = ViewBindings.findChildViewById(view, id);
            if (signIcon == null) {
                break missingId;
            }

            id = R.id.item_welfare_sign_premium;
            TextView signPremium = ViewBindings.findChildViewById(view, id);
            if (signPremium == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException after all
            // lookups succeed.
            return new WelfareSignItemBinding((ConstraintLayout) view, signDesc, signIcon,
                    signPremium);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
