/*
 * Shows genres in a two-column grid with pull-to-refresh, a status layout and a toolbar. On attach
 * it creates a presenter backed by the repository and starts a load. The view is built once and
 * cached, and it subscribes on the main thread to the presenter's genre stream, handing each
 * Resource to showResult. showResult switches the status layout, replaces the adapter data or
 * shows a toast. Swipe gestures call load again, tapping a cell opens GenreListActivity for that
 * genre, and the subscription and presenter are released together.
 */
package com.evbetor.app.ui.genre;

import and.legendnovel.app.R;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.support.v4.widget.RxSwipeRefreshLayout;
import com.evbetor.app.di.ServiceLocator;
import com.evbetor.app.domain.Resource;
import com.evbetor.app.ui.MainActivity;
import com.evbetor.app.ui.genre.list.GenreListActivity;
import com.evbetor.app.util.ToastUtil;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;
import com.evbetor.app.widget.StatusLayout;
import app.bookstore.model.GenreItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GenreFragment extends Fragment implements MainActivity.ScrollToTopListener {

    /**
     * Cached root: onCreateView inflates and binds only while this is null, so later calls return
     * the same view with its listeners and subscription still in place.
     */
    private View mRootView;

    @BindView(R.id.genre_refresh)
    com.evbetor.app.widget.ScrollChildSwipeRefreshLayout mViewRefresh;
    @BindView(R.id.genre_view)
    RecyclerView mViewList;
    @BindView(R.id.genre_status)
    com.evbetor.app.widget.StatusLayout mViewStatus;
    @BindView(R.id.toolbar)
    Toolbar mViewToolbar;
    GenreAdapter mAdapter;

    /**
     * Created in onAttach and holding the genre subscription added in onCreateView; it is cleared
     * together with presenter disposal.
     */
    private CompositeDisposable mCompositeDisposable;

    private GenrePresenter mPresenter;

    public GenreFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // onAttach must have run before this, because the subscription below dereferences
        // mPresenter and mCompositeDisposable.
        if (mRootView == null) {
            mRootView = layoutInflater.inflate(R.layout.genre_frag, viewGroup, false);

            ButterKnife.bind(this, mRootView);

            mViewToolbar.setTitle(a(R.string.genre_toolbar_title));
            mViewToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
            mViewToolbar.setNavigationOnClickListener(this::onNavigationClick);

            mAdapter = new GenreAdapter();
            mAdapter.setHasStableIds(true);
            mAdapter.setEnableLoadMore(false);
            // Starting from an empty list keeps getData() non-null, so the size check in the ERROR
            // branch of showResult works before the first success.
            mAdapter.setNewData(new ArrayList<GenreItem>());

            mViewList.setAdapter(mAdapter);
            mViewList.setLayoutManager(new GridLayoutManager(y(), 2));
            mViewList.a(new OnItemClickListener() {
                @Override
                public final void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Position i indexes the adapter's current data, so the type, name and id
                    // passed all come from the same GenreItem.
                    GenreListActivity.Companion.start(z(), mAdapter.getData().get(i).type, mAdapter.getData().get(i).name, mAdapter.getData().get(i).id);
                }
            });

            RxSwipeRefreshLayout.refreshes(mViewRefresh).subscribe(this::onRefreshRequested);
            mViewRefresh.setScollUpChild(mViewList);

            // The subscription is made once per cached view; because it lives in
            // mCompositeDisposable, it is released only when that container is cleared.
            Disposable disposable = mPresenter
                    .observeGenres()
                    .observeOn(AndroidSchedulers.mainThread())
                    .b(this::showResult);
            mCompositeDisposable.add(disposable);
        }
        return mRootView;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A fresh container and presenter are made on each attach, and loading starts here, before
        // onCreateView subscribes to the results.
        mCompositeDisposable = new CompositeDisposable();
        mPresenter = new GenrePresenter(ServiceLocator.provideRepository());
        mPresenter.load();
    }

    @Override
    public final void c() {
        super.c();
        // The cached root is detached from its old parent so the same instance can be attached
        // again by a later onCreateView; refreshing is reset so a spinner left running does not
        // reappear.
        ViewParent viewParent = mRootView.getParent();
        if (viewParent != null) ((ViewGroup) viewParent).removeView(mRootView);
        mViewRefresh.setRefreshing(false);
    }

    @Override
    public final void d_() {
        super.d_();
        // clear() disposes every held subscription but leaves the container usable; onAttach
        // replaces it anyway.
        mCompositeDisposable.clear();
        mPresenter.dispose();
    }

    @Override
    public final void scrollToTop() {
        mViewList.d(0);
    }

    private void showResult(Resource<List<GenreItem>> value) {
        // Example: an error after a successful load leaves the old grid visible with only a toast,
        // because size() is non-zero; an error on the first load sets status 2 instead.
        switch (value.status) {
            case SUCCESS:
                List<GenreItem> val = value.data();
                mViewStatus.setStatus(3);
                mAdapter.setNewData(val);
                break;
            case ERROR:
                String errorMsg = value.message;
                ToastUtil.show(y(), errorMsg);
                if (mAdapter.getData().size() == 0) {
                    mViewStatus.setStatus(2);
                }
                break;
            case LOADING:
                mViewStatus.setStatus(0);
                // while loading, the refresh indicator keeps running
            default:
                return;
        }
        // Reached only from SUCCESS and ERROR, because LOADING falls through to default and
        // returns before this line.
        mViewRefresh.setRefreshing(false);
    }

    /**
     * The emitted value is ignored; each refresh gesture simply triggers another load, and its
     * result arrives through showResult.
     */
    private void onRefreshRequested(Object o) throws Exception {
        mPresenter.load();
    }

    private void onNavigationClick(View view) {
        android.support.v4.app.a_2.b(B());
    }
}
