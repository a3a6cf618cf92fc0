/*
 * Binds an unlock page whose root is a ConstraintLayout. It exposes the auto-unlock checkbox,
 * bulk-unlock button, background, balance marks, unlock list and page-state layout, plus nested
 * bindings for a balance header and a discount card. bind checks nine children in order and builds
 * each nested binding from its child as soon as that child is found. Every child it finds is kept,
 * either directly or through a nested binding. A child that cannot be found ends the walk with a
 * NullPointerException naming it.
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

public final class UnlockPageBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatCheckBox autoUnlock;

    public final AppCompatTextView bulkUnlockButton;

    public final View paymentBg;

    /**
     * Nested binding created from the unlock_balance_header_view child rather than from the page
     * root.
     */
    public final BalanceHeaderBinding unlockBalanceHeader;

    public final TailorView unlockBalanceMark;

    public final TailorView unlockBalanceMark1;

    public final DiscountCardBinding unlockDiscountCard;

    public final RecyclerView unlockList;

    public final NewStatusLayout unlockPageState;

    /**
     * As in ProductPaymentBinding, paymentBg comes first and root fourth. The assignments below
     * put each argument into the field of the same name whatever its position.
     */
    public UnlockPageBinding(View paymentBg, AppCompatCheckBox autoUnlock, AppCompatTextView bulkUnlockButton, ConstraintLayout root, RecyclerView unlockList,
            TailorView unlockBalanceMark, TailorView unlockBalanceMark1, DiscountCardBinding unlockDiscountCard, BalanceHeaderBinding unlockBalanceHeader,
            NewStatusLayout unlockPageState) {
        this.root = root;
        this.autoUnlock = autoUnlock;
        this.bulkUnlockButton = bulkUnlockButton;
        this.paymentBg = paymentBg;
        this.unlockBalanceHeader = unlockBalanceHeader;
        this.unlockBalanceMark = unlockBalanceMark;
        this.unlockBalanceMark1 = unlockBalanceMark1;
        this.unlockDiscountCard = unlockDiscountCard;
        this.unlockList = unlockList;
        this.unlockPageState = unlockPageState;
    }

    @NonNull
    public static UnlockPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.auto_unlock;
            AppCompatCheckBox autoUnlock = ViewBindings.findChildViewById(rootView, R.id.auto_unlock);
            if (autoUnlock != null) {
                id = R.id.bulk_unlock_button;
                AppCompatTextView bulkUnlockButton = ViewBindings.findChildViewById(rootView, R.id.bulk_unlock_button);
                if (bulkUnlockButton != null) {
                    // payment_bg is the same id that ProductPaymentBinding looks up; here it is
                    // stored as paymentBg alongside the unlock-specific ids.
                    id = R.id.payment_bg;
                    View paymentBg = ViewBindings.findChildViewById(rootView, R.id.payment_bg);
                    if (paymentBg != null) {
                        id = R.id.unlock_balance_header_view;
                        View balanceHeaderView = ViewBindings.findChildViewById(rootView, R.id.unlock_balance_header_view);
                        if (balanceHeaderView != null) {
                            // Built before the balance marks are looked up;
                            // BalanceHeaderBinding.bind is given the header view found above, not
                            // rootView.
                            BalanceHeaderBinding unlockBalanceHeader = BalanceHeaderBinding.bind(balanceHeaderView);
                            id = R.id.unlock_balance_mark;
                            TailorView unlockBalanceMark = ViewBindings.findChildViewById(rootView, R.id.unlock_balance_mark);
                            if (unlockBalanceMark != null) {
                                id = R.id.unlock_balance_mark1;
                                TailorView unlockBalanceMark1 = ViewBindings.findChildViewById(rootView, R.id.unlock_balance_mark1);
                                if (unlockBalanceMark1 != null) {
                                    id = R.id.unlock_discount_card_root;
                                    View discountCardRoot = ViewBindings.findChildViewById(rootView, R.id.unlock_discount_card_root);
                                    if (discountCardRoot != null) {
                                        // The discount card binding is likewise created from its
                                        // own root child before unlock_list is searched for.
                                        DiscountCardBinding unlockDiscountCard = DiscountCardBinding.bind(discountCardRoot);
                                        id = R.id.unlock_list;
                                        RecyclerView unlockList = ViewBindings.findChildViewById(rootView, R.id.unlock_list);
                                        if (unlockList != null) {
                                            id = R.id.unlock_page_state;
                                            NewStatusLayout unlockPageState = ViewBindings.findChildViewById(rootView, R.id.unlock_page_state);
                                            if (unlockPageState != null) {
                                                // Example: if unlock_page_state is the only child
                                                // not found, eight checks pass, id is
                                                // R.id.unlock_page_state, and nothing is
                                                // constructed.
                                                return new UnlockPageBinding(paymentBg, autoUnlock, bulkUnlockButton, (ConstraintLayout) rootView, unlockList, unlockBalanceMark, unlockBalanceMark1, unlockDiscountCard, unlockBalanceHeader, unlockPageState);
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
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
