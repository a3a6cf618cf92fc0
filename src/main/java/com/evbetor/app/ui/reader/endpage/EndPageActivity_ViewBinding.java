/*
 * Looks up EndPageActivity's toolbar, author book grid and its container, choice list, title,
 * status and cover views, and four action views in a source view, and stores them in the activity;
 * unbind() clears every one. The one-argument constructor searches the activity's decor view, so
 * the content view must already be set.
 */
package com.evbetor.app.ui.reader.endpage;

import and.legendnovel.app.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elritix.io.component.widget.GridFlowLayout;

public class EndPageActivity_ViewBinding implements Unbinder {
  private EndPageActivity target;

  public EndPageActivity_ViewBinding(EndPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EndPageActivity_ViewBinding(EndPageActivity target, View source) {
    this.target = target;

    // Lookups run in declaration order, and the first missing or mistyped id aborts the
    // constructor, leaving the later fields unset.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.end_page_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAuthorBookList = Utils.findRequiredViewAsType(source, R.id.end_page_author_books, "field 'mAuthorBookList'",
        GridFlowLayout.class);
    target.mChoiceList = Utils.findRequiredViewAsType(source, R.id.end_page_choice, "field 'mChoiceList'", RecyclerView.class);
    // The container is bound separately from the author book grid and as a plain View, so any view
    // class may sit under this id.
    target.mAuthorBookContainer =
        Utils.findRequiredView(source, R.id.end_page_author_book_container, "field 'mAuthorBookContainer'");
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.end_page_title, "field 'mTitleView'", TextView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.end_page_status, "field 'mStatusView'", TextView.class);
    target.mCoverView = Utils.findRequiredViewAsType(source, R.id.end_page_cover, "field 'mCoverView'", ImageView.class);
    // The four action views need no particular class; only their presence under these ids is
    // checked.
    target.mPriseView = Utils.findRequiredView(source, R.id.end_page_prise, "field 'mPriseView'");
    target.mRewardView = Utils.findRequiredView(source, R.id.end_page_reward, "field 'mRewardView'");
    target.mCommentView = Utils.findRequiredView(source, R.id.end_page_comment, "field 'mCommentView'");
    target.mShareView = Utils.findRequiredView(source, R.id.end_page_share, "field 'mShareView'");
  }

  @Override
  public void unbind() {
    EndPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first so that a repeated unbind throws instead of touching the activity
    // again.
    this.target = null;

    target.mToolbar = null;
    target.mAuthorBookList = null;
    target.mChoiceList = null;
    target.mAuthorBookContainer = null;
    target.mTitleView = null;
    target.mStatusView = null;
    target.mCoverView = null;
    target.mPriseView = null;
    target.mRewardView = null;
    target.mCommentView = null;
    target.mShareView = null;
  }
}
