/*
 * Holds typed references to the views of an inflated item layout rooted at a MaterialCardView, so
 * callers need no id lookups of their own. bind checks that each required child id is present
 * under the given root and then builds the binding, and getRoot hands back that same root card.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ChannelItemBinding implements ViewBinding {

    /**
     * Same object as channelCard when created through bind, since both are the root view cast to
     * MaterialCardView.
     */
    public final MaterialCardView root;

    public final ConstraintLayout clContainer;

    public final MaterialCardView channelCard;

    public final AppCompatImageView channelIcon;

    public final AppCompatImageView selectedIcon;

    public final AppCompatTextView channelExtraDiscount;

    public final AppCompatTextView channelName;

    /**
     * Stores the references as given, with no null checks; only bind guarantees that every field
     * is non-null.
     */
    public ChannelItemBinding(MaterialCardView root, ConstraintLayout clContainer, MaterialCardView channelCard, AppCompatImageView channelIcon, AppCompatImageView selectedIcon, AppCompatTextView channelExtraDiscount, AppCompatTextView channelName) {
        this.root = root;
        this.clContainer = clContainer;
        this.channelCard = channelCard;
        this.channelIcon = channelIcon;
        this.selectedIcon = selectedIcon;
        this.channelExtraDiscount = channelExtraDiscount;
        this.channelName = channelName;
    }

    @NonNull
    public static ChannelItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Lookups run in a fixed order and the first absent id ends the block, so if both
        // iv_selected and tv_channel_name are missing, the message names iv_selected only.
        missingId: {
            id = R.id.cl_container;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, R.id.cl_container);
            if (clContainer == null) {
                break missingId;
            }

            // The root is reused here rather than looked up; if it is not a MaterialCardView, this
            // cast throws ClassCastException instead of the missing-view exception.
            MaterialCardView channelCard = (MaterialCardView) rootView;

            id = R.id.iv_channel_icon;
            AppCompatImageView ivChannelIcon = ViewBindings.findChildViewById(rootView, R.id.iv_channel_icon);
            if (ivChannelIcon == null) {
                break missingId;
            }

            id = R.id.iv_selected;
            AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, R.id.iv_selected);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.tv_channel_extra_discount;
            AppCompatTextView tvChannelExtraDiscount = ViewBindings.findChildViewById(rootView, R.id.tv_channel_extra_discount);
            if (tvChannelExtraDiscount == null) {
                break missingId;
            }

            id = R.id.tv_channel_name;
            AppCompatTextView tvChannelName = ViewBindings.findChildViewById(rootView, R.id.tv_channel_name);
            if (tvChannelName == null) {
                break missingId;
            }

            return new ChannelItemBinding((MaterialCardView) rootView, clContainer, channelCard,
                    ivChannelIcon, ivSelected, tvChannelExtraDiscount, tvChannelName);
        }
        // Reached only through a break, so id holds the failed lookup; getResourceName turns it
        // into a full name ending in id/ and the entry, for example id/cl_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
