/*
 * Binds the home screen layout, rooted at a CoordinatorLayout, to typed fields for the
 * current-read card, recommendation header views, a status layout, a tab indicator, a top frame
 * and a ViewPager2. bind checks eighteen child ids in a fixed sequence, each nested inside the
 * success of the previous one. The first child that is not found skips every later lookup, and the
 * method throws a NullPointerException naming that child. Fourteen of the found children go to the
 * constructor. The other four (a content LinearLayoutCompat, a Guideline, an act icon and a search
 * icon) are required only for presence and then discarded. getRoot returns the CoordinatorLayout
 * given to bind.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.evbetor.app.widget.NewStatusLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeFragmentBinding implements ViewBinding {

    public final CoordinatorLayout rootView;
    /**
     * The card that holds the cover, title, progress and continue text; its inner views are also
     * bound directly as separate fields.
     */
    public final CardView clCurrentRead;

    public final ConstraintLayout homeRecommendSearchBox;

    /**
     * Kept as a plain ImageView, unlike the other icons, which are AppCompatImageView.
     */
    public final ImageView homeRecommendSection;

    public final AppCompatImageView ivClose;

    public final AppCompatImageView ivCover;

    /**
     * Typed as TextView despite its prefix, so code using it must treat it as text rather than an
     * image.
     */
    public final TextView ivLimitActLogo;

    public final AppCompatImageView ivWelfare;

    /**
     * Custom status layout; its behaviour is defined outside this binding and only its reference
     * is held here.
     */
    public final NewStatusLayout mainStatus;

    public final MagicIndicator tabMain;

    public final FrameLayout topPanel;

    public final TextView tvBookTitle;

    public final TextView tvContinueRead;

    public final TextView tvReadProgress;

    /**
     * Pager for the tabbed content, paired in the layout with the indicator in tabMain. Any link
     * between them is made by the code that uses this binding, not here.
     */
    public final ViewPager2 vpMain;

    /**
     * Assigns all fifteen references in the same order as the field declarations. bind passes the
     * root first, then the fourteen children in lookup order, skipping the four that are not
     * stored.
     */
    public HomeFragmentBinding(CoordinatorLayout rootView, CardView clCurrentRead, ConstraintLayout homeRecommendSearchBox, ImageView homeRecommendSection, AppCompatImageView ivClose, AppCompatImageView ivCover, TextView ivLimitActLogo, AppCompatImageView ivWelfare, NewStatusLayout mainStatus, MagicIndicator tabMain, FrameLayout topPanel, TextView tvBookTitle, TextView tvContinueRead, TextView tvReadProgress, ViewPager2 vpMain) {
        this.rootView = rootView;
        this.clCurrentRead = clCurrentRead;
        this.homeRecommendSearchBox = homeRecommendSearchBox;
        this.homeRecommendSection = homeRecommendSection;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.ivLimitActLogo = ivLimitActLogo;
        this.ivWelfare = ivWelfare;
        this.mainStatus = mainStatus;
        this.tabMain = tabMain;
        this.topPanel = topPanel;
        this.tvBookTitle = tvBookTitle;
        this.tvContinueRead = tvContinueRead;
        this.tvReadProgress = tvReadProgress;
        this.vpMain = vpMain;
    }

    @NonNull
    public static HomeFragmentBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the throw at the end reports the right view. For
        // example, if every view up to tab_main is found but the top frame is not, id is the
        // topPanel id when control falls out of the nested checks.
        int id = R.id.bg_home_content;
        // The content container is required for presence only; no field keeps it.
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.bg_home_content);
        if (linearLayoutCompat != null) {
            id = R.id.cl_current_read;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.cl_current_read);
            if (cardView != null) {
                id = R.id.cl_current_read_guide;
                // The guideline that positions the current-read card must exist but is not stored.
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.cl_current_read_guide);
                if (guideline != null) {
                    id = R.id.home_recommend_act_icon;
                    // The act icon is checked and dropped; callers that need it must find it
                    // themselves.
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.home_recommend_act_icon);
                    if (appCompatImageView != null) {
                        id = R.id.home_recommend_search_box;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.home_recommend_search_box);
                        if (constraintLayout != null) {
                            id = R.id.home_recommend_search_icon;
                            // Like the act icon, the search icon is checked for presence and then
                            // discarded. Only its parent search box is kept.
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.home_recommend_search_icon);
                            if (imageView != null) {
                                id = R.id.home_recommend_section;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.home_recommend_section);
                                if (imageView2 != null) {
                                    id = R.id.iv_close;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
                                    if (appCompatImageView2 != null) {
                                        id = R.id.iv_cover;
                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_cover);
                                        if (appCompatImageView3 != null) {
                                            id = R.id.iv_limit_act_logo;
                                            // If the layout declares this id on a view that is not
                                            // a TextView, the cast throws ClassCastException here
                                            // instead of reaching the NullPointerException path.
                                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.iv_limit_act_logo);
                                            if (textView != null) {
                                                id = R.id.iv_welfare;
                                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_welfare);
                                                if (appCompatImageView4 != null) {
                                                    id = R.id.main_status;
                                                    NewStatusLayout newStatusLayout = (NewStatusLayout) ViewBindings.findChildViewById(rootView, R.id.main_status);
                                                    if (newStatusLayout != null) {
                                                        id = R.id.tab_main;
                                                        MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, R.id.tab_main);
                                                        if (magicIndicator != null) {
                                                            // The home layout's top panel must carry this id.
                                                            id = and.legendnovel.app.R.id.topPanel;
                                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.topPanel);
                                                            if (frameLayout != null) {
                                                                id = R.id.tv_book_title;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_book_title);
                                                                if (textView2 != null) {
                                                                    id = R.id.tv_continue_read;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_continue_read);
                                                                    if (textView3 != null) {
                                                                        id = R.id.tv_read_progress;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_read_progress);
                                                                        if (textView4 != null) {
                                                                            id = R.id.vp_main;
                                                                            // Last of the eighteen lookups. Reaching the return
                                                                            // below means every required view was found.
                                                                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.vp_main);
                                                                            if (viewPager2 != null) {
                                                                                // The root cast throws ClassCastException if the
                                                                                // layout's root is not a CoordinatorLayout. The
                                                                                // fourteen children are passed in field order, not
                                                                                // in the order they were looked up.
                                                                                return new HomeFragmentBinding((CoordinatorLayout) rootView, cardView, constraintLayout, imageView2, appCompatImageView2, appCompatImageView3, textView, appCompatImageView4, newStatusLayout, magicIndicator, frameLayout, textView2, textView3, textView4, viewPager2);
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
                }
            }
        }
        // Reached only when some lookup returned null. The full resource name of the view held in
        // id is appended to the message, so a layout change that drops or renames any of the
        // eighteen ids fails here.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root passed to bind; the fields refer to views inside this same hierarchy.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
