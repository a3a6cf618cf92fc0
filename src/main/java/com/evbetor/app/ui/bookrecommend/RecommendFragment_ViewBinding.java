/*
 * Wires the four views of a RecommendFragment layout into the fragment's fields and clears them
 * again. The constructor finds each view by id under the given root and assigns it straight into
 * the target. unbind reverses this, so it must follow construction exactly once.
 */
package com.evbetor.app.ui.bookrecommend;

import and.legendnovel.app.R;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

public class RecommendFragment_ViewBinding implements Unbinder {
    private RecommendFragment target;

    public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is absent from source
        // or the view has another type, so the layout must contain all four ids.
        target.mTabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recommend_tablayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recommend_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mToolBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mToolBar'", Toolbar.class);
        target.mWelfareIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.main_welfare, "field 'mWelfareIcon'", AppCompatImageView.class);
    }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mToolBar = null;
    target.mWelfareIcon = null;
  }
}
