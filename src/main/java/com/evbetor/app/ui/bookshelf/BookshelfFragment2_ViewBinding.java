/*
 * Assigns the toolbar, view pager and tab layout of a BookshelfFragment2 from its root view and
 * nulls them on unbind. The layout must provide all three ids with matching types, and a binding
 * can be unbound only once.
 */
package com.evbetor.app.ui.bookshelf;

import and.legendnovel.app.R;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BookshelfFragment2_ViewBinding implements Unbinder
{
    private BookshelfFragment2 target;

    public BookshelfFragment2_ViewBinding(BookshelfFragment2 target, View source)
    {
        this.target = target;

        // A missing id or mismatched type fails with an error naming the quoted field.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.bookshelf_shelf_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.shelf_tab, "field 'mTab'", TabLayout.class);
    }

  @Override
  public void unbind() {
    BookshelfFragment2 target = this.target;
    // A repeat call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mToolbar = null;
    target.mViewPager = null;
    target.mTab = null;
  }
}
