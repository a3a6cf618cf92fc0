/*
 * Spaces the boutique list's rows: every item gets 13dp above it and 18dp on each side, converted
 * to pixels through DensityUtils.
 */
package com.evbetor.app.ui.bookrecommend.boutique;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import elritix.io.component.utils.DensityUtils;

final class BoutiqueFragment$1 extends RecyclerView.ItemDecoration {
    final BoutiqueFragment fragment;

    BoutiqueFragment$1(BoutiqueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes outRect, so the bottom stays 0 and only the three sides below get
        // spacing; the first row also gets the 13dp top gap.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = DensityUtils.dpToPx(13);
        outRect.left = DensityUtils.dpToPx(18);
        outRect.right = DensityUtils.dpToPx(18);
    }
}
