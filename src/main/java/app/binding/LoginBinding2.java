/*
 * Wraps the views of a sign-in layout so callers can set text and click handlers without their own
 * id lookups. bind searches the root for eleven child ids in a fixed order and stops at the first
 * one that is absent. It builds the binding from the seven views it keeps plus the root, and
 * getRoot returns that root ConstraintLayout.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import elritix.io.component.widget.IconTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LoginBinding2 implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView loginEmail;

    /**
     * This field and the next are typed IconTextView, so the view under each id must be of that
     * class or a subclass, or bind throws ClassCastException.
     */
    public final IconTextView loginFacebook;

    public final IconTextView loginGoogle;

    public final TextView loginHint;

    public final TextView loginHistory;

    public final ImageView loginLine;

    /**
     * Unlike the two fields typed ImageView, this one needs the layout view under its id to be an
     * AppCompatImageView.
     */
    public final AppCompatImageView loginWechat;

    /**
     * Assigns all eight references unchecked; a direct call may pass nulls that bind would never
     * produce.
     */
    public LoginBinding2(ConstraintLayout root, ImageView loginEmail, IconTextView loginFacebook, IconTextView loginGoogle, TextView loginHint, TextView loginHistory, ImageView loginLine, AppCompatImageView loginWechat) {
        this.root = root;
        this.loginEmail = loginEmail;
        this.loginFacebook = loginFacebook;
        this.loginGoogle = loginGoogle;
        this.loginHint = loginHint;
        this.loginHistory = loginHistory;
        this.loginLine = loginLine;
        this.loginWechat = loginWechat;
    }

    @NonNull
    public static LoginBinding2 bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.login_email;
            ImageView loginEmail = ViewBindings.findChildViewById(rootView, R.id.login_email);
            if (loginEmail == null) {
                break missingId;
            }

            id = R.id.login_facebook;
            IconTextView loginFacebook = ViewBindings.findChildViewById(rootView, R.id.login_facebook);
            if (loginFacebook == null) {
                break missingId;
            }

            id = R.id.login_google;
            IconTextView loginGoogle = ViewBindings.findChildViewById(rootView, R.id.login_google);
            if (loginGoogle == null) {
                break missingId;
            }

            id = R.id.login_hint;
            TextView loginHint = ViewBindings.findChildViewById(rootView, R.id.login_hint);
            if (loginHint == null) {
                break missingId;
            }

            id = R.id.login_history;
            TextView loginHistory = ViewBindings.findChildViewById(rootView, R.id.login_history);
            if (loginHistory == null) {
                break missingId;
            }

            id = R.id.login_line;
            ImageView loginLine = ViewBindings.findChildViewById(rootView, R.id.login_line);
            if (loginLine == null) {
                break missingId;
            }

            id = R.id.login_wechat;
            AppCompatImageView loginWechat = ViewBindings.findChildViewById(rootView, R.id.login_wechat);
            if (loginWechat == null) {
                break missingId;
            }

            // The four lookups from here through sign_in_slogan only enforce presence: bind throws
            // if any of them is absent, yet none is passed to the constructor.
            id = R.id.sign_in_image;
            AppCompatImageView signInImage = ViewBindings.findChildViewById(rootView, R.id.sign_in_image);
            if (signInImage == null) {
                break missingId;
            }

            id = R.id.sign_in_other_group;
            ConstraintLayout signInOtherGroup = ViewBindings.findChildViewById(rootView, R.id.sign_in_other_group);
            if (signInOtherGroup == null) {
                break missingId;
            }

            id = R.id.sign_in_other_title;
            TextView signInOtherTitle = ViewBindings.findChildViewById(rootView, R.id.sign_in_other_title);
            if (signInOtherTitle == null) {
                break missingId;
            }

            // Last id checked, so it is named in the exception only when every earlier lookup has
            // succeeded.
            id = R.id.sign_in_slogan;
            TextView signInSlogan = ViewBindings.findChildViewById(rootView, R.id.sign_in_slogan);
            if (signInSlogan == null) {
                break missingId;
            }

            // Argument order follows the constructor: the root first, then the seven kept views in
            // the order they were looked up.
            return new LoginBinding2((ConstraintLayout) rootView, loginEmail, loginFacebook,
                    loginGoogle, loginHint, loginHistory, loginLine, loginWechat);
        }
        // For example, a layout lacking both login_hint and login_line reports login_hint, because
        // that lookup runs first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
