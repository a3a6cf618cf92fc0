/*
 * Gives typed access to the views of an account-center screen whose root is a CoordinatorLayout.
 * The static bind method looks up one child view per resource id in a fixed sequence and checks
 * each result for null. The first missing view stops the lookup and raises an exception naming
 * that id. When every lookup succeeds, the views are passed to the constructor, which keeps them
 * in final fields. The nested header view is handed to BenefitsCard.bind first, so it is stored as
 * that binding rather than as a raw view, and getRoot returns the root the instance was built
 * from.
 */
package app.binding;

import and.legendnovel.app.R;
import and.legendnovel.app.ui.widget.ActOperationBannerView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

import androidx.viewbinding.ViewBindings;

import elritix.io.component.widget.IconTextView;

/**
 * Holds only final references, so a bound instance keeps pointing at the same view objects for its
 * whole life and never looks anything up again. Views that are inflated again need a new bind call
 * to get a matching instance.
 */
public final class AccountCenterBinding2 implements ViewBinding {
    /**
     * Banner view found under the account_act_operation_banner id, which is the only lookup in
     * bind without the account_center prefix on that pattern.
     */
    public final ActOperationBannerView actOperationBanner;
    public final RelativeLayout accountManager;
    public final TextView accountManagerHint;
    public final RelativeLayout actCenter;
    public final RelativeLayout benefits;
    public final TextView benefitsHint;
    public final IconTextView bookHistory;
    public final TextView coin;
    public final ConstraintLayout costGroup;
    public final View costViewLine;
    public final TextView eventCenterHint;
    public final IconTextView facebookPages;
    public final ConstraintLayout feedback;
    public final TextView feedbackHint;
    public final CircleImageView feedbackHintDot;
    /**
     * Holds the BenefitsCard returned by BenefitsCard.bind for the account_center_header view, not
     * the view itself, so its children are reached through that object.
     */
    public final BenefitsCard header;
    public final ConstraintLayout lottery;
    public final View lineMenu;
    /**
     * bind only finds this list and sets no adapter or layout manager on it, so it shows nothing
     * until other code sets them up.
     */
    public final RecyclerView motionMenuDown;
    public final CardView motionMenuDownCard;
    /**
     * Like motionMenuDown, this list is found but given no adapter or layout manager here.
     */
    public final RecyclerView motionMenuUp;
    public final CardView motionMenuUpCard;
    public final RelativeLayout pay;
    public final TextView payHint;
    public final TextView premium;
    public final ConstraintLayout premiumGroup;
    public final IconTextView serviceOnline;
    public final IconTextView settings;
    public final IconTextView share;
    public final TextView sign;
    /**
     * Animated image view from the android-gif-drawable library, looked up by id like the other
     * views and cast to GifImageView.
     */
    public final GifImageView signGif;
    public final ImageView signImg;
    public final IconTextView userComment;
    /**
     * Value returned by getRoot; bind fills it by casting the same view it searched under, so the
     * fields all point at descendants of this layout.
     */
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    public final FrameLayout top;

