/*
 * Shows the auto-subscribe settings list. onCreate builds the toolbar, a RepositoryHolder over the
 * store from AppInjector, an adapter with an empty list and an empty disabled-id set, and a status
 * view for the empty and error states. Each onResume subscribes to the holder's result subject on
 * the main thread, sending lists to SubscribeSettingConsumer type 2 and errors to type 1, then
 * asks the holder to load. onPause drops that subscription and releases the holder.
 */
package com.evbetor.app.ui.setting;

import and.legendnovel.app.R;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import and.legendnovel.app.ui.bookshelf.shelf.ShelfClickListener2;

import app.binding.AutoSubscribeBinding;

import com.evbetor.app.BaseActivity;
import com.evbetor.app.injection.AppInjector;
import com.evbetor.app.widget.StatusLayoutObserver;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

public class SubscribeSettingActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the subscription made in onResume; onPause calls clear rather than dispose, so the
     * container can accept a new subscription on the next resume.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public AutoSubscribeBinding binding;
    public AutoSubscribeAdapter adapter;
    public StatusLayoutObserver stateView;
    public RepositoryHolder viewModel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = AutoSubscribeBinding.bind(getLayoutInflater().inflate(R.layout.subscribe_setting_act, null, false));
        setContentView(this.binding.rootView);
        this.viewModel = new RepositoryHolder(AppInjector.createRankStore());
        this.binding.toolbar.setTitle(R.string.auto_subscribe_setting);
        setSupportActionBar(this.binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.adapter = new AutoSubscribeAdapter(R.layout.auto_subscribe_item, new ArrayList());
        // Created here because convert and the check listener both read it without null checks.
        this.adapter.disabledIds = new HashSet();
        this.stateView = new StatusLayoutObserver(this.binding.autoSubscribeStatus);
        this.stateView.setEmptyImageAndDesc(R.drawable.img_list_empty, getString(R.string.empty_text_no_auto_subscribe));
        this.stateView.showErrorWithRetry(getString(R.string.state_error), new ShelfClickListener2(3));
        this.binding.autoSubscribeList.setLayoutManager(linearLayoutManager);
        this.binding.autoSubscribeList.setHasFixedSize(true);
        this.binding.autoSubscribeList.setAdapter(this.adapter);
        // The check listener reads only this consumer's target, using it to reach this activity's
        // adapter and view model.
        this.adapter.dataListener = new SubscribeSettingConsumer(this, 0);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.disposables.clear();
        RepositoryHolder viewModel = this.viewModel;
        // The subscription is cleared first, so it is gone before the holder is released.
        viewModel.release();
    }

    @Override
    public final void onResume() {
        super.onResume();
        RepositoryHolder viewModel = this.viewModel;
        // The subscription is made before the load is requested, so the results the load emits
        // find an observer.
        this.disposables.add(viewModel.resultSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscribeSettingConsumer(this, 2), new SubscribeSettingConsumer(this, 1)));
        viewModel.getAutoSubscribe();
    }
}
