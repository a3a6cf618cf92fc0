/*
 * Binds a comments screen layout whose root is a CoordinatorLayout, looking up each required child
 * by id and keeping twelve views, the root included, as public final fields. The static bind
 * method walks the ids in a fixed order inside a labeled block. Before each lookup it records the
 * current id, so a failed lookup can break out and report exactly that id. When every lookup
 * succeeds the constructor only stores the references, and getRoot hands back the root for
 * attaching to a window or parent.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NoScrollViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentAllBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Exposed with the concrete NoScrollViewPager type, so callers can use that class's own methods
   * without casting.
   */
  @NonNull
  public final NoScrollViewPager commentAllPager;

  @NonNull
  public final RadioGroup commentFragRadioGroup;

  @NonNull
  public final AppCompatRadioButton commentFragRadioLatest;

  @NonNull
  public final AppCompatRadioButton commentFragRadioRecommend;

  @NonNull
  public final TextView commentFragTitleBookname;

  @NonNull
  public final TextView commentFragTitleSubclass;

  @NonNull
  public final AppCompatButton commentListIssue;

  @NonNull
  public final TextView commentTypeTitle;

  @NonNull
  public final ImageView itemSubscribeRecordCover;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topPanel;

  /**
   * Stores the references as given, with no lookup or check of its own; the non-null guarantee
   * comes from bind, which calls this only after every lookup has succeeded.
   */
  public CommentAllBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NoScrollViewPager commentAllPager, @NonNull RadioGroup commentFragRadioGroup,
      @NonNull AppCompatRadioButton commentFragRadioLatest,
      @NonNull AppCompatRadioButton commentFragRadioRecommend,
      @NonNull TextView commentFragTitleBookname, @NonNull TextView commentFragTitleSubclass,
      @NonNull AppCompatButton commentListIssue, @NonNull TextView commentTypeTitle,
      @NonNull ImageView itemSubscribeRecordCover, @NonNull Toolbar toolbar,
      @NonNull FrameLayout topPanel) {
    this.rootView = rootView;
    this.commentAllPager = commentAllPager;
    this.commentFragRadioGroup = commentFragRadioGroup;
    this.commentFragRadioLatest = commentFragRadioLatest;
    this.commentFragRadioRecommend = commentFragRadioRecommend;
    this.commentFragTitleBookname = commentFragTitleBookname;
    this.commentFragTitleSubclass = commentFragTitleSubclass;
    this.commentListIssue = commentListIssue;
    this.commentTypeTitle = commentTypeTitle;
    this.itemSubscribeRecordCover = itemSubscribeRecordCover;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, typed as View as the ViewBinding
   * interface requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentAllBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the id whose view was not found,
    // and the code after the block turns it into the error message.
    int id;
    // Labeled block used as a forward jump: any break lands after the closing brace and skips the
    // return, so only a complete set of views yields a binding.
    missingId: {
      // backdrop, comment_all_appbar, comment_frag_title_image and magic_indicator_group are only
      // checked for presence; no field or constructor argument receives them, yet a layout without
      // any one of them still makes bind throw.
      id = R.id.backdrop;
      ConstraintLayout backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.comment_all_appbar;
      AppBarLayout commentAllAppbar = ViewBindings.findChildViewById(rootView, id);
      if (commentAllAppbar == null) {
        break missingId;
      }

      id = R.id.comment_all_pager;
      NoScrollViewPager commentAllPager = ViewBindings.findChildViewById(rootView, id);
      if (commentAllPager == null) {
        break missingId;
      }

      id = R.id.comment_frag_radio_group;
      RadioGroup commentFragRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (commentFragRadioGroup == null) {
        break missingId;
      }

      id = R.id.comment_frag_radio_latest;
      AppCompatRadioButton commentFragRadioLatest = ViewBindings.findChildViewById(rootView, id);
      if (commentFragRadioLatest == null) {
        break missingId;
      }

      id = R.id.comment_frag_radio_recommend;
      AppCompatRadioButton commentFragRadioRecommend = ViewBindings.findChildViewById(rootView, id);
      if (commentFragRadioRecommend == null) {
        break missingId;
      }

      id = R.id.comment_frag_title_bookname;
      TextView commentFragTitleBookname = ViewBindings.findChildViewById(rootView, id);
      if (commentFragTitleBookname == null) {
        break missingId;
      }

      id = R.id.comment_frag_title_image;
      CardView commentFragTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (commentFragTitleImage == null) {
        break missingId;
      }

      id = R.id.comment_frag_title_subclass;
      TextView commentFragTitleSubclass = ViewBindings.findChildViewById(rootView, id);
      if (commentFragTitleSubclass == null) {
        break missingId;
      }

      id = R.id.comment_list_issue;
      AppCompatButton commentListIssue = ViewBindings.findChildViewById(rootView, id);
      if (commentListIssue == null) {
        break missingId;
      }

      id = R.id.comment_type_title;
      TextView commentTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTypeTitle == null) {
        break missingId;
      }

      id = R.id.item_subscribe_record_cover;
      ImageView itemSubscribeRecordCover = ViewBindings.findChildViewById(rootView, id);
      if (itemSubscribeRecordCover == null) {
        break missingId;
      }

      id = R.id.magic_indicator_group;
      ConstraintLayout magicIndicatorGroup = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // If both toolbar and topPanel are absent, only toolbar is named, because the first failed
      // lookup ends the search.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both the lookup and the error message use this id.
      id = and.legendnovel.app.R.id.topPanel;
      FrameLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The cast assumes the root is a CoordinatorLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new CommentAllBinding((CoordinatorLayout) rootView, commentAllPager,
          commentFragRadioGroup, commentFragRadioLatest, commentFragRadioRecommend,
          commentFragTitleBookname, commentFragTitleSubclass, commentListIssue, commentTypeTitle,
          itemSubscribeRecordCover, toolbar, topPanel);
    }
    // getResourceName turns the numeric id into a package:id/entry string, so a layout without
    // toolbar, for example, gives a message ending in id/toolbar instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, never returned as null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
