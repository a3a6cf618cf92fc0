/*
 * One click listener class serves two buttons of GenreFragment2, chosen by kind: 0 closes the host
 * activity after its exit transition, and any other value shows the loading state and asks the
 * view model for the genre list again; the fragment uses 0 for the toolbar's back icon and 1 for
 * the error screen's retry.
 */
package com.evbetor.app.ui.genre;

import android.view.View;

import androidx.core.app.ActivityCompat;

public final class GenreClickListener implements View.OnClickListener {
    public final int kind;
    public final GenreFragment2 owner;

    public GenreClickListener(GenreFragment2 genreFragment2, int i) {
        this.kind = i;
        this.owner = genreFragment2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ActivityCompat.finishAfterTransition(this.owner.requireActivity());
                return;
            default:
                GenreFragment2 genreFragment2 = this.owner;
                genreFragment2.statusObserver.showLoading();
                genreFragment2.viewModel.requestGenreTypeList();
                return;
        }
    }
}
