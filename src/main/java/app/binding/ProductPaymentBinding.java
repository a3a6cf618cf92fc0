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

import layoutbinding.LayoutBinding;
import viewlookup.ViewFinder;

/**
 * Holds the views of the product payment layout, looked up once by bind. Every field is non-null
 * when the object comes from bind.
 */
public final class ProductPaymentBinding implements LayoutBinding {
    public final ConstraintLayout root;

    public final AppCompatCheckBox autoUnlock;

    public final BalanceHeaderBinding balanceHeader;

    public final TailorView balanceMark;

    public final TailorView balanceMark1;

    public final View paymentBg;

    public final DiscountCardBinding discountCard;

    public final RecyclerView productList;

    public final NewStatusLayout pageState;

    public final AppCompatTextView startPurchase;

    /**
     * Arguments are positional and their order differs from the field order: paymentBg comes first
     * and root fourth. balanceMark and balanceMark1 have the same type, so swapping them still
     * compiles. Keep call sites in exactly this order.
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
        // Set to each id just before it is looked up, so that on the first null the exception
        // names that view and not a later one.
        int id;
        missingId: {
            id = R.id.bottom_container;
            // bottom_container is checked but not stored. A layout without it still fails to bind.
            ConstraintLayout bottomContainer = ViewFinder.findChildViewById(R.id.bottom_container, rootView);
            if (bottomContainer != null) {
                id = R.id.payment_auto_unlock;
                AppCompatCheckBox autoUnlock = ViewFinder.findChildViewById(R.id.payment_auto_unlock, rootView);
                if (autoUnlock != null) {
                    id = R.id.payment_balance_header_view;
                    View balanceHeaderView = ViewFinder.findChildViewById(R.id.payment_balance_header_view, rootView);
                    if (balanceHeaderView != null) {
                        // The included header is bound from its own root as soon as it is found.
                        // Any failure inside that bind surfaces before the later ids are checked.
                        BalanceHeaderBinding balanceHeader = BalanceHeaderBinding.bind(balanceHeaderView);
                        id = R.id.payment_balance_mark;
                        TailorView balanceMark = ViewFinder.findChildViewById(R.id.payment_balance_mark, rootView);
                        if (balanceMark != null) {
                            id = R.id.payment_balance_mark1;
                            TailorView balanceMark1 = ViewFinder.findChildViewById(R.id.payment_balance_mark1, rootView);
                            if (balanceMark1 != null) {
                                id = R.id.payment_bg;
                                View paymentBg = ViewFinder.findChildViewById(R.id.payment_bg, rootView);
                                if (paymentBg != null) {
                                    id = R.id.payment_discount_card_root;
                                    View discountCardRoot = ViewFinder.findChildViewById(R.id.payment_discount_card_root, rootView);
                                    if (discountCardRoot != null) {
                                        DiscountCardBinding discountCard = DiscountCardBinding.bind(discountCardRoot);
                                        id = R.id.product_list;
                                        RecyclerView productList = ViewFinder.findChildViewById(R.id.product_list, rootView);
                                        if (productList != null) {
                                            id = R.id.product_page_state;
                                            NewStatusLayout pageState = ViewFinder.findChildViewById(R.id.product_page_state, rootView);
                                            if (pageState != null) {
                                                id = R.id.start_purchase;
                                                AppCompatTextView startPurchase = ViewFinder.findChildViewById(R.id.start_purchase, rootView);
                                                if (startPurchase != null) {
                                                    // The cast runs only after every child was found. A
                                                    // root of another type throws ClassCastException
                                                    // here, not the missing-view exception.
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
            // Reached only when some lookup returned null. The success path returns from inside
            // the block.
            break missingId;
        }
        // Resolves to the "package:type/entry" form. Throws Resources.NotFoundException if these
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
