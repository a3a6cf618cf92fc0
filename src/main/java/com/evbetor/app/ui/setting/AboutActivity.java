/*
 * Shows the about screen. It inflates the layout, installs the toolbar with an up arrow, writes a
 * version line from the installed version name and a fixed build tag, and wires the service-terms
 * and privacy-policy entries to AboutLinkClickListener with types 0 and 1. The binding is dropped
 * in onDestroy.
 */
package com.evbetor.app.ui.setting;

import and.legendnovel.app.R;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import app.binding.AboutBinding;

import com.evbetor.app.BaseActivity;
import com.evbetor.app.util.AppUtils;

import java.util.Objects;

public class AboutActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public AboutBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = AboutBinding.bind(getLayoutInflater().inflate(R.layout.about_act, null, false));
        setContentView(this.binding.rootView);
        this.binding.toolbar.setTitle(getString(R.string.about_setting));
        setSupportActionBar(this.binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Fails at once with a NullPointerException when no action bar is available, instead of
        // failing on the next line.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Ver ");
        stringBuilder.append(AppUtils.getVersionName(AboutActivity.this));
        stringBuilder.append("-build(");
        stringBuilder.append("d8763c5f50");
        stringBuilder.append(")");
        // Example: version name 2.1 gives the text Ver 2.1-build(...) with the fixed tag inside
        // the brackets.
        this.binding.version.setText(stringBuilder);
        this.binding.serviceTerms.setOnClickListener(new AboutLinkClickListener(this, 0));
        this.binding.privacyPolicy.setOnClickListener(new AboutLinkClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // A matching item id calls onBackPressed, and the base class still receives the item
        // afterwards.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
