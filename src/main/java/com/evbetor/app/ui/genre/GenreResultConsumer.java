/*
 * Applies genre load results to GenreFragment2, or requests them again, depending on kind. Kind 0
 * receives ComponentResource values from the view model's subject and, by load state, switches the
 * status layout, the adapter and the refresh spinner; it needs the fragment's view to exist. Any
 * other kind ignores its input and calls requestGenreTypeList.
 */
package com.evbetor.app.ui.genre;

import android.content.Context;

import com.evbetor.app.util.AppUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

import app.state.ErrorState;
import app.state.ComponentResource;
import loadstate.LoadState;
import app.state.LoadingState;
import app.state.SuccessState;

import app.tasks.AppPreferences;

public final class GenreResultConsumer implements Consumer {
    public final int kind;
    public final GenreFragment2 owner;

    public GenreResultConsumer(GenreFragment2 genreFragment2, int i) {
        this.kind = i;
        this.owner = genreFragment2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    ComponentResource loadResult = (ComponentResource) obj;
                    GenreFragment2 genreFragment2 = this.owner;
                    LoadState loadState = loadResult.state;
                    // On success, the loaded list replaces the adapter data and any
                    // pull-to-refresh in progress ends.
                    if (loadState instanceof SuccessState) {
                        List list = (List) loadResult.data;
                        genreFragment2.statusObserver.showContent();
                        genreFragment2.mAdapter.setNewData(list);
                        genreFragment2.mBinding.genreRefresh.setRefreshing(false);
                    } else if (loadState instanceof ErrorState) {
                        ErrorState errorState = (ErrorState) loadState;
                        Context context = genreFragment2.requireContext();
                        int code = errorState.getCode();
                        String message = AppPreferences.resolveErrorMessage(context, errorState.getMessage(), code);
                        AppUtils.showToast(genreFragment2.getContext(), message);
                        // The error screen appears only when nothing is shown yet; a failed
                        // refresh over an existing list keeps the list and shows only the toast.
                        if (genreFragment2.mAdapter.getData().size() == 0) {
                            genreFragment2.statusObserver.showError();
                        }
                        genreFragment2.mBinding.genreRefresh.setRefreshing(false);
                    } else if (loadState instanceof LoadingState) {
                        genreFragment2.statusObserver.showLoading();
                    }
                    return;
                }
            default:
                this.owner.viewModel.requestGenreTypeList();
                return;
        }
    }
}
