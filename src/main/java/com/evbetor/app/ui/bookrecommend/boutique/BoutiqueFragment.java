/*
 * Shows a pull-to-refresh, paged list of boutique books fed by a BoutiquePresenter. onAttach
 * builds the presenter and starts a refresh, and onCreateView builds the list once and subscribes
 * to the presenter's book stream. handleResult turns each Resource into list contents, status
 * layout state and refresh-spinner state. Swipe-refresh calls presenter.refresh and reaching the
 * list end calls presenter.loadMore, and both answer through that same stream. The root view is
 * kept across view recreations, so later onCreateView calls reuse it and only subscribe again.
 */
package com.evbetor.app.ui.bookrecommend.boutique;

import and.legendnovel.app.R;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetor.app.domain.Resource;
import com.evbetor.app.injection.AppInjector;
import com.evbetor.app.ui.MainActivity;
import com.evbetor.app.util.ToastUtil;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;
import com.evbetor.app.widget.StatusLayout;
import app.bookstore.model.BoutiqueBook;

import java.util.ArrayList;
import java.util.List;

public class BoutiqueFragment extends Fragment implements MainActivity.ScrollToTopListener {

    @BindView(R.id.boutique_list_refresh)
    ScrollChildSwipeRefreshLayout mViewRefresh;

    @BindView(R.id.boutique_list_view)
    RecyclerView mViewList;

    @BindView(R.id.boutique_list_status)
    StatusLayout mViewStatus;

    /**
     * Package-visible so the click listener in BoutiqueFragment$2 can read the tapped book from
     * its data.
     */
    BoutiqueAdapter adapter;

    /**
     * Cached inflated layout; a non-null value means the list, adapter and listeners are already
     * set up.
     */
    private View rootView;

    private BoutiquePresenter presenter;
    private io.reactivex.disposables.CompositeDisposable disposables;

    public static Fragment newInstance() {
        return new BoutiqueFragment();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only on the first view creation; repeating it would create a second adapter
        // and add duplicate decorations and listeners to the same RecyclerView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.boutique_frag, container, false);
            ButterKnife.bind(this, rootView);

            adapter = new BoutiqueAdapter();
            adapter.setHasStableIds(true);
            // Starting with an empty list rather than none lets handleResult's getItemCount checks
            // work before any data arrives.
            adapter.setNewData(new ArrayList<>());

            mViewList.setAdapter(adapter);
            mViewList.setLayoutManager(new LinearLayoutManager(y()));
            mViewList.b(new BoutiqueFragment$1(this));
            mViewList.a(new BoutiqueFragment$2(this));

            adapter.setOnLoadMoreListener(this::loadMore, mViewList);

            com.jakewharton.rxbinding2.a.a.a.a_2.a(mViewRefresh).b(this::loadData);

            mViewRefresh.setScollUpChild(mViewList);

            // The first subscription passes false and every later one passes true; the flag only
            // picks the 0 or 1 argument handed to the stream in requestData.
            requestData(false);
        } else {
            requestData(true);
        }
        return rootView;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The container and presenter are created here rather than in onCreateView because Android
        // calls onAttach before onCreateView, and requestData needs both.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        presenter = new BoutiquePresenter(AppInjector.getBookRepository());
        presenter.refresh();
    }

    @Override
    public final void c() {
        super.c();
        // The cached rootView is removed from its old parent so the next onCreateView can return
        // it again; Android rejects adding a view that still has a parent.
        ViewParent parent = rootView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(rootView);
        }
        mViewRefresh.setRefreshing(false);
        // clear disposes the requestData subscriptions but keeps the container usable, so the next
        // requestData can add to it.
        disposables.clear();
    }

    @Override
    public final void d_() {
        super.d_();
        presenter.detach();
    }

    private void requestData(boolean cancelCache) {
        io.reactivex.p<Resource<List<BoutiqueBook>>> observable = presenter.observeBooks();

        io.reactivex.disposables.b disposable = observable
                .a(cancelCache ? 1L : 0L)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .b(this::handleResult);

        disposables.add(disposable);
    }

    private void loadData(Object o) throws Exception {
        presenter.refresh();
    }

    private void loadMore() {
        // The current item count serves as the offset, so with 20 books shown the presenter is
        // asked for books after the first 20.
        presenter.loadMore(adapter.getItemCount());
    }

    private void handleResult(Resource<List<BoutiqueBook>> resource) {
        switch (resource.status) {
            case SUCCESS:
                List<BoutiqueBook> data = resource.getData();
                if (data != null) {
                    mViewStatus.setStatus(3);
                    // A successful result replaces the whole list instead of appending to it, so
                    // each result must carry every page loaded so far or earlier rows disappear.
                    adapter.setNewData(data);
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
                mViewRefresh.setRefreshing(false);
                break;
            case ERROR:
                String msg = resource.message;
                ToastUtil.showToast(y(), msg);
                // An error keeps books already shown on screen and switches the status layout only
                // when nothing has been loaded.
                if (adapter.getItemCount() == 0) {
                    mViewStatus.setStatus(2);
                }
                adapter.loadMoreFail();
                mViewRefresh.setRefreshing(false);
                break;
            case LOADING:
                mViewStatus.setStatus(0);
                break;
            case COMPLETE:
                // COMPLETE sets status 1 only for an empty list, then stops further load-more
                // requests.
                if (resource.getData().isEmpty()) {
                    mViewStatus.setStatus(1);
                }
                mViewRefresh.setRefreshing(false);
                adapter.loadMoreEnd();
                break;
        }
    }

    @Override
    public final void scrollToTop() {
        mViewList.d(0);
    }
}
