/*
 * Finds the item_privilege_cover image view in a privilege item's root view; unbind releases
 * nothing.
 */
package and.legendnovel.app.ui.discount.user.adapter;

import and.legendnovel.app.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PrivilegesAdapter$Holder_ViewBinding implements Unbinder {
    public PrivilegesAdapter$Holder_ViewBinding(PrivilegesAdapter$Holder privilegesAdapter$Holder, View view) {
        // Requires the view to exist and be an AppCompatImageView, else IllegalStateException
        // naming imageView.
        AppCompatImageView imageView = Utils.findRequiredViewAsType(view, R.id.item_privilege_cover, "field 'imageView'", AppCompatImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
