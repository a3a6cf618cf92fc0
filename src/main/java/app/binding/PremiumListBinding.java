/*
 * Binds a LinearLayout screen with app bars, a tips panel, a refreshable list with a status
 * layout, and premium text views. bind checks fifteen IDs one after another in a fixed order, and
 * each lookup runs only after the previous one found its view. The first null stops the search,
 * and the method throws with that ID's resource name. Only seven of the fifteen views, plus the
 * cast root, are kept in fields; the other eight must exist but are dropped after the check.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PremiumListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout loadOldPremiumLayout;

    @NonNull
    public final ScrollChildSwipeRefreshLayout refreshLayout;

    @NonNull
    public final com.evbetor.app.widget.NewStatusLayout statusLayout;

    @NonNull
    public final TextView dedicatedPremiumText;

    @NonNull
    public final TextView premiumText;

    @NonNull
    public final RecyclerView premiumList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Constructor order is load-old layout, refresh, status, list, toolbar, dedicated text,
     * premium text. Callers must pass views in this order, which differs from the field
     * declarations.
     */
    public PremiumListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadOldPremiumLayout, @NonNull ScrollChildSwipeRefreshLayout refreshLayout, @NonNull com.evbetor.app.widget.NewStatusLayout statusLayout, @NonNull RecyclerView premiumList, @NonNull Toolbar toolbar, @NonNull TextView dedicatedPremiumText, @NonNull TextView premiumText) {
        this.rootView = rootView;
        this.loadOldPremiumLayout = loadOldPremiumLayout;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
        this.premiumList = premiumList;
        this.toolbar = toolbar;
        this.dedicatedPremiumText = dedicatedPremiumText;
        this.premiumText = premiumText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PremiumListBinding bind(@NonNull View rootView) {
        int id;
        // The nesting depth equals the number of required IDs. Adding a view means adding one more
        // level and setting id before its lookup, so the error names it.
        missingId:
        {
            // appbar, img_tip_icon, lyt_appbar, lyt_tips, lyt_top_panel and the three title and
            // tip text views are presence checks only; their values are not stored.
            id = R.id.appbar;
              // Both appbar and lyt_appbar are looked up as AppBarLayout, and either one missing
              // fails the bind.
              AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar != null) {
                id = R.id.img_tip_icon;
                // The assignment target fixes the expected class, so a view of another class under
                // this ID throws ClassCastException rather than the missing-view exception.
                ImageView imgTipIcon = ViewBindings.findChildViewById(rootView, id);
                if (imgTipIcon != null) {
                    id = R.id.lyt_appbar;
                      AppBarLayout lytAppbar = ViewBindings.findChildViewById(rootView, id);
                    if (lytAppbar != null) {
                        id = R.id.lyt_load_old_premium;
                        // This is the first view that the binding actually keeps.
                        LinearLayout loadOldPremiumLayout = ViewBindings.findChildViewById(rootView, id);
                        if (loadOldPremiumLayout != null) {
                            id = R.id.lyt_tips;
                              ConstraintLayout lytTips = ViewBindings.findChildViewById(rootView, id);
                            if (lytTips != null) {
                                id = R.id.lyt_top_panel;
                                  ConstraintLayout lytTopPanel = ViewBindings.findChildViewById(rootView, id);
                                if (lytTopPanel != null) {
                                    // The refresh layout, status layout and list are each searched
                                    // for under the root on their own, so their nesting inside one
                                    // another does not affect bind.
                                    id = R.id.premium_list_refresh;
                                    ScrollChildSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (refreshLayout != null) {
                                        id = R.id.premium_list_status;
                                        com.evbetor.app.widget.NewStatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (statusLayout != null) {
                                            id = R.id.premium_list_view;
                                            RecyclerView premiumList = ViewBindings.findChildViewById(rootView, id);
                                            if (premiumList != null) {
                                                id = R.id.toolbar;
                                                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                if (toolbar != null) {
                                                    id = R.id.tv_dedicated_premium;
                                                    TextView dedicatedPremiumText = ViewBindings.findChildViewById(rootView, id);
                                                    if (dedicatedPremiumText != null) {
                                                        id = R.id.tv_premium;
                                                        TextView premiumText = ViewBindings.findChildViewById(rootView, id);
                                                        if (premiumText != null) {
                                                            id = R.id.tv_premium_title;
                                                              TextView tvPremiumTitle = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvPremiumTitle != null) {
                                                                id = R.id.tv_tip_content;
                                                                TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvTipContent != null) {
                                                                    id = R.id.tv_tip_title;
                                                                    TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvTipTitle != null) {
                                                                        // The cast throws ClassCastException if the root is
                                                                        // not a LinearLayout, and it is reached only after
                                                                        // all fifteen lookups succeed.
                                                                        return new PremiumListBinding((LinearLayout) rootView, loadOldPremiumLayout, refreshLayout, statusLayout, premiumList, toolbar, dedicatedPremiumText, premiumText);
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
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: with tv_tip_title missing, all fourteen earlier lookups pass, id ends at
        // R.id.tv_tip_title, and that name appears in the thrown message.
        String missingId2 =  rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
