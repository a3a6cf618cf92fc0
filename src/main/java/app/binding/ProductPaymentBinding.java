/*
 * Binds a product purchase layout whose root is a ConstraintLayout. It exposes the auto-unlock
 * checkbox, balance marks, background, product list, page-state layout and purchase button, plus
 * nested bindings for the balance header and the discount card. bind checks ten children beneath
 * rootView in order. Each of the two nested-binding children is passed to its own binding's bind
 * as soon as it is found, before later lookups run. The bottom container must exist but is not
 * kept. Any child not found ends the walk and becomes a NullPointerException naming its resource.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.ui.reader_group.widgets.TailorView;

import com.evbetor.app.widget.NewStatusLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductPaymentBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatCheckBox autoUnlock;

    /**
     * Nested binding built from the payment_balance_header_view child, so its views are reached
     * through this field rather than directly.
     */
    public final BalanceHeaderBinding balanceHeader;

    public final TailorView balanceMark;

    public final TailorView balanceMark1;

    public final View paymentBg;

    public final DiscountCardBinding discountCard;

    public final RecyclerView productList;

    public final NewStatusLayout pageState;

    public final AppCompatTextView startPurchase;

    /**
     * The parameter order differs from the field order: paymentBg comes first and root fourth, so
     * callers must follow this signature, not the field list.
     */
    public ProductPaymentBinding(View paymentBg, AppCompatCheckBox autoUnlock, AppCompatTextView startPurchase, ConstraintLayout root, RecyclerView productList, TailorView balanceMark,
            TailorView balanceMark1, DiscountCardBinding discountCard, BalanceHeaderBinding balanceHeader, NewStatusLayout pageState) {
        this.root = root;
        this.autoUnlock = autoUnlock;
        this.balanceHeader = balanceHeader;
        this.balanceMark = balanceMark;
        this.balanceMark1 = balanceMark1;
        this.paymentBg = paymentBg;
        this.discountCard = discountCard;
        this.productList = productList;
        this.pageState = pageState;
        this.startPurchase = startPurchase;
    }

    @NonNull
    public static ProductPaymentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The bottom container is the first requirement; a layout without it fails here before
            // any other child is examined.
            id = R.id.bottom_container;
            ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, R.id.bottom_container);
            if (bottomContainer != null) {
                id = R.id.payment_auto_unlock;
                AppCompatCheckBox autoUnlock = ViewBindings.findChildViewById(rootView, R.id.payment_auto_unlock);
                if (autoUnlock != null) {
                    id = R.id.payment_balance_header_view;
                    View balanceHeaderView = ViewBindings.findChildViewById(rootView, R.id.payment_balance_header_view);
                    if (balanceHeaderView != null) {
                        // The header view found above, not rootView, is what
                        // BalanceHeaderBinding.bind receives.
                        BalanceHeaderBinding balanceHeader = BalanceHeaderBinding.bind(balanceHeaderView);
                        id = R.id.payment_balance_mark;
                        TailorView balanceMark = ViewBindings.findChildViewById(rootView, R.id.payment_balance_mark);
                        if (balanceMark != null) {
                            id = R.id.payment_balance_mark1;
                            TailorView balanceMark1 = ViewBindings.findChildViewById(rootView, R.id.payment_balance_mark1);
                            if (balanceMark1 != null) {
                                id = R.id.payment_bg;
                                View paymentBg = ViewBindings.findChildViewById(rootView, R.id.payment_bg);
                                if (paymentBg != null) {
                                    id = R.id.payment_discount_card_root;
                                    View discountCardRoot = ViewBindings.findChildViewById(rootView, R.id.payment_discount_card_root);
                                    if (discountCardRoot != null) {
                                        // Same pattern as the balance header: the discount card's
                                        // own binding is created from its root child before
                                        // product_list is looked up.
                                        DiscountCardBinding discountCard = DiscountCardBinding.bind(discountCardRoot);
                                        id = R.id.product_list;
                                        RecyclerView productList = ViewBindings.findChildViewById(rootView, R.id.product_list);
                                        if (productList != null) {
                                            id = R.id.product_page_state;
                                            NewStatusLayout pageState = ViewBindings.findChildViewById(rootView, R.id.product_page_state);
                                            if (pageState != null) {
                                                id = R.id.start_purchase;
                                                AppCompatTextView startPurchase = ViewBindings.findChildViewById(rootView, R.id.start_purchase);
                                                if (startPurchase != null) {
                                                    // Example: the first argument, paymentBg, lands in
                                                    // paymentBg, and the fourth, the cast rootView,
                                                    // lands in root, matching the constructor's
                                                    // reordered parameters.
                                                    return new ProductPaymentBinding(paymentBg, autoUnlock, startPurchase, (ConstraintLayout) rootView, productList, balanceMark, balanceMark1, discountCard, balanceHeader, pageState);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break, with id naming the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
