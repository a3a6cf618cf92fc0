/*
 * Wraps an inflated account form rooted in a CoordinatorLayout and exposes its email, password,
 * nickname and new-password inputs, a code-entry widget, two clear buttons, action, image and text
 * groups, a progress bar, a toolbar and a top panel as typed fields. bind runs twenty-seven
 * lookups in a fixed order; twenty-six of the found views become fields, and the container is only
 * checked. If any lookup returns null, bind throws naming that id; otherwise it passes every view
 * to the constructor, which stores them. getRoot returns the CoordinatorLayout given to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import and.legendnovel.app.R;
import com.evbetor.app.widget.EmailCode;
import com.evbetor.app.widget.UnderLineEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every child is held in a final field that is set once in the constructor, so a binding stays
 * tied to the single view tree it was built from.
 */
public final class EmailAccountBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ProgressBar emailLoadingProgress;

    /**
     * Most fields carry a frag prefix that the matching constructor parameters drop; for example,
     * the parameter emailAction fills fragEmailAction. Searching by one spelling will not find the
     * other. emailLoadingProgress, toolbar and topPanel keep the same name on both sides.
     */
    @NonNull
    public final LinearLayoutCompat fragEmailAction;

    @NonNull
    public final TextView fragEmailActionAgain;

    @NonNull
    public final LinearLayoutCompat fragEmailActionGroup;

    @NonNull
    public final TextView fragEmailActionText;

    /**
     * This field holds a custom code-entry widget. It is found and stored the same way as the
     * stock views, typed as its own class.
     */
    @NonNull
    public final EmailCode fragEmailCodeEdit;

    @NonNull
    public final LinearLayoutCompat fragEmailCodeGroup;

    @NonNull
    public final UnderLineEditText fragEmailEdit;

    @NonNull
    public final FrameLayout fragEmailEditClear;

    @NonNull
    public final ConstraintLayout fragEmailGroup;

    @NonNull
    public final AppCompatImageView fragEmailImg;

    @NonNull
    public final LinearLayoutCompat fragEmailImgGroup;

    @NonNull
    public final TextView fragEmailImgText;

    @NonNull
    public final UnderLineEditText fragEmailPwEdit;

    @NonNull
    public final ConstraintLayout fragEmailPwGroup;

    @NonNull
    public final TextView fragEmailPwReset;

    @NonNull
    public final UnderLineEditText fragEmailSetNickEdit;

    @NonNull
    public final ConstraintLayout fragEmailSetPass;

    @NonNull
    public final UnderLineEditText fragEmailSetPassEdit;

    @NonNull
    public final AppCompatImageView fragEmailSetPassEditVisibleIndicator;

    @NonNull
    public final TextView fragEmailSubtext;

    @NonNull
    public final TextView fragEmailText;

    @NonNull
    public final LinearLayoutCompat fragEmailTextGroup;

    @NonNull
    public final FrameLayout fragPwEditClear;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout topPanel;

    /**
     * The twenty-seven arguments are matched to fields purely by position. Many share a type: six
     * TextViews, five LinearLayoutCompats, four UnderLineEditTexts, three FrameLayouts, three
     * ConstraintLayouts and two AppCompatImageViews. Reordering either this parameter list or the
     * argument list in bind would still compile but would attach views to the wrong fields, so the
     * two lists must change together.
     */
    public EmailAccountBinding(@NonNull CoordinatorLayout rootView,
                               @NonNull ProgressBar emailLoadingProgress,
                               @NonNull LinearLayoutCompat emailAction,
                               @NonNull TextView emailActionAgain,
                               @NonNull LinearLayoutCompat emailActionGroup,
                               @NonNull TextView emailActionText,
                               @NonNull EmailCode emailCodeEdit,
                               @NonNull LinearLayoutCompat emailCodeGroup,
                               @NonNull UnderLineEditText emailEdit,
                               @NonNull FrameLayout emailEditClear,
                               @NonNull ConstraintLayout emailGroup,
                               @NonNull AppCompatImageView emailImg,
                               @NonNull LinearLayoutCompat emailImgGroup,
                               @NonNull TextView emailImgText,
                               @NonNull UnderLineEditText emailPwEdit,
                               @NonNull ConstraintLayout emailPwGroup,
                               @NonNull TextView emailPwReset,
                               @NonNull UnderLineEditText emailSetNickEdit,
                               @NonNull ConstraintLayout emailSetPass,
                               @NonNull UnderLineEditText emailSetPassEdit,
                               @NonNull AppCompatImageView emailSetPassEditVisibleIndicator,
                               @NonNull TextView emailSubtext, @NonNull TextView emailText,
                               @NonNull LinearLayoutCompat emailTextGroup,
                               @NonNull FrameLayout pwEditClear, @NonNull Toolbar toolbar,
                               @NonNull FrameLayout topPanel) {
        this.rootView = rootView;
        this.emailLoadingProgress = emailLoadingProgress;
        this.fragEmailAction = emailAction;
        this.fragEmailActionAgain = emailActionAgain;
        this.fragEmailActionGroup = emailActionGroup;
        this.fragEmailActionText = emailActionText;
        this.fragEmailCodeEdit = emailCodeEdit;
        this.fragEmailCodeGroup = emailCodeGroup;
        this.fragEmailEdit = emailEdit;
        this.fragEmailEditClear = emailEditClear;
        this.fragEmailGroup = emailGroup;
        this.fragEmailImg = emailImg;
        this.fragEmailImgGroup = emailImgGroup;
        this.fragEmailImgText = emailImgText;
        this.fragEmailPwEdit = emailPwEdit;
        this.fragEmailPwGroup = emailPwGroup;
        this.fragEmailPwReset = emailPwReset;
        this.fragEmailSetNickEdit = emailSetNickEdit;
        this.fragEmailSetPass = emailSetPass;
        this.fragEmailSetPassEdit = emailSetPassEdit;
        this.fragEmailSetPassEditVisibleIndicator = emailSetPassEditVisibleIndicator;
        this.fragEmailSubtext = emailSubtext;
        this.fragEmailText = emailText;
        this.fragEmailTextGroup = emailTextGroup;
        this.fragPwEditClear = pwEditClear;
        this.toolbar = toolbar;
        this.topPanel = topPanel;
    }

    /**
     * Returns the CoordinatorLayout itself, typed as View, so the binding can be handed anywhere a
     * plain root view is expected.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The variable id is reassigned before every lookup, so when a lookup returns null the break
     * that follows leaves the block with id still naming that view. The earliest missing child in
     * this order is the one reported. For example, if both frag_email_edit and toolbar are absent,
     * the message names frag_email_edit.
     */
    @NonNull
    public static EmailAccountBinding bind(@NonNull View rootView) {
        // Looks up every required child; breaks out with the id of the first one missing.
        int id;
        missingId: {
            id = R.id.container;
            // The container must exist, and because it is checked first its absence aborts binding
            // before any other view is looked up. The found container is not passed on, so no
            // field refers to it.
            LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }

            // From here the lookups spell the R class out in full. It is the same class as the
            // imported R, so the short and long spellings, both used in this method, resolve to
            // identical ids.
            id = and.legendnovel.app.R.id.email_loading_progress;
            ProgressBar emailLoadingProgress = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.email_loading_progress);
            if (emailLoadingProgress == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.frag_email_action;
            LinearLayoutCompat emailAction = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.frag_email_action);
            if (emailAction == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.frag_email_action_again;
            TextView emailActionAgain = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.frag_email_action_again);
            if (emailActionAgain == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.frag_email_action_group;
            LinearLayoutCompat emailActionGroup = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.frag_email_action_group);
            if (emailActionGroup == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.frag_email_action_text;
            TextView emailActionText = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.frag_email_action_text);
            if (emailActionText == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.frag_email_code_edit;
            // findChildViewById is generic, and its result is cast to the local variable's type on
            // assignment. A view that has this id but is not an EmailCode throws
            // ClassCastException here rather than taking the missing-view path.
            EmailCode emailCodeEdit = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.frag_email_code_edit);
            if (emailCodeEdit == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.frag_email_code_group;
            LinearLayoutCompat emailCodeGroup = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.frag_email_code_group);
            if (emailCodeGroup == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.frag_email_edit;
            UnderLineEditText emailEdit = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.frag_email_edit);
            if (emailEdit == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.frag_email_edit_clear;
            FrameLayout emailEditClear = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.frag_email_edit_clear);
            if (emailEditClear == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.frag_email_group;
            ConstraintLayout emailGroup = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.frag_email_group);
            if (emailGroup == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.frag_email_img;
            AppCompatImageView emailImg = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.frag_email_img);
            if (emailImg == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.frag_email_img_group;
            LinearLayoutCompat emailImgGroup = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.frag_email_img_group);
            if (emailImgGroup == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.frag_email_img_text;
            TextView emailImgText = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.frag_email_img_text);
            if (emailImgText == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.frag_email_pw_edit;
            UnderLineEditText emailPwEdit = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.frag_email_pw_edit);
            if (emailPwEdit == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.frag_email_pw_group;
            ConstraintLayout emailPwGroup = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.frag_email_pw_group);
            if (emailPwGroup == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.frag_email_pw_reset;
            TextView emailPwReset = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.frag_email_pw_reset);
            if (emailPwReset == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.frag_email_set_nick_edit;
            UnderLineEditText emailSetNickEdit = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.frag_email_set_nick_edit);
            if (emailSetNickEdit == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.frag_email_set_pass;
            ConstraintLayout emailSetPass = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.frag_email_set_pass);
            if (emailSetPass == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.frag_email_set_pass_edit;
            UnderLineEditText emailSetPassEdit = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.frag_email_set_pass_edit);
            if (emailSetPassEdit == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.frag_email_set_pass_edit_visible_indicator;
            // The id for the visibility indicator sits right after the new-password input's id.
            // Each assignment and its lookup must use the same constant for the reported name to
            // match the view that was actually missing.
            AppCompatImageView emailSetPassEditVisibleIndicator = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.frag_email_set_pass_edit_visible_indicator);
            if (emailSetPassEditVisibleIndicator == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.frag_email_subtext;
            TextView emailSubtext = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.frag_email_subtext);
            if (emailSubtext == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.frag_email_text;
            TextView emailText = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.frag_email_text);
            if (emailText == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.frag_email_text_group;
            LinearLayoutCompat emailTextGroup = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.frag_email_text_group);
            if (emailTextGroup == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.frag_pw_edit_clear;
            FrameLayout pwEditClear = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.frag_pw_edit_clear);
            if (pwEditClear == null) {
                break missingId;
            }

            id = and.legendnovel.app.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.topPanel;
            // topPanel is looked up through the short R spelling again; it resolves to the same
            // class as the fully spelled form above.
            FrameLayout topPanel = ViewBindings.findChildViewById(rootView, R.id.topPanel);
            if (topPanel == null) {
                break missingId;
            }

            // The root is cast only after all twenty-seven lookups pass. A root of another class
            // therefore throws ClassCastException here instead of the missing-view exception.
            return new EmailAccountBinding((CoordinatorLayout) rootView, emailLoadingProgress,
                    emailAction, emailActionAgain, emailActionGroup, emailActionText, emailCodeEdit,
                    emailCodeGroup, emailEdit, emailEditClear, emailGroup, emailImg, emailImgGroup,
                    emailImgText, emailPwEdit, emailPwGroup, emailPwReset, emailSetNickEdit,
                    emailSetPass, emailSetPassEdit, emailSetPassEditVisibleIndicator, emailSubtext,
                    emailText, emailTextGroup, pwEditClear, toolbar, topPanel);
        }
        // Only a break reaches this line. getResourceName converts the numeric id into a
        // package:type/entry string, which is appended to the fixed prefix so the exception text
        // names the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
