/*
 * Shows genres in a two-column grid, optionally scoped by a numeric section argument. The view
 * model is created and asked for data in onAttach, before any view exists. onCreateView then
 * subscribes to the view model's BehaviorSubject, which hands over the latest result, and
 * GenreResultConsumer applies each result to the status layout, the adapter and the refresh
 * spinner. Pull-to-refresh and the error retry button both request the list again. View
 * subscriptions are cleared in onDestroyView, and the view model's own subscriptions in onDetach.
 */
package com.evbetor.app.ui.genre;

import and.legendnovel.app.R;
import and.legendnovel.app.ui.actcenter.FragmentItemClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.GenreBinding;

import app.dispatch.MiscHelpers;
import com.evbetor.app.injection.AppInjector;
import com.evbetor.app.ui.RetryableView;
import com.evbetor.app.widget.StatusLayoutObserver;


import java.util.ArrayList;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class GenreFragment2 extends Fragment implements RetryableView {
    public GenreBinding mBinding;
    public io.reactivex.disposables.CompositeDisposable disposables;
    public GenreViewModel viewModel;
    public StatusLayoutObserver statusObserver;
    public GenreAdapter mAdapter;
    /**
     * Raw "section" argument; when it is absent it stays null and the view model gets a null
     * section.
     */
    public String section = null;

    @Override
    public final void onRetryClick() {
        // Retry here only scrolls the grid back to the first item; reloading is done by
        // GenreClickListener kind 1.
        this.mBinding.genreView.smoothScrollToPosition(0);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            this.section = getArguments().getString("section");
        }
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // The section must parse as an int: "12" gives 12, while a non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        this.viewModel = new GenreViewModel(AppInjector.provideRepository(), this.section == null ? null : Integer.valueOf(Integer.parseInt(this.section)));
        // The load starts before the view is built, and the latest result waits in the subject
        // until onCreateView subscribes.
        this.viewModel.requestGenreTypeList();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.mBinding = GenreBinding.bind(layoutInflater.inflate(R.layout.genre_frag, viewGroup, false));
        this.mBinding.toolbar.setTitle(getString(R.string.genre_toolbar_title));
        this.mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
        this.mBinding.toolbar.setNavigationOnClickListener(new GenreClickListener(this, 0));
        GenreAdapter genreAdapter = new GenreAdapter();
        this.mAdapter = genreAdapter;
        genreAdapter.setHasStableIds(true);
        this.mAdapter.setEnableLoadMore(false);
        // Because the list starts empty, the consumer's size check shows the error screen when the
        // first load fails.
        this.mAdapter.setNewData(new ArrayList());
        this.mBinding.genreView.setAdapter(this.mAdapter);
        this.mBinding.genreView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        this.mBinding.genreView.addOnItemTouchListener(new FragmentItemClickListener(this, 19));
        StatusLayoutObserver observer = new StatusLayoutObserver(this.mBinding.genreStatus);
        observer.setEmptyImageAndDesc(R.drawable.img_list_empty, getString(R.string.state_list_empty));
        observer.showErrorWithRetry(getString(R.string.state_error), new GenreClickListener(this, 1));
        this.statusObserver = observer;
        Observable refreshes = MiscHelpers.refreshes(this.mBinding.genreRefresh);
        GenreResultConsumer refreshConsumer = new GenreResultConsumer(this, 1);
        // Each pull-to-refresh event runs GenreResultConsumer kind 1, which requests the genre
        // list again.
        refreshes.doOnNext(refreshConsumer).subscribe();
        this.mBinding.genreRefresh.setScollUpChild(this.mBinding.genreView);
        io.reactivex.subjects.BehaviorSubject genreList = this.viewModel.getDataSubject();
        // Results are observed on the main thread because the consumer touches views; the
        // subscription joins disposables so that onDestroyView can stop it.
        this.disposables.add(genreList.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GenreResultConsumer(this, 0)));
        return this.mBinding.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing before the binding is nulled stops further results from reaching the consumer,
        // which dereferences mBinding.
        this.disposables.clear();
        this.mBinding = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.viewModel.clearDisposables();
    }
}
