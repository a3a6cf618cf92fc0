/*
 * Gives typed access to the views of the about screen under a CoordinatorLayout root. The static
 * bind method looks up eight children by id in a fixed order and throws as soon as one is missing.
 * Otherwise it passes the views to the constructor, and the instance serves them through final
 * fields and getRoot. Two of the eight are only checked for presence, so the instance exposes six
 * children plus the root.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import elritix.io.component.widget.IconTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AboutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout; getRoot returns this same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contactQqContainer;

  @NonNull
  public final FrameLayout contactWechatContainer;

  @NonNull
  public final IconTextView privacyPolicy;

  @NonNull
  public final IconTextView serviceTerms;

  @NonNull
  public final TextView version;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each argument as given without checking it; nulls are kept out only when the instance
   * comes from bind.
   */
  public AboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contactQqContainer, @NonNull FrameLayout contactWechatContainer,
      @NonNull IconTextView privacyPolicy, @NonNull IconTextView serviceTerms,
      @NonNull TextView version, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contactQqContainer = contactQqContainer;
    this.contactWechatContainer = contactWechatContainer;
    this.privacyPolicy = privacyPolicy;
    this.serviceTerms = serviceTerms;
    this.version = version;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so when a lookup yields null and breaks out of this
    // labeled block, id still holds the missing view's id for the error below. Because the steps
    // run in order, only the first missing view is reported, even if several are absent.
    missingId: {
      id = R.id.about_contact_qq;
      FrameLayout contactQq = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.about_contact_qq);
      if (contactQq == null) {
        break missingId;
      }

      id = R.id.about_contact_wechat;
      FrameLayout contactWechat = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.about_contact_wechat);
      if (contactWechat == null) {
        break missingId;
      }

      // The logo must exist, yet it is not stored: a layout without it makes bind fail even though
      // no field uses it.
      id = R.id.about_logo;
      ImageView aboutLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.about_logo);
      if (aboutLogo == null) {
        break missingId;
      }

      id = R.id.about_privacy_policy;
      IconTextView privacyPolicy = (IconTextView) ViewBindings.findChildViewById(rootView, R.id.about_privacy_policy);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.about_service_terms;
      IconTextView serviceTerms = (IconTextView) ViewBindings.findChildViewById(rootView, R.id.about_service_terms);
      if (serviceTerms == null) {
        break missingId;
      }

      id = R.id.about_version;
      TextView version = (TextView) ViewBindings.findChildViewById(rootView, R.id.about_version);
      if (version == null) {
        break missingId;
      }

      // Also a presence check only; the app bar layout is not passed to the constructor.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appbar_layout);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CoordinatorLayout, and it runs
      // only after all eight lookups succeed.
      return new AboutBinding((CoordinatorLayout) rootView, contactQq, contactWechat,
          privacyPolicy, serviceTerms, version, toolbar);
    }
    // getResourceName turns the numeric id into a package:type/entry name so the message names the
    // view; for example, a missing toolbar gives a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
