/*
 * Opens one of two external pages from the about screen. Type 0 opens the service-terms URL and
 * any other type opens the privacy-policy URL, both through DensityUtils.openUrl with the activity
 * as context.
 */
package com.evbetor.app.ui.setting;

import android.view.View;

import com.evbetor.app.ui.common.ExternalWebActivity;

import config.WebUrls;
import app.dispatch.DensityUtils;

public final class AboutLinkClickListener implements View.OnClickListener {
    public final int type;
    public final AboutActivity activity;

    public AboutLinkClickListener(AboutActivity aboutActivity, int type) {
        this.type = type;
        this.activity = aboutActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        AboutActivity aboutActivity = this.activity;
        // Only 0 is special; 1, or any other value, falls through to the privacy policy.
        switch (type) {
            case 0: {
                int aboutValue = AboutActivity.DEFAULT_VALUE;
                String url = WebUrls.SERVICE_TERMS_URL;
                int webValue = ExternalWebActivity.DEFAULT_VALUE;
                DensityUtils.openUrl(aboutActivity, url);
                return;
            }
            default: {
                int aboutValue = AboutActivity.DEFAULT_VALUE;
                String url = WebUrls.PRIVACY_POLICY_URL;
                int webValue = ExternalWebActivity.DEFAULT_VALUE;
                DensityUtils.openUrl(aboutActivity, url);
                return;
            }
        }
    }
}
