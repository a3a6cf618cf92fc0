/*
 * Handles a tap on a boutique list row: it reads the tapped book from the fragment's adapter,
 * records a "boutique_book" analytics event carrying the book id, then opens ReaderActivity2 for
 * that book.
 */
package com.evbetor.app.ui.bookrecommend.boutique;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evbetor.app.injection.AppInjector;
import app.bookstore.model.BoutiqueBook;
import analytics.Analytics;

import group.deny.app.reader.ReaderActivity2;

import java.util.HashMap;
import java.util.Map;

final class BoutiqueFragment$2 extends OnItemClickListener {
    final BoutiqueFragment fragment;

    BoutiqueFragment$2(BoutiqueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list directly, so it must lie inside that list.
        String bookId = ((BoutiqueBook) fragment.adapter.getData().get(position)).id;
        Map<String, String> param = new HashMap<>();
        param.put("book_id", bookId);
        Analytics.trackEvent("boutique_book", AppInjector.getContext(), param);
        // Integer.valueOf parses the string id, so "123" opens book 123, but a non-numeric id
        // throws NumberFormatException after the analytics event has already been sent.
        ReaderActivity2.start(fragment.y(), Integer.valueOf(((BoutiqueBook) fragment.adapter.getData().get(position)).id), -1, true);
    }
}
