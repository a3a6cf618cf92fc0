/*
 * Collects the text views of an item row into one holder built from an inflated ConstraintLayout.
 * bind requires six child ids to resolve before it constructs the holder, stops at the first one
 * that does not, and reports that id by name in a NullPointerException.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class GpSkuItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView gpSkuPrice;

    /**
     * Same object as root when made by bind, because the container is the root view cast again.
     */
    public final ConstraintLayout container;

    public final TextView gpSkuTitle;

    public final TextView itemProductBadge;

    public final TextView itemProductPrize;

    public GpSkuItemBinding(ConstraintLayout root, TextView gpSkuPrice, ConstraintLayout container, TextView gpSkuTitle, TextView itemProductBadge, TextView itemProductPrize) {
        this.root = root;
        this.gpSkuPrice = gpSkuPrice;
        this.container = container;
        this.gpSkuTitle = gpSkuTitle;
        this.itemProductBadge = itemProductBadge;
        this.itemProductPrize = itemProductPrize;
    }

    @NonNull
    public static GpSkuItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.gp_sku_price;
            TextView gpSkuPrice = ViewBindings.findChildViewById(rootView, R.id.gp_sku_price);
            if (gpSkuPrice == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, so it cannot be missing; a root of
            // another class throws ClassCastException here, after gp_sku_price has already been
            // found.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.gp_sku_title;
            TextView gpSkuTitle = ViewBindings.findChildViewById(rootView, R.id.gp_sku_title);
            if (gpSkuTitle == null) {
                break missingId;
            }

            id = R.id.gp_sku_title_group;
            // This group and the guideline below must be present for bind to succeed, though
            // neither is stored in a field.
            LinearLayoutCompat gpSkuTitleGroup = ViewBindings.findChildViewById(rootView, R.id.gp_sku_title_group);
            if (gpSkuTitleGroup == null) {
                break missingId;
            }

            id = R.id.guideline;
            // The library's lookup is generic, so if the view under this id is not a Guideline,
            // the implicit cast on assignment throws ClassCastException.
            Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.item_product_badge;
            TextView itemProductBadge = ViewBindings.findChildViewById(rootView, R.id.item_product_badge);
            if (itemProductBadge == null) {
                break missingId;
            }

            id = R.id.item_product_prize;
            TextView itemProductPrize = ViewBindings.findChildViewById(rootView, R.id.item_product_prize);
            if (itemProductPrize == null) {
                break missingId;
            }

            // The root and container arguments both receive the same view.
            return new GpSkuItemBinding((ConstraintLayout) rootView, gpSkuPrice, container,
                    gpSkuTitle, itemProductBadge, itemProductPrize);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
