/*
 * Hosts the purchase-log screen: start() launches it, and onCreate inflates the layout, binds the
 * toolbar through ButterKnife, makes it the action bar with an up arrow and the purchase log
 * title, then places a PaymentLogFragment in the container. Selecting the toolbar's home item goes
 * back through onBackPressed.
 */
package com.evbetor.app.ui.payment.log;

import and.legendnovel.app.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetor.app.BaseActivity;

public class PaymentActivity extends BaseActivity {

  public static void start(Context context) {
    context.startActivity(new Intent(context, PaymentActivity.class));
  }

  @BindView(R.id.toolbar) Toolbar mToolbar;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_payment);
    ButterKnife.bind(this);

    setSupportActionBar(mToolbar);
    ActionBar actionBar = getSupportActionBar();
    assert actionBar != null;
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.show();
    actionBar.setTitle(R.string.purchase_log);

    // This runs only on first creation. After recreation the fragment manager restores the
    // existing fragment, so replacing it again would throw away the restored instance.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.container, PaymentLogFragment.newInstance(), PaymentLogFragment.class.getSimpleName())
          .commit();
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }
}
