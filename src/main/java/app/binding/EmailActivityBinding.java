/*
 * Gathers the views of the email sign-in screen into one object. bind looks up each required child
 * of the root by id in a fixed order, then passes them to the constructor, which copies them into
 * public final fields named without the activity prefix. Any lookup that returns null ends bind
 * with a NullPointerException naming that id, so a binding from bind has every
 * constructor-supplied field non-null. One field, emailTipAction, is filled inside the constructor
 * instead, by searching the root itself. getRoot returns the CoordinatorLayout root.
 */
package app.binding;

import and.legendnovel.app.R;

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

import com.evbetor.app.widget.EmailCode;
import com.evbetor.app.widget.UnderLineEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmailActivityBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the inflated root to that class.
   */
  public final CoordinatorLayout rootView;
  public final LinearLayoutCompat emailAction;
  public final TextView emailActionAgain;
  public final LinearLayoutCompat emailActionGroup;
  public final TextView emailActionText;
  public final EmailCode emailCodeEdit;
  public final LinearLayoutCompat emailCodeGroup;
  public final UnderLineEditText emailEdit;
  public final FrameLayout emailEditClear;
  public final ConstraintLayout emailGroup;
  public final AppCompatImageView emailImg;
  public final LinearLayoutCompat emailImgGroup;
  public final TextView emailImgText;
  public final FrameLayout emailPwClear;
  public final UnderLineEditText emailPwEdit;
  public final ConstraintLayout emailPwGroup;
  public final TextView emailPwReset;
  public final TextView emailTipAction;
  public final LinearLayoutCompat emailSetPass;
  public final UnderLineEditText emailSetPassEdit;
  public final UnderLineEditText emailSetPassEditAgain;
  public final TextView emailSubtext;
  public final TextView emailText;
  public final LinearLayoutCompat emailTextGroup;
  public final ProgressBar emailLoadingProgress;
  public final Toolbar toolbar;
  public final FrameLayout topPanel;

  /**
   * Takes each view already found and does no checks of its own, so nulls passed here are stored
   * as they are; the one exception is emailTipAction, which it looks up itself. The parameter
   * order must match the argument order in bind, because many neighbouring parameters share a type
   * and a swap would still compile.
   */
  public EmailActivityBinding(CoordinatorLayout rootView, LinearLayoutCompat activityEmailAction,
      TextView activityEmailActionAgain, LinearLayoutCompat activityEmailActionGroup,
      TextView activityEmailActionText, EmailCode activityEmailCodeEdit,
      LinearLayoutCompat activityEmailCodeGroup, UnderLineEditText activityEmailEdit,
      FrameLayout activityEmailEditClear, ConstraintLayout activityEmailGroup,
      AppCompatImageView activityEmailImg, LinearLayoutCompat activityEmailImgGroup,
      TextView activityEmailImgText, FrameLayout activityEmailPwClear,
      UnderLineEditText activityEmailPwEdit, ConstraintLayout activityEmailPwGroup,
      TextView activityEmailPwReset, LinearLayoutCompat activityEmailSetPass,
      UnderLineEditText activityEmailSetPassEdit, UnderLineEditText activityEmailSetPassEditAgain,
      TextView activityEmailSubtext, TextView activityEmailText,
      LinearLayoutCompat activityEmailTextGroup, ProgressBar emailLoadingProgress,
      Toolbar toolbar, FrameLayout topPanel) {
    // Each assignment moves an activityEmail parameter into the field of the same name minus that
    // prefix, for example activityEmailPwReset into emailPwReset.
    this.rootView = rootView;
    this.emailAction = activityEmailAction;
    this.emailActionAgain = activityEmailActionAgain;
    this.emailActionGroup = activityEmailActionGroup;
    this.emailActionText = activityEmailActionText;
    this.emailCodeEdit = activityEmailCodeEdit;
    this.emailCodeGroup = activityEmailCodeGroup;
    this.emailEdit = activityEmailEdit;
    this.emailEditClear = activityEmailEditClear;
    this.emailGroup = activityEmailGroup;
    this.emailImg = activityEmailImg;
    this.emailImgGroup = activityEmailImgGroup;
    this.emailImgText = activityEmailImgText;
    this.emailPwClear = activityEmailPwClear;
    this.emailPwEdit = activityEmailPwEdit;
    this.emailPwGroup = activityEmailPwGroup;
    this.emailPwReset = activityEmailPwReset;
    // findViewById on rootView returns null when no view has email_tip_action, and bind has no
    // check for this id, so emailTipAction can be null while every other field is set. Because it
    // reads rootView, a caller that uses the constructor directly must pass the real root for this
    // lookup to work.
    this.emailTipAction = rootView.findViewById(R.id.email_tip_action);
    this.emailSetPass = activityEmailSetPass;
    this.emailSetPassEdit = activityEmailSetPassEdit;
    this.emailSetPassEditAgain = activityEmailSetPassEditAgain;
    this.emailSubtext = activityEmailSubtext;
    this.emailText = activityEmailText;
    this.emailTextGroup = activityEmailTextGroup;
    this.emailLoadingProgress = emailLoadingProgress;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  @NonNull
  public static EmailActivityBinding bind(@NonNull View view) {
    // Declared outside the labelled block so the code after the block can read whichever id was
    // assigned last.
    int id;
    // id holds the view being looked up, so the error names the one that is missing.
    missingId: {
      // The lookups run top to bottom and stop at the first miss. If both activity_email_edit and
      // toolbar are missing, only activity_email_edit is reported.
      id = R.id.activity_email_action;
      LinearLayoutCompat activityEmailAction = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
      if (activityEmailAction == null) {
        break missingId;
      }

      id = R.id.activity_email_action_again;
      TextView activityEmailActionAgain = (TextView) ViewBindings.findChildViewById(view, id);
      if (activityEmailActionAgain == null) {
        break missingId;
      }

      id = R.id.activity_email_action_group;
      LinearLayoutCompat activityEmailActionGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
      if (activityEmailActionGroup == null) {
        break missingId;
      }

      id = R.id.activity_email_action_text;
      TextView activityEmailActionText = (TextView) ViewBindings.findChildViewById(view, id);
      if (activityEmailActionText == null) {
        break missingId;
      }

      id = R.id.activity_email_code_edit;
      // If the view found here is not an EmailCode, the cast throws ClassCastException instead of
      // producing the missing-view message. The same holds for every cast in this method.
      EmailCode activityEmailCodeEdit = (EmailCode) ViewBindings.findChildViewById(view, id);
      if (activityEmailCodeEdit == null) {
        break missingId;
      }

      id = R.id.activity_email_code_group;
      LinearLayoutCompat activityEmailCodeGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
      if (activityEmailCodeGroup == null) {
        break missingId;
      }

      // activity_email_edit, activity_email_pw_edit and the two set_pass edits are all
      // UnderLineEditText, so the casts would not catch a mix-up of their ids.
      id = R.id.activity_email_edit;
      UnderLineEditText activityEmailEdit = (UnderLineEditText) ViewBindings.findChildViewById(view, id);
      if (activityEmailEdit == null) {
        break missingId;
      }

      id = R.id.activity_email_edit_clear;
      FrameLayout activityEmailEditClear = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (activityEmailEditClear == null) {
        break missingId;
      }

      id = R.id.activity_email_group;
      ConstraintLayout activityEmailGroup = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (activityEmailGroup == null) {
        break missingId;
      }

      id = R.id.activity_email_img;
      AppCompatImageView activityEmailImg = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (activityEmailImg == null) {
        break missingId;
      }

      id = R.id.activity_email_img_group;
      LinearLayoutCompat activityEmailImgGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
      if (activityEmailImgGroup == null) {
        break missingId;
      }

      id = R.id.activity_email_img_text;
      TextView activityEmailImgText = (TextView) ViewBindings.findChildViewById(view, id);
      if (activityEmailImgText == null) {
        break missingId;
      }

      id = R.id.activity_email_pw_clear;
      FrameLayout activityEmailPwClear = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (activityEmailPwClear == null) {
        break missingId;
      }

      id = R.id.activity_email_pw_edit;
      UnderLineEditText activityEmailPwEdit = (UnderLineEditText) ViewBindings.findChildViewById(view, id);
      if (activityEmailPwEdit == null) {
        break missingId;
      }

      id = R.id.activity_email_pw_group;
      ConstraintLayout activityEmailPwGroup = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (activityEmailPwGroup == null) {
        break missingId;
      }

      id = R.id.activity_email_pw_reset;
      TextView activityEmailPwReset = (TextView) ViewBindings.findChildViewById(view, id);
      if (activityEmailPwReset == null) {
        break missingId;
      }

      id = R.id.activity_email_set_pass;
      LinearLayoutCompat activityEmailSetPass = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
      if (activityEmailSetPass == null) {
        break missingId;
      }

      id = R.id.activity_email_set_pass_edit;
      UnderLineEditText activityEmailSetPassEdit = (UnderLineEditText) ViewBindings.findChildViewById(view, id);
      if (activityEmailSetPassEdit == null) {
        break missingId;
      }

      id = R.id.activity_email_set_pass_edit_again;
      UnderLineEditText activityEmailSetPassEditAgain = (UnderLineEditText) ViewBindings.findChildViewById(view, id);
      if (activityEmailSetPassEditAgain == null) {
        break missingId;
      }

      id = R.id.activity_email_subtext;
      TextView activityEmailSubtext = (TextView) ViewBindings.findChildViewById(view, id);
      if (activityEmailSubtext == null) {
        break missingId;
      }

      id = R.id.activity_email_text;
      TextView activityEmailText = (TextView) ViewBindings.findChildViewById(view, id);
      if (activityEmailText == null) {
        break missingId;
      }

      id = R.id.activity_email_text_group;
      LinearLayoutCompat activityEmailTextGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
      if (activityEmailTextGroup == null) {
        break missingId;
      }

      // The view must be a LinearLayoutCompat, even though
      // the result is not stored.
      id = and.legendnovel.app.R.id.container;
      LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
      if (container == null) {
        break missingId;
      }

      // This lookup and the two after it follow the container check, so the container must exist
      // before progress, toolbar or topPanel are even looked up.
      id = R.id.email_loading_progress;
      ProgressBar emailLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
      if (emailLoadingProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      // The view with this id must be a FrameLayout, and unlike
      // container it is kept as topPanel.
      id = and.legendnovel.app.R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all lookups, so a missing child is
      // reported before a wrong root type would be. The container view found above is not passed
      // on.
      return new EmailActivityBinding((CoordinatorLayout) view, activityEmailAction,
          activityEmailActionAgain, activityEmailActionGroup, activityEmailActionText,
          activityEmailCodeEdit, activityEmailCodeGroup, activityEmailEdit, activityEmailEditClear,
          activityEmailGroup, activityEmailImg, activityEmailImgGroup, activityEmailImgText,
          activityEmailPwClear, activityEmailPwEdit, activityEmailPwGroup, activityEmailPwReset,
          activityEmailSetPass, activityEmailSetPassEdit, activityEmailSetPassEditAgain,
          activityEmailSubtext, activityEmailText, activityEmailTextGroup, emailLoadingProgress,
          toolbar, topPanel);
    }
    // The message is built from whichever id failed.
    String missingId = view.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind need no throws clause. The text is the
    // fixed prefix followed by the full resource name that getResourceName returns, in the form
    // package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    // Returns the CoordinatorLayout stored as rootView. Callers that need its specific type can
    // read the field instead.
    return rootView;
  }
}
