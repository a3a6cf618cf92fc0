/*
 * Finds the discount_user_banner image view in a banner item's root view; unbind releases nothing.
 */
package and.legendnovel.app.ui.discount.user.adapter;

import and.legendnovel.app.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BannerAdapter$Holder_ViewBinding implements Unbinder {
    public BannerAdapter$Holder_ViewBinding(BannerAdapter$Holder bannerAdapter$Holder, View view) {
        // Requires the view to exist and be an AppCompatImageView, else IllegalStateException
        // naming imageView.
        AppCompatImageView imageView = Utils.findRequiredViewAsType(view, R.id.discount_user_banner, "field 'imageView'", AppCompatImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
