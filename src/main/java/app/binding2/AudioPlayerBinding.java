/*
 * Gives typed, direct access to the widgets of an audio player screen whose root is a FrameLayout,
 * so callers reach each widget through a field instead of repeated id lookups. The static bind
 * method searches the given root for thirty required child ids in a fixed order. It casts each hit
 * to its field's widget type and passes them, with the root, to the constructor. If any lookup
 * finds nothing, bind stops at that id and throws a NullPointerException naming it, so bind never
 * returns a partly filled binding. getRoot then hands back the same root object.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalravik.app.audio.widget.AudioControllerView;
import com.dalravik.app.audio.widget.CustomCollapsingToolbarLayout;
import com.dalravik.app.widget.NewStatusLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import app.resources.AppResource;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the views
 * it was built from; if the screen's view tree is inflated again, a new binding is needed.
 */
public final class AudioPlayerBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts its argument to that class; a root of another class fails
   * with ClassCastException, but only after all child lookups have succeeded.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView audioProgressCurrent;

  @NonNull
  public final AppCompatTextView audioProgressTotal;

  @NonNull
  public final RecyclerView audioSameList;

  @NonNull
  public final AppCompatTextView bookDetailCategory;

  @NonNull
  public final NestedScrollView bookDetailContainer;

  @NonNull
  public final ShapeableImageView bookDetailCover;

  @NonNull
  public final NewStatusLayout bookDetailListStatus;

  @NonNull
  public final AppCompatTextView bookDetailTitle;

  @NonNull
  public final CustomCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatTextView ibAudioContent;

  @NonNull
  public final AppCompatTextView ibAudioDetail;

  @NonNull
  public final AppCompatImageButton ibAudioForward;

  @NonNull
  public final AppCompatTextView ibAudioLib;

  @NonNull
  public final AppCompatImageButton ibAudioLoading;

  /**
   * Declared as plain View, so bind stores whatever view carries this id without a cast; the same
   * holds for ibAudioPlayBg.
   */
  @NonNull
  public final View ibAudioLoadingBg;

  @NonNull
  public final AppCompatImageButton ibAudioNext;

  @NonNull
  public final AppCompatImageButton ibAudioPlay;

  @NonNull
  public final View ibAudioPlayBg;

  @NonNull
  public final AppCompatImageButton ibAudioPre;

  @NonNull
  public final AppCompatImageButton ibAudioRewind;

  @NonNull
  public final AppCompatTextView ibAudioSetting;

  @NonNull
  public final AppCompatTextView ibAudioTiming;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final AudioControllerView readerAudioControllerView;

  @NonNull
  public final AppCompatSeekBar sbAudioProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topBgView;

  @NonNull
  public final ImageView topBgViewMask;

  @NonNull
  public final AppBarLayout topPanel;

  @NonNull
  public final TextView tvSwitch;

  public AudioPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView audioProgressCurrent,
      @NonNull AppCompatTextView audioProgressTotal, @NonNull RecyclerView audioSameList,
      @NonNull AppCompatTextView bookDetailCategory,
      @NonNull NestedScrollView bookDetailContainer, @NonNull ShapeableImageView bookDetailCover,
      @NonNull NewStatusLayout bookDetailListStatus, @NonNull AppCompatTextView bookDetailTitle,
      @NonNull CustomCollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatTextView ibAudioContent, @NonNull AppCompatTextView ibAudioDetail,
      @NonNull AppCompatImageButton ibAudioForward, @NonNull AppCompatTextView ibAudioLib,
      @NonNull AppCompatImageButton ibAudioLoading, @NonNull View ibAudioLoadingBg,
      @NonNull AppCompatImageButton ibAudioNext, @NonNull AppCompatImageButton ibAudioPlay,
      @NonNull View ibAudioPlayBg, @NonNull AppCompatImageButton ibAudioPre,
      @NonNull AppCompatImageButton ibAudioRewind, @NonNull AppCompatTextView ibAudioSetting,
      @NonNull AppCompatTextView ibAudioTiming, @NonNull LinearLayoutCompat llContainer,
      @NonNull AudioControllerView readerAudioControllerView,
      @NonNull AppCompatSeekBar sbAudioProgress, @NonNull Toolbar toolbar,
      @NonNull ImageView topBgView, @NonNull ImageView topBgViewMask, @NonNull AppBarLayout topPanel,
      @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.audioProgressCurrent = audioProgressCurrent;
    this.audioProgressTotal = audioProgressTotal;
    this.audioSameList = audioSameList;
    this.bookDetailCategory = bookDetailCategory;
    this.bookDetailContainer = bookDetailContainer;
    this.bookDetailCover = bookDetailCover;
    this.bookDetailListStatus = bookDetailListStatus;
    this.bookDetailTitle = bookDetailTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.ibAudioContent = ibAudioContent;
    this.ibAudioDetail = ibAudioDetail;
    this.ibAudioForward = ibAudioForward;
    this.ibAudioLib = ibAudioLib;
    this.ibAudioLoading = ibAudioLoading;
    this.ibAudioLoadingBg = ibAudioLoadingBg;
    this.ibAudioNext = ibAudioNext;
    this.ibAudioPlay = ibAudioPlay;
    this.ibAudioPlayBg = ibAudioPlayBg;
    this.ibAudioPre = ibAudioPre;
    this.ibAudioRewind = ibAudioRewind;
    this.ibAudioSetting = ibAudioSetting;
    this.ibAudioTiming = ibAudioTiming;
    this.llContainer = llContainer;
    this.readerAudioControllerView = readerAudioControllerView;
    this.sbAudioProgress = sbAudioProgress;
    this.toolbar = toolbar;
    this.topBgView = topBgView;
    this.topBgViewMask = topBgViewMask;
    this.topPanel = topPanel;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the exact root object given to bind or the constructor, widened to View as the
    // ViewBinding interface requires.
    return rootView;
  }

  /**
   * Expects the root of this layout's inflated tree, not a child of it: lookups search below
   * rootView, so passing a deeper view misses any id above it. A missing view is reported for the
   * first id in lookup order, which runs top to bottom here.
   */
  @NonNull
  public static AudioPlayerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it; the only
    // other exit is the return at its end, so falling past the block always means a view was
    // missing.
    missingId: {
      id = AppResource.ViewIds.audio_progress_current;
      // The cast happens before the null check; a null result casts without error, while a view
      // with this id but an unrelated class throws ClassCastException here instead of the
      // missing-view error.
      AppCompatTextView audioProgressCurrent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (audioProgressCurrent == null) {
        break missingId;
      }

      id = AppResource.ViewIds.audio_progress_total;
      AppCompatTextView audioProgressTotal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (audioProgressTotal == null) {
        break missingId;
      }

      id = AppResource.ViewIds.audio_same_list;
      RecyclerView audioSameList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (audioSameList == null) {
        break missingId;
      }

      id = AppResource.ViewIds.book_detail_category;
      AppCompatTextView bookDetailCategory = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailCategory == null) {
        break missingId;
      }

      id = AppResource.ViewIds.book_detail_container;
      NestedScrollView bookDetailContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailContainer == null) {
        break missingId;
      }

      id = AppResource.ViewIds.book_detail_cover;
      ShapeableImageView bookDetailCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailCover == null) {
        break missingId;
      }

      id = AppResource.ViewIds.book_detail_list_status;
      NewStatusLayout bookDetailListStatus = (NewStatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailListStatus == null) {
        break missingId;
      }

      id = AppResource.ViewIds.book_detail_title;
      AppCompatTextView bookDetailTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailTitle == null) {
        break missingId;
      }

      id = AppResource.ViewIds.collapsing_toolbar;
      CustomCollapsingToolbarLayout collapsingToolbar = (CustomCollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = AppResource.ViewIds.ib_audio_content;
      AppCompatTextView ibAudioContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ibAudioContent == null) {
        break missingId;
      }

      id = AppResource.ViewIds.ib_audio_detail;
      AppCompatTextView ibAudioDetail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ibAudioDetail == null) {
        break missingId;
      }

      id = AppResource.ViewIds.ib_audio_forward;
      AppCompatImageButton ibAudioForward = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibAudioForward == null) {
        break missingId;
      }

      id = AppResource.ViewIds.ib_audio_lib;
      AppCompatTextView ibAudioLib = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ibAudioLib == null) {
        break missingId;
      }

      id = AppResource.ViewIds.ib_audio_loading;
      AppCompatImageButton ibAudioLoading = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibAudioLoading == null) {
        break missingId;
      }

      id = AppResource.ViewIds.ib_audio_loading_bg;
      // No cast, matching the plain View field, so this lookup can only fail by returning null.
      View ibAudioLoadingBg = ViewBindings.findChildViewById(rootView, id);
      if (ibAudioLoadingBg == null) {
        break missingId;
      }

      id = AppResource.ViewIds.ib_audio_next;
      AppCompatImageButton ibAudioNext = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibAudioNext == null) {
        break missingId;
      }

      id = AppResource.ViewIds.ib_audio_play;
      AppCompatImageButton ibAudioPlay = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibAudioPlay == null) {
        break missingId;
      }

      id = AppResource.ViewIds.ib_audio_play_bg;
      View ibAudioPlayBg = ViewBindings.findChildViewById(rootView, id);
      if (ibAudioPlayBg == null) {
        break missingId;
      }

      id = AppResource.ViewIds.ib_audio_pre;
      AppCompatImageButton ibAudioPre = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibAudioPre == null) {
        break missingId;
      }

      id = AppResource.ViewIds.ib_audio_rewind;
      AppCompatImageButton ibAudioRewind = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibAudioRewind == null) {
        break missingId;
      }

      id = AppResource.ViewIds.ib_audio_setting;
      AppCompatTextView ibAudioSetting = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ibAudioSetting == null) {
        break missingId;
      }

      id = AppResource.ViewIds.ib_audio_timing;
      AppCompatTextView ibAudioTiming = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ibAudioTiming == null) {
        break missingId;
      }

      id = AppResource.ViewIds.ll_container;
      LinearLayoutCompat llContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = AppResource.ViewIds.reader_audio_controller_view;
      // Cast to AudioControllerView, so the view with this id must be of that class or a subclass
      // of it.
      AudioControllerView readerAudioControllerView = (AudioControllerView) ViewBindings.findChildViewById(rootView, id);
      if (readerAudioControllerView == null) {
        break missingId;
      }

      id = AppResource.ViewIds.sb_audio_progress;
      AppCompatSeekBar sbAudioProgress = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbAudioProgress == null) {
        break missingId;
      }

      id = AppResource.ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResource.ViewIds.top_bg_view;
      ImageView topBgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      id = AppResource.ViewIds.top_bg_view_mask;
      ImageView topBgViewMask = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topBgViewMask == null) {
        break missingId;
      }

      // The id is named topPanel but is cast to AppBarLayout here, while HomePageBinding casts its
      // topPanel to FrameLayout; each binding checks the type in its own layout only.
      id = AppResource.ViewIds.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = AppResource.ViewIds.tv_switch;
      TextView tvSwitch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // Reached only once all thirty lookups returned a view; the root cast to FrameLayout is the
      // last check, so a wrong root type surfaces only for a layout whose children are all
      // present.
      return new AudioPlayerBinding((FrameLayout) rootView, audioProgressCurrent,
          audioProgressTotal, audioSameList, bookDetailCategory, bookDetailContainer,
          bookDetailCover, bookDetailListStatus, bookDetailTitle, collapsingToolbar,
          ibAudioContent, ibAudioDetail, ibAudioForward, ibAudioLib, ibAudioLoading,
          ibAudioLoadingBg, ibAudioNext, ibAudioPlay, ibAudioPlayBg, ibAudioPre, ibAudioRewind,
          ibAudioSetting, ibAudioTiming, llContainer, readerAudioControllerView, sbAudioProgress,
          toolbar, topBgView, topBgViewMask, topPanel, tvSwitch);
    }
    // Only a break leads here, so id still holds the first id whose view was absent. For example,
    // if ib_audio_play is missing, the seventeenth lookup breaks with that id and getResourceName
    // gives a name of the form package:id/ib_audio_play. Later ids are never checked, so other
    // missing views go unreported until this one exists.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never hold a binding with a missing view;
    // the message is the fixed prefix followed by that full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
