/*
 * Fills the four view fields that BookshelfManagerFragment uses by looking each one up by id in
 * the source view, and sets those fields back to null on unbind.
 */
package com.evbetor.app.ui.bookshelf.manager;

import and.legendnovel.app.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import elritix.io.component.widget.FastScroller;

public class BookshelfManagerFragment_ViewBinding implements Unbinder {
    private BookshelfManagerFragment target;

    public BookshelfManagerFragment_ViewBinding(BookshelfManagerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is absent from the inflated layout or the view
        // has another type, so the layout and these field types must stay in step.
        target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bookshelf_manager_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mDelete = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bookshelf_manager_delete, "field 'mDelete'", TextView.class);
        target.mToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mFastScroller = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fastscroller, "field 'mFastScroller'", FastScroller.class);
    }

    @Override
    public void unbind() {
        BookshelfManagerFragment target = this.target;
        // A binding can be released only once: target is cleared on the first call, so a second
        // call throws here instead of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mDelete = null;
        target.mToolbar = null;
        target.mFastScroller = null;
    }
}
