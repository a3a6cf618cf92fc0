/*
 * Binds the toolbar, version text and logo of an AboutActivity, and adds click listeners to the
 * service-terms and privacy-policy views only if the layout contains them. Those two views are
 * kept in fields so that unbind can detach their listeners. When a view is absent its field stays
 * null and unbind skips it. Calling unbind a second time throws.
 */
package com.evbetor.app.ui.setting;

import and.legendnovel.app.R;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;
    /**
     * Kept only so unbind can remove the listener. It stays null when the layout lacks this view.
     */
    private View serviceTermsView;
    private View privacyPolicyView;

    public AboutActivity_ViewBinding(AboutActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * The activity is final because the anonymous listeners below capture it.
     */
    public AboutActivity_ViewBinding(final AboutActivity activity, View view) {
        this.target = activity;
        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mVersion = Utils.findRequiredViewAsType(view, R.id.about_version, "field 'mVersion'", TextView.class);
        activity.mLogo = Utils.findRequiredView(view, R.id.about_logo, "field 'mLogo'");
        // Both click targets are optional in the layout
        View serviceTerms = view.findViewById(R.id.about_service_terms);
        if (serviceTerms != null) {
            this.serviceTermsView = serviceTerms;
            // The DebouncingOnClickListener subclass routes each accepted click through doClick to
            // the activity's handler.
            this.serviceTermsView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public final void doClick(View view) {
                    activity.clickServiceTerms(view);
                }
            });
        }
        View privacyPolicy = view.findViewById(R.id.about_privacy_policy);
        if (privacyPolicy != null) {
            this.privacyPolicyView = privacyPolicy;
            this.privacyPolicyView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public final void doClick(View view) {
                    activity.clickProvacyPolicy(view);
                }
            });
        }
    }

    public void unbind() {
        AboutActivity activity = this.target;
        if (activity != null) {
            this.target = null;
            activity.mToolbar = null;
            activity.mVersion = null;
            activity.mLogo = null;
            // Removing the listener drops the view's reference to the anonymous class, which holds
            // the activity.
            if (this.serviceTermsView != null) {
                this.serviceTermsView.setOnClickListener(null);
                this.serviceTermsView = null;
            }
            if (this.privacyPolicyView != null) {
                this.privacyPolicyView.setOnClickListener(null);
                this.privacyPolicyView = null;
            }
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