    /**
     * Stores each argument as given, with no null checks, so a direct caller must supply non-null
     * views itself. The parameter order differs from the field order: lineMenu and the four
     * motion-menu views come after userComment. Arguments must follow this parameter order, as
     * bind does, because several neighbouring parameters share a type and a swap would compile
     * without error.
     */
    public AccountCenterBinding2(androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout, ActOperationBannerView actOperationBanner, RelativeLayout accountManager, TextView accountManagerHint, RelativeLayout actCenter, RelativeLayout benefits, TextView benefitsHint, IconTextView bookHistory, TextView coin, ConstraintLayout costGroup, View costViewLine, TextView eventCenterHint, IconTextView facebookPages, ConstraintLayout feedback, TextView feedbackHint, CircleImageView feedbackHintDot, BenefitsCard header, ConstraintLayout lottery, RelativeLayout pay, TextView payHint, TextView premium, ConstraintLayout premiumGroup, IconTextView serviceOnline, IconTextView settings, IconTextView share, TextView sign, GifImageView signGif, ImageView signImg, IconTextView userComment, View lineMenu, RecyclerView motionMenuDown, CardView motionMenuDownCard, RecyclerView motionMenuUp, CardView motionMenuUpCard, FrameLayout top) {
        // Each assignment just copies one parameter into the field of the same name, and no view
        // is changed here.
        this.rootLayout = rootLayout;
        this.actOperationBanner = actOperationBanner;
        this.accountManager = accountManager;
        this.accountManagerHint = accountManagerHint;
        this.actCenter = actCenter;
        this.benefits = benefits;
        this.benefitsHint = benefitsHint;
        this.bookHistory = bookHistory;
        this.coin = coin;
        this.costGroup = costGroup;
        this.costViewLine = costViewLine;
        this.eventCenterHint = eventCenterHint;
        this.facebookPages = facebookPages;
        this.feedback = feedback;
        this.feedbackHint = feedbackHint;
        this.feedbackHintDot = feedbackHintDot;
        this.header = header;
        this.lottery = lottery;
        this.lineMenu = lineMenu;
        this.motionMenuDown = motionMenuDown;
        this.motionMenuDownCard = motionMenuDownCard;
        this.motionMenuUp = motionMenuUp;
        this.motionMenuUpCard = motionMenuUpCard;
        this.pay = pay;
        this.payHint = payHint;
        this.premium = premium;
        this.premiumGroup = premiumGroup;
        this.serviceOnline = serviceOnline;
        this.settings = settings;
        this.share = share;
        this.sign = sign;
        this.signGif = signGif;
        this.signImg = signImg;
        this.userComment = userComment;
        this.top = top;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AccountCenterBinding2 bind(@NonNull View rootView) {
        // Declared outside the labeled block so it is still in scope after a break; at that point
        // it holds the id of the lookup that just failed.
        int id;
        // Each break below leaves this block and skips the return at its end, so reaching the
        // lines after the block means a required view was not found.
        missingId: {
            // The id is stored before the lookup so that, if the result is null, the error message
            // names this exact view.
            id = R.id.account_act_operation_banner;
            // ViewBindings.findChildViewById searches the views below rootView and returns null
            // when none has the id.
            ActOperationBannerView actOperationBanner = (ActOperationBannerView) ViewBindings.findChildViewById(rootView, id);
            // Same pattern as every later check: null means the layout lacks this view, and
            // control jumps to the error path.
            if (actOperationBanner == null) {
                break missingId;
            }

            id = R.id.account_center_account_manager;
            RelativeLayout accountManager = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (accountManager == null) {
                break missingId;
            }

            id = R.id.account_center_account_manager_hint;
            TextView accountManagerHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (accountManagerHint == null) {
                break missingId;
            }

            id = R.id.account_center_act_center;
            RelativeLayout actCenter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (actCenter == null) {
                break missingId;
            }

            id = R.id.account_center_balance;
            IconTextView balance = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (balance == null) {
                break missingId;
            }

            id = R.id.account_center_benefits;
            RelativeLayout benefits = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (benefits == null) {
                break missingId;
            }

            id = R.id.account_center_benefits_hint;
            TextView benefitsHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (benefitsHint == null) {
                break missingId;
            }

            id = R.id.account_center_book_history;
            IconTextView bookHistory = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (bookHistory == null) {
                break missingId;
            }

            id = R.id.account_center_coin;
            TextView coin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (coin == null) {
                break missingId;
            }

            id = R.id.account_center_cost_group;
            ConstraintLayout costGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (costGroup == null) {
                break missingId;
            }

            id = R.id.account_center_cost_view;
            ConstraintLayout costView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (costView == null) {
                break missingId;
            }

            id = R.id.account_center_cost_view_line;
            // Taken as a plain View with no cast, so any view class with this id is accepted.
            View costViewLine = ViewBindings.findChildViewById(rootView, id);
            if (costViewLine == null) {
                break missingId;
            }

            id = R.id.account_center_event_center_hint;
            TextView eventCenterHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (eventCenterHint == null) {
                break missingId;
            }

            id = R.id.account_center_facebook_pages;
            IconTextView facebookPages = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (facebookPages == null) {
                break missingId;
            }

            id = R.id.account_center_feedback;
            ConstraintLayout feedback = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }

            id = R.id.account_center_feedback_hint;
            TextView feedbackHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (feedbackHint == null) {
                break missingId;
            }

            id = R.id.account_center_feedback_hint_dot;
            CircleImageView feedbackHintDot = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (feedbackHintDot == null) {
                break missingId;
            }

            id = R.id.account_center_feedback_icon;
            IconTextView feedbackIcon = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (feedbackIcon == null) {
                break missingId;
            }

            id = R.id.account_center_guideline_30;
            Guideline guideline30 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline30 == null) {
                break missingId;
            }

            id = R.id.account_center_guideline_60;
            Guideline guideline60 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline60 == null) {
                break missingId;
            }

