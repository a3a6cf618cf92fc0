/*
 * Runs the paging loop of the boutique list in two roles. As a load-more listener, or as an Rx
 * consumer of a trigger (type 1), it sends the adapter's current page number into the view model's
 * pageSubject. As a consumer of any other type, it takes a ComponentResource and updates the
 * fragment's adapter, status view and refresh layout from its state. Requests therefore go out
 * through pageSubject and results come back through accept. Every callback reads the fragment's
 * adapter, statusManager, binding or viewModel, so these must be set before the handler is first
 * called.
 */
package and.legendnovel.app.ui.boutique;

import and.legendnovel.app.R;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evbetor.app.util.AppUtils;

import app.tasks.ErrorMessages;

import java.util.List;

import app.state.EmptyState;
import app.state.ErrorState;
import app.state.ComponentResource;
import common.ComponentState;
import app.state.LoadingState;
import app.state.SuccessState;

import kotlin.Unit;

import io.reactivex.functions.Consumer;

public final class BoutiqueLoadHandler implements BaseQuickAdapter.RequestLoadMoreListener, Consumer {
    public final int type;
    public final BoutiqueFragment fragment;

    public BoutiqueLoadHandler(BoutiqueFragment boutiqueFragment, int i) {
        this.type = i;
        this.fragment = boutiqueFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // type 1 requests the current page again; any other type applies a load result
        switch (this.type) {
            default:
                ComponentResource result = (ComponentResource) obj;
                BoutiqueFragment boutiqueFragment = this.fragment;
                // Exactly one state branch runs. A state of any other type changes nothing.
                ComponentState loadState = result.state;
                if (loadState instanceof SuccessState) {
                    List list = (List) result.data;
                    // A success with a null list closes load-more without marking the load
                    // complete. Nothing is shown or appended.
                    if (list == null) {
                        boutiqueFragment.adapter.loadMoreEnd();
                    } else {
                        boutiqueFragment.adapter.loadMoreComplete();
                        // An empty page with nothing listed yet shows the error view. With items
                        // already listed, it means the end of the list, so a toast and load-more
                        // end are shown instead.
                        if (list.isEmpty()) {
                            if (boutiqueFragment.adapter.getData().size() == 0) {
                                boutiqueFragment.statusManager.showError();
                            } else {
                                Context context = boutiqueFragment.getContext();
                                String string = boutiqueFragment.getString(R.string.store_loadmore_completed);
                                AppUtils.showToast(context, string);
                                boutiqueFragment.statusManager.showContent();
                                boutiqueFragment.adapter.loadMoreEnd();
                            }
                        } else {
                            boutiqueFragment.statusManager.showContent();
                            // While the refresh layout's c flag is set, new items go to the top
                            // and the list scrolls to position 0. Otherwise page 0 replaces all
                            // data and any later page is appended.
                            if (boutiqueFragment.binding.refreshLayout.c) {
                                boutiqueFragment.adapter.addData(0, boutiqueFragment.buildItems(list, Boolean.TRUE));
                                boutiqueFragment.binding.recyclerView.scrollToPosition(0);
                            } else if (boutiqueFragment.adapter.getPageNumber() == 0) {
                                boutiqueFragment.adapter.setNewData(boutiqueFragment.buildItems(list, Boolean.FALSE));
                            } else {
                                boutiqueFragment.adapter.addData(boutiqueFragment.buildItems(list, Boolean.FALSE));
                            }
                        }
                    }
                    // Every success path, including the null-list case, stops the refresh spinner
                    // here.
                    boutiqueFragment.binding.refreshLayout.setRefreshing(false);
                } else if (loadState instanceof ErrorState) {
                    ErrorState errorState = (ErrorState) loadState;
                    Context context2 = boutiqueFragment.getContext();
                    AppUtils.showToast(context2, ErrorMessages.getMessage(boutiqueFragment.requireContext(), errorState.getMessage(), errorState.getCode()));
                    // Only a failure on page 0 swaps the list for the error view. A later page
                    // keeps its shown items and just marks load-more as failed.
                    if (boutiqueFragment.adapter.getPageNumber() == 0) {
                        boutiqueFragment.statusManager.showError();
                    }
                    boutiqueFragment.adapter.loadMoreFail();
                    boutiqueFragment.binding.refreshLayout.setRefreshing(false);
                } else if (loadState instanceof LoadingState) {
                    boutiqueFragment.statusManager.showLoading();
                } else if (loadState instanceof EmptyState) {
                    // This uses getItemCount, not the getData().size() check of the success
                    // branch, to decide between the empty view and ending load-more.
                    if (boutiqueFragment.adapter.getItemCount() == 0) {
                        boutiqueFragment.statusManager.showEmpty();
                    } else {
                        boutiqueFragment.adapter.loadMoreEnd();
                    }
                    boutiqueFragment.binding.refreshLayout.setRefreshing(false);
                }
                return;
            case 1:
                // The Unit carries nothing; only the fact of the emission matters.
                Unit it = (Unit) obj;
                BoutiqueFragment boutiqueFragment2 = this.fragment;
                BoutiqueViewModel boutiqueViewModel = boutiqueFragment2.viewModel;
                // Re-emits the adapter's own page number; for example, page 2 is sent again, so
                // the view model fetches that page.
                Integer pageNumber = boutiqueFragment2.adapter.getPageNumber();
                boutiqueViewModel.pageSubject.onNext(pageNumber);
                return;
        }
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
    public void onLoadMoreRequested() {
        BoutiqueFragment boutiqueFragment = this.fragment;
        BoutiqueViewModel boutiqueViewModel = boutiqueFragment.viewModel;
        Integer pageNumber = boutiqueFragment.adapter.getPageNumber();
        boutiqueViewModel.pageSubject.onNext(pageNumber);
    }
}
