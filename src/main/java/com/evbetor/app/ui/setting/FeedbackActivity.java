/*
 * Shows a feedback screen. A WebFragment loads the feedback list page under
 * ApiConfig.WEB_BASE_URL, and a "mine" button opens the user's own feedback page in
 * ActWebActivity, or the login screen when no user id is set. The options handler finishes the
 * activity when it gets one particular item id.
 */
package com.evbetor.app.ui.setting;

import and.legendnovel.app.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.evbetor.app.ui.authorization.LoginActivity;
import com.evbetor.app.ui.common.ActWebActivity;
import com.evbetor.app.ui.common.fragment.WebFragment;
import com.evbetor.app.injection.AppInjector;
import com.evbetor.app.common.config.ApiConfig;

public class FeedbackActivity extends AppCompatActivity {

    /**
     * Starts the screen with an intent that carries no extras, so the caller passes nothing in.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helper_web);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(getString(R.string.title_feed_back));
        // The action bar is read after setSupportActionBar has installed the toolbar, because
        // getSupportActionBar returns that toolbar-backed bar.
        findViewById(R.id.feedback_action_mine).setOnClickListener(v -> onMineClick(v));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        WebFragment fragment = WebFragment.newInstance(ApiConfig.WEB_BASE_URL + "feedback/list");
        // replace puts the web fragment into R.id.container, removing any fragment already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    // Logged-in users see their own feedback, others are sent to login
    private void onMineClick(View v) {
        // A user id of 0 counts as not logged in and sends the user to LoginActivity instead.
        if (AppInjector.getUserId() != 0) {
            ActWebActivity.launch(this, ApiConfig.WEB_BASE_URL + "feedback/my");
            return;
        }
        LoginActivity.start(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only this item id finishes the activity, yet super runs for every item and its result is
        // returned.
        if (item.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