            id = R.id.account_center_header;
            // Fetched as a plain View because it is wrapped on the next step rather than stored
            // directly.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Runs only after the null check above, so BenefitsCard.bind always receives a found
            // view; any exception it throws ends this bind call as well.
            BenefitsCard binding_header = BenefitsCard.bind(header);

            id = R.id.account_center_lottery;
            ConstraintLayout lottery = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lottery == null) {
                break missingId;
            }

            id = R.id.account_center_pay;
            RelativeLayout pay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (pay == null) {
                break missingId;
            }

            id = R.id.account_center_pay_hint;
            TextView payHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (payHint == null) {
                break missingId;
            }

            id = R.id.account_center_premium;
            TextView premium = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (premium == null) {
                break missingId;
            }

            id = R.id.account_center_premium_group;
            ConstraintLayout premiumGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (premiumGroup == null) {
                break missingId;
            }

            id = R.id.account_center_reward_code;
            IconTextView rewardCode = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (rewardCode == null) {
                break missingId;
            }

            id = R.id.account_center_service_online;
            IconTextView serviceOnline = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (serviceOnline == null) {
                break missingId;
            }

            id = R.id.account_center_settings;
            IconTextView settings = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            id = R.id.account_center_share;
            IconTextView share = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.account_center_sign;
            TextView sign = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sign == null) {
                break missingId;
            }

            id = R.id.account_center_sign_gif;
            GifImageView signGif = (GifImageView) ViewBindings.findChildViewById(rootView, id);
            if (signGif == null) {
                break missingId;
            }

            id = R.id.account_center_sign_img;
            ImageView signImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (signImg == null) {
                break missingId;
            }

            id = R.id.account_center_user_comment;
            IconTextView userComment = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (userComment == null) {
                break missingId;
            }

            id = R.id.coin_text;
            TextView coinText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (coinText == null) {
                break missingId;
            }

            id = R.id.line_menu;
            // No cast here either, so this line view may be of any View subclass.
            View lineMenu = ViewBindings.findChildViewById(rootView, id);
            if (lineMenu == null) {
                break missingId;
            }

            id = R.id.motion_menu_down;
            RecyclerView motionMenuDown = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (motionMenuDown == null) {
                break missingId;
            }

            id = R.id.motion_menu_down_card;
            CardView motionMenuDownCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (motionMenuDownCard == null) {
                break missingId;
            }

            id = R.id.motion_menu_up;
            RecyclerView motionMenuUp = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (motionMenuUp == null) {
                break missingId;
            }

            id = R.id.motion_menu_up_card;
            CardView motionMenuUpCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (motionMenuUpCard == null) {
                break missingId;
            }

            id = R.id.premium_text;
            TextView premiumText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (premiumText == null) {
                break missingId;
            }

            // Renaming or
            // removing that id in the layout means this line has to change as well.
            id = and.legendnovel.app.R.id.top;
            // Last lookup in the sequence; it is cast to FrameLayout, and a view of another class
            // under this id raises ClassCastException.
            FrameLayout top = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            // Reached only when no check broke out, so no argument here is null. rootView is cast
            // to CoordinatorLayout only at this point, so a root of another type fails with
            // ClassCastException after all child lookups have passed.
            return new AccountCenterBinding2((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, actOperationBanner, accountManager, accountManagerHint, actCenter, benefits, benefitsHint, bookHistory, coin, costGroup, costViewLine, eventCenterHint, facebookPages, feedback, feedbackHint, feedbackHintDot, binding_header, lottery, pay, payHint, premium, premiumGroup, serviceOnline, settings, share, sign, signGif, signImg, userComment, lineMenu, motionMenuDown, motionMenuDownCard, motionMenuUp, motionMenuUpCard, top);
        }
        // Turns the failed id into its full resource name, in the form package:id/entry name. For
        // example, a layout without the line_menu view ends with a name whose entry part is
        // line_menu.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the resource name appended, so the message shows
        // which layout view is missing rather than an unexplained number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
