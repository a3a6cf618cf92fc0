/*
 * Finds the discount_user_card_avatar view in a header item's root view; unbind releases nothing.
 */
package and.legendnovel.app.ui.discount.user.adapter;

import and.legendnovel.app.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class HeaderAdapter$Holder_ViewBinding implements Unbinder {
    public HeaderAdapter$Holder_ViewBinding(HeaderAdapter$Holder headerAdapter$Holder, View view) {
        // Requires the view to exist and be a CircleImageView, else IllegalStateException naming
        // mViewAvatar.
        CircleImageView avatarView = Utils.findRequiredViewAsType(view, R.id.discount_user_card_avatar, "field 'mViewAvatar'", CircleImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
