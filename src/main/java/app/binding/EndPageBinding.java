/*
 * Binds the end page, whose root is a NestedScrollView. bind looks up eighteen ids and casts the
 * root partway through. It either throws naming the first absent id or returns an instance
 * exposing seventeen views. These cover book details (cover, name, read count, subclass), a change
 * control and its image, a list status frame, a recommend text, a recommend_book_chapter layout,
 * and four numbered chapter title and content pairs. The end_page_book_badge view must exist but
 * is not exposed.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import group.deny.reader.widget.PlainTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * End page
 */
public final class EndPageBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to NestedScrollView; getRoot returns it.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * The cover and the change image are AppCompatImageView, so the layout must use that class or a
   * subclass at these ids or the casts in bind fail.
   */
  @NonNull
  public final AppCompatImageView endPageBookCover;

  @NonNull
  public final TextView endPageBookName;

  @NonNull
  public final TextView endPageBookReadNum;

  @NonNull
  public final TextView endPageBookSubclass;

  @NonNull
  public final LinearLayoutCompat endPageChange;

  @NonNull
  public final AppCompatImageView endPageChangeImg;

  /**
   * A FrameLayout; bind checks only that it exists and has this type, not what it holds.
   */
  @NonNull
  public final FrameLayout endPageListStatus;

  @NonNull
  public final TextView endPageRecommendText;

  /**
   * A plain LinearLayout, while endPageChange is a LinearLayoutCompat; each cast in bind must
   * match the class the layout uses at that id.
   */
  @NonNull
  public final LinearLayout recommendBookChapter;

  /**
   * The four content views are PlainTextView and the four titles are TextView. The first of each
   * has no suffix and the rest end in 2, 3 and 4, matching ids recommend_book_chapter_content
   * through recommend_book_chapter_content4, and likewise for the titles.
   */
  @NonNull
  public final PlainTextView recommendBookChapterContent;

  @NonNull
  public final PlainTextView recommendBookChapterContent2;

  @NonNull
  public final PlainTextView recommendBookChapterContent3;

  @NonNull
  public final PlainTextView recommendBookChapterContent4;

  @NonNull
  public final TextView recommendBookChapterTitle;

  @NonNull
  public final TextView recommendBookChapterTitle2;

  @NonNull
  public final TextView recommendBookChapterTitle3;

  @NonNull
  public final TextView recommendBookChapterTitle4;

  /**
   * Takes the root first, then the seventeen views in field order, and assigns all eighteen
   * without checks.
   */
  public EndPageBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView endPageBookCover, @NonNull TextView endPageBookName,
      @NonNull TextView endPageBookReadNum, @NonNull TextView endPageBookSubclass,
      @NonNull LinearLayoutCompat endPageChange, @NonNull AppCompatImageView endPageChangeImg,
      @NonNull FrameLayout endPageListStatus, @NonNull TextView endPageRecommendText,
      @NonNull LinearLayout recommendBookChapter,
      @NonNull PlainTextView recommendBookChapterContent,
      @NonNull PlainTextView recommendBookChapterContent2,
      @NonNull PlainTextView recommendBookChapterContent3,
      @NonNull PlainTextView recommendBookChapterContent4,
      @NonNull TextView recommendBookChapterTitle, @NonNull TextView recommendBookChapterTitle2,
      @NonNull TextView recommendBookChapterTitle3, @NonNull TextView recommendBookChapterTitle4) {
    this.rootView = rootView;
    this.endPageBookCover = endPageBookCover;
    this.endPageBookName = endPageBookName;
    this.endPageBookReadNum = endPageBookReadNum;
    this.endPageBookSubclass = endPageBookSubclass;
    this.endPageChange = endPageChange;
    this.endPageChangeImg = endPageChangeImg;
    this.endPageListStatus = endPageListStatus;
    this.endPageRecommendText = endPageRecommendText;
    this.recommendBookChapter = recommendBookChapter;
    this.recommendBookChapterContent = recommendBookChapterContent;
    this.recommendBookChapterContent2 = recommendBookChapterContent2;
    this.recommendBookChapterContent3 = recommendBookChapterContent3;
    this.recommendBookChapterContent4 = recommendBookChapterContent4;
    this.recommendBookChapterTitle = recommendBookChapterTitle;
    this.recommendBookChapterTitle2 = recommendBookChapterTitle2;
    this.recommendBookChapterTitle3 = recommendBookChapterTitle3;
    this.recommendBookChapterTitle4 = recommendBookChapterTitle4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EndPageBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before looking it up, so a null result breaks out with id naming the
    // view not found. The first absent id in this order is the only one reported.
    missingId: {
      // The badge must exist but is not kept: no field or constructor argument receives it.
      id = R.id.end_page_book_badge;
      TextView endPageBookBadge = (TextView) ViewBindings.findChildViewById(rootView, R.id.end_page_book_badge);
      if (endPageBookBadge == null) {
        break missingId;
      }

      id = R.id.end_page_book_cover;
      AppCompatImageView endPageBookCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.end_page_book_cover);
      if (endPageBookCover == null) {
        break missingId;
      }

      id = R.id.end_page_book_name;
      TextView endPageBookName = (TextView) ViewBindings.findChildViewById(rootView, R.id.end_page_book_name);
      if (endPageBookName == null) {
        break missingId;
      }

      id = R.id.end_page_book_read_num;
      TextView endPageBookReadNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.end_page_book_read_num);
      if (endPageBookReadNum == null) {
        break missingId;
      }

      id = R.id.end_page_book_subclass;
      TextView endPageBookSubclass = (TextView) ViewBindings.findChildViewById(rootView, R.id.end_page_book_subclass);
      if (endPageBookSubclass == null) {
        break missingId;
      }

      id = R.id.end_page_change;
      LinearLayoutCompat endPageChange = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.end_page_change);
      if (endPageChange == null) {
        break missingId;
      }

      id = R.id.end_page_change_img;
      AppCompatImageView endPageChangeImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.end_page_change_img);
      if (endPageChangeImg == null) {
        break missingId;
      }

      id = R.id.end_page_list_status;
      FrameLayout endPageListStatus = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.end_page_list_status);
      if (endPageListStatus == null) {
        break missingId;
      }

      id = R.id.end_page_recommend_text;
      TextView endPageRecommendText = (TextView) ViewBindings.findChildViewById(rootView, R.id.end_page_recommend_text);
      if (endPageRecommendText == null) {
        break missingId;
      }

      // The root is cast here, between the ninth and tenth lookups. A root that is not a
      // NestedScrollView throws ClassCastException only if the first nine ids were all found, and
      // before any of the remaining nine are checked.
      NestedScrollView endPageRoot = (NestedScrollView) rootView;

      id = R.id.recommend_book_chapter;
      LinearLayout recommendBookChapter = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.recommend_book_chapter);
      if (recommendBookChapter == null) {
        break missingId;
      }

      // Content lookups run from 1 to 4 before the titles run from 1 to 4. So if both content3 and
      // title2 are missing, content3 is the one reported.
      id = R.id.recommend_book_chapter_content;
      PlainTextView recommendBookChapterContent = (PlainTextView) ViewBindings.findChildViewById(rootView, R.id.recommend_book_chapter_content);
      if (recommendBookChapterContent == null) {
        break missingId;
      }

      id = R.id.recommend_book_chapter_content2;
      PlainTextView recommendBookChapterContent2 = (PlainTextView) ViewBindings.findChildViewById(rootView, R.id.recommend_book_chapter_content2);
      if (recommendBookChapterContent2 == null) {
        break missingId;
      }

      id = R.id.recommend_book_chapter_content3;
      PlainTextView recommendBookChapterContent3 = (PlainTextView) ViewBindings.findChildViewById(rootView, R.id.recommend_book_chapter_content3);
      if (recommendBookChapterContent3 == null) {
        break missingId;
      }

      id = R.id.recommend_book_chapter_content4;
      PlainTextView recommendBookChapterContent4 = (PlainTextView) ViewBindings.findChildViewById(rootView, R.id.recommend_book_chapter_content4);
      if (recommendBookChapterContent4 == null) {
        break missingId;
      }

      id = R.id.recommend_book_chapter_title;
      TextView recommendBookChapterTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.recommend_book_chapter_title);
      if (recommendBookChapterTitle == null) {
        break missingId;
      }

      id = R.id.recommend_book_chapter_title2;
      TextView recommendBookChapterTitle2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.recommend_book_chapter_title2);
      if (recommendBookChapterTitle2 == null) {
        break missingId;
      }

      id = R.id.recommend_book_chapter_title3;
      TextView recommendBookChapterTitle3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.recommend_book_chapter_title3);
      if (recommendBookChapterTitle3 == null) {
        break missingId;
      }

      id = R.id.recommend_book_chapter_title4;
      TextView recommendBookChapterTitle4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.recommend_book_chapter_title4);
      if (recommendBookChapterTitle4 == null) {
        break missingId;
      }

      // endPageRoot is the root already cast above, so no further cast happens at construction.
      return new EndPageBinding(endPageRoot, endPageBookCover, endPageBookName, endPageBookReadNum,
          endPageBookSubclass, endPageChange, endPageChangeImg, endPageListStatus,
          endPageRecommendText, recommendBookChapter, recommendBookChapterContent,
          recommendBookChapterContent2, recommendBookChapterContent3, recommendBookChapterContent4,
          recommendBookChapterTitle, recommendBookChapterTitle2, recommendBookChapterTitle3,
          recommendBookChapterTitle4);
    }
    // Converts the id into its package:type/entry name for the message, which is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
