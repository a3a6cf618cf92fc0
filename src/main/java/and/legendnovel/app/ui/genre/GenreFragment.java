/*
 * Shows genres in a two-column grid with pull-to-refresh and a status layout, fed by a
 * GenrePresenter built on the injected repository. a(Context) creates the presenter and starts the
 * first load. The view method inflates and wires the layout once, then on every call subscribes
 * renderState to the presenter's genres stream on the main thread. A pull calls presenter.load()
 * again, and tapping a cell starts GenreListActivity with that genre's name, key and id. c()
 * detaches the cached root and drops the subscriptions, and d_() disposes the presenter.
 */
package and.legendnovel.app.ui.genre;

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
import com.evbetor.app.domain.Resource;
import com.evbetor.app.injection.AppInjector;
import com.evbetor.app.ui.MainActivity;
import com.evbetor.app.ui.genre.GenrePresenter;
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

    @BindView(R.id.genre_status)
    StatusLayout mViewStatus;

    @BindView(R.id.genre_view)
    RecyclerView mViewList;

    @BindView(R.id.genre_refresh)
    ScrollChildSwipeRefreshLayout mViewRefresh;

    @BindView(R.id.toolbar)
    Toolbar mViewToolbar;

    private View rootView;

    GenreAdapter adapter;
    private CompositeDisposable disposables;
    private GenrePresenter presenter;

    public static Fragment newInstance() {
        return new GenreFragment();
    }

    @Override
    public final void a(Context context) {
        super.a(context);
        // Created here, before the view method adds to it. The shown code only ever clears it, so
        // it can be reused when the view is built again.
        disposables = new CompositeDisposable();
        presenter = new GenrePresenter(AppInjector.provideRepository());
        presenter.load();
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated root is kept between calls, so binding and wiring happen only once. The
        // stream subscription below is still made on every call, because c() clears it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.cqsc_genre_frag, container, false);
            ButterKnife.bind(this, rootView);

            mViewToolbar.setTitle(a(R.string.genre_toolbar_title));
            mViewToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
            mViewToolbar.setNavigationOnClickListener(GenreFragment.this::navigateBack);
            adapter = new GenreAdapter();
            // Set before setAdapter below, because RecyclerView rejects a stable-id change once
            // the adapter has observers.
            adapter.setHasStableIds(true);
            adapter.setEnableLoadMore(false);
            // Starting with an empty list keeps getData() non-null. The click handler and the
            // empty check in renderState's ERROR branch rely on this.
            adapter.setNewData(new ArrayList<>());

            mViewList.b(new GenreItemDecoration());
            mViewList.setAdapter(adapter);
            mViewList.setLayoutManager(new GridLayoutManager(y(), 2));
            mViewList.a(new OnItemClickListener() {
                @Override
                public final void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the tapped genre by position from the adapter's current data, which is
                    // the list from the last SUCCESS.
                    GenreListActivity.companion.start(z(), GenreFragment.this.adapter.getData().get(position).name,
                            GenreFragment.this.adapter.getData().get(position).key,
                            GenreFragment.this.adapter.getData().get(position).id);
                }

            });


            RxSwipeRefreshLayout.a(mViewRefresh)
                    .a(GenreFragment.this::loadData)
                    .d();


            mViewRefresh.setScollUpChild(mViewList);
        }

        Disposable subscription = presenter.genres()
                .observeOn(AndroidSchedulers.mainThread())
                .b(GenreFragment.this::renderState);

        disposables.add(subscription);

        return rootView;
    }

    @Override
    public final void d_() {
        super.d_();
        presenter.dispose();
    }

    @Override
    public final void c() {
        super.c();

        // The cached root may still be attached to its old container. It is removed so the view
        // method can return it again, because Android throws when a view that already has a parent
        // is added.
        ViewParent parent = rootView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(rootView);
        }

        mViewRefresh.setRefreshing(false);
        // clear() rather than dispose() keeps the container usable for the next subscription.
        disposables.clear();
    }

    private void navigateBack(View view) {
        android.support.v4.app.a_2.b(B());
    }

    private void loadData(Object o) throws Exception {
        presenter.load();
    }

    private void renderState(Resource<List<GenreItem>> state) {
        // LOADING returns early and leaves the refresh indicator as it is. SUCCESS and ERROR reach
        // setRefreshing(false) at the end. On ERROR the message is toasted, and the status changes
        // only when the grid is empty, so a list that loaded earlier stays visible.
        switch (state.status) {
            case LOADING:
                mViewStatus.setStatus(0);
                return;
            case SUCCESS:
                List<GenreItem> genreList = state.data();
                mViewStatus.setStatus(3);
                adapter.setNewData(genreList);
                break;
            case ERROR:
                String error = state.message;
                ToastUtil.show(y(), error);
                if (adapter.getData().size() == 0) {
                    mViewStatus.setStatus(2);
                }
                break;
            default:
                return;
        }
        mViewRefresh.setRefreshing(false);
    }

    @Override
    public final void scrollToTop() {
        mViewList.d(0);

    }
}
