package com.evbetor.app.ui.accountcenter.record.subscribe;

import android.os.Bundle;

import androidx.constraintlayout.core.motion.utils.v;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.evbetor.app.BaseActivity;

public class SubscribeRecordActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        BackStackRecord transaction = v.h(supportFragmentManager, supportFragmentManager);
        // Adds the record fragment into the activity's content root, tagged by its class name.
        transaction.e(new SubscribeRecordFragment(), "com.evbetor.app.ui.accountcenter.record.subscribe.SubscribeRecordFragment", android.R.id.content);
        // Throws rather than run a transaction already marked for the back stack.
        if (transaction.g) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        transaction.h = false;
        transaction.r.A(transaction, true);
    }
}
