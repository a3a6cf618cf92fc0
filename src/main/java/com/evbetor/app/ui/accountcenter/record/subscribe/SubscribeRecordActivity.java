/*
 * Activity whose whole content area holds one SubscribeRecordFragment, added on a fresh start.
 */
package com.evbetor.app.ui.accountcenter.record.subscribe;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.evbetor.app.BaseActivity;

public class SubscribeRecordActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public androidx.appcompat.widget.Toolbar mToolbar;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only on a fresh start: after recreation the FragmentManager restores the fragment
        // itself, so adding it again would stack a second copy.
        if (bundle == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // The fragment's class name serves as its tag, so findFragmentByTag can find it later.
            transaction.replace(android.R.id.content, new SubscribeRecordFragment(), "com.evbetor.app.ui.accountcenter.record.subscribe.SubscribeRecordFragment");
            // The transaction runs synchronously, so the fragment is attached before onCreate
            // returns, and it does not throw if state was already saved.
            transaction.commitNowAllowingStateLoss();
        }
    }
}
