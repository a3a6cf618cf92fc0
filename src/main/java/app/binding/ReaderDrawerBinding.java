/*
 * Binds the reader screen whose root is a CustomDrawerLayout. bind resolves twenty-one ids beneath
 * the root in a fixed order and casts each view to its widget class. It passes the mission toast
 * view to ReadMissionBinding.bind, so the holder keeps a nested binding instead of a raw view. The
 * root itself fills both rootView and readerLayout. Any absent id stops the sequence and throws a
 * NullPointerException naming that id; otherwise the holder is built with all twenty-two children
 * as final fields.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.framework.common.ui.reader_group.view.ReaderView;

import com.evbetor.app.ui.bookstore.widget.LimitChronometer;
import com.evbetor.app.view.CustomDrawerLayout;
import com.evbetor.app.widget.CustomDrawableTextView;
import com.evbetor.app.widget.NewStatusLayout;

import group.deny.app.reader.InsetsHeaderLayout;
import group.deny.app.reader.LegendPageControllerView;
import group.deny.app.reader.TTSPageControllerView;

import androidx.viewbinding.ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

import elritix.io.component.widget.CustomTouchView;

import androidx.viewbinding.ViewBindings;

public final class ReaderDrawerBinding implements ViewBinding {
  @NonNull
  public final CustomDrawerLayout rootView;

  @NonNull
  public final NewStatusLayout bookmarkStatusLayout;

  @NonNull
  public final RecyclerView bookmarksList;

  /**
   * A plain View that bind does not cast, so a widget of any class under this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager drawerViewPager;

  @NonNull
  public final FrameLayout giftSuccessFrame;

  @NonNull
  public final AppCompatImageView giftSuccessImage;

  @NonNull
  public final LimitChronometer limitTime;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final FrameLayout readerContainer;

  /**
   * One of two page controllers held here, along with ttsReaderController; bind requires both to
   * be present before it builds the holder.
   */
  @NonNull
  public final LegendPageControllerView readerController;

  /**
   * A ListView, so it is filled through an Adapter set on it, unlike bookmarksList, which is a
   * RecyclerView.
   */
  @NonNull
  public final ListView readerIndex;

  @NonNull
  public final NewStatusLayout readerIndexLayout;

  /**
   * A view under this id of another class fails the cast in bind with ClassCastException, not with
   * the missing-id error.
   */
  @NonNull
  public final InsetsHeaderLayout readerIndexView;

  /**
   * Refers to the root drawer rather than to a child, so code that uses this field and code that
   * uses rootView act on the same layout.
   */
  @NonNull
  public final CustomDrawerLayout readerLayout;

  @NonNull
  public final FrameLayout readerLoadingIndicator;

  /**
   * A nested binding over the mission toast view rather than a View; reach that view's children
   * through this binding.
   */
  @NonNull
  public final ReadMissionBinding readerMissionToast;

  @NonNull
  public final ReaderView readerPageView;

  @NonNull
  public final NewStatusLayout readerStatusLayout;

  @NonNull
  public final TextView readerTitle;

  @NonNull
  public final CustomDrawableTextView readerTtsController;

  @NonNull
  public final CustomTouchView touchView;

  @NonNull
  public final TTSPageControllerView ttsReaderController;

  /**
   * Takes twenty-three arguments in field order; several share a type (three NewStatusLayout,
   * three FrameLayout, two CustomDrawerLayout), so a misordered call still compiles but mixes up
   * the views.
   */
  public ReaderDrawerBinding(@NonNull CustomDrawerLayout rootView,
      @NonNull NewStatusLayout bookmarkStatusLayout, @NonNull RecyclerView bookmarksList,
      @NonNull View divider, @NonNull ViewPager drawerViewPager,
      @NonNull FrameLayout giftSuccessFrame, @NonNull AppCompatImageView giftSuccessImage,
      @NonNull LimitChronometer limitTime, @NonNull MagicIndicator magicIndicator,
      @NonNull FrameLayout readerContainer, @NonNull LegendPageControllerView readerController,
      @NonNull ListView readerIndex, @NonNull NewStatusLayout readerIndexLayout,
      @NonNull InsetsHeaderLayout readerIndexView, @NonNull CustomDrawerLayout readerLayout,
      @NonNull FrameLayout readerLoadingIndicator, @NonNull ReadMissionBinding readerMissionToast,
      @NonNull ReaderView readerPageView, @NonNull NewStatusLayout readerStatusLayout,
      @NonNull TextView readerTitle, @NonNull CustomDrawableTextView readerTtsController,
      @NonNull CustomTouchView touchView,
      @NonNull TTSPageControllerView ttsReaderController) {
    this.rootView = rootView;
    this.bookmarkStatusLayout = bookmarkStatusLayout;
    this.bookmarksList = bookmarksList;
    this.divider = divider;
    this.drawerViewPager = drawerViewPager;
    this.giftSuccessFrame = giftSuccessFrame;
    this.giftSuccessImage = giftSuccessImage;
    this.limitTime = limitTime;
    this.magicIndicator = magicIndicator;
    this.readerContainer = readerContainer;
    this.readerController = readerController;
    this.readerIndex = readerIndex;
    this.readerIndexLayout = readerIndexLayout;
    this.readerIndexView = readerIndexView;
    this.readerLayout = readerLayout;
    this.readerLoadingIndicator = readerLoadingIndicator;
    this.readerMissionToast = readerMissionToast;
    this.readerPageView = readerPageView;
    this.readerStatusLayout = readerStatusLayout;
    this.readerTitle = readerTitle;
    this.readerTtsController = readerTtsController;
    this.touchView = touchView;
    this.ttsReaderController = ttsReaderController;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Call with the drawer root; every other view is searched for beneath it.
   */
  @NonNull
  public static ReaderDrawerBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // With bookmarks_list and touch_view both missing, the error names bookmarks_list because it
    // is reached first and the lookups after it never run.
    missingId: {
      id = R.id.bookmark_status_layout;
      NewStatusLayout bookmarkStatusLayout = (NewStatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkStatusLayout == null) {
        break missingId;
      }

      id = R.id.bookmarks_list;
      RecyclerView bookmarksList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bookmarksList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drawer_view_pager;
      ViewPager drawerViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (drawerViewPager == null) {
        break missingId;
      }

      id = R.id.gift_success_frame;
      FrameLayout giftSuccessFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftSuccessFrame == null) {
        break missingId;
      }

      id = R.id.gift_success_image;
      AppCompatImageView giftSuccessImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftSuccessImage == null) {
        break missingId;
      }

      id = R.id.limit_time;
      LimitChronometer limitTime = (LimitChronometer) ViewBindings.findChildViewById(rootView, id);
      if (limitTime == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.reader_container;
      FrameLayout readerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (readerContainer == null) {
        break missingId;
      }

      id = R.id.reader_controller;
      LegendPageControllerView readerController = (LegendPageControllerView) ViewBindings.findChildViewById(rootView, id);
      if (readerController == null) {
        break missingId;
      }

      id = R.id.reader_index;
      ListView readerIndex = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (readerIndex == null) {
        break missingId;
      }

      id = R.id.reader_index_layout;
      NewStatusLayout readerIndexLayout = (NewStatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (readerIndexLayout == null) {
        break missingId;
      }

      id = R.id.reader_index_view;
      InsetsHeaderLayout readerIndexView = (InsetsHeaderLayout) ViewBindings.findChildViewById(rootView, id);
      if (readerIndexView == null) {
        break missingId;
      }

      // The root cannot be found by the child search, which only looks below it, so it is cast
      // directly; a root of another type throws ClassCastException here, before the later lookups
      // run.
      CustomDrawerLayout readerLayout = (CustomDrawerLayout) rootView;

      id = R.id.reader_loading_indicator;
      FrameLayout readerLoadingIndicator = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (readerLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.reader_mission_toast;
      // Fetched as a plain View and passed to ReadMissionBinding.bind on the next line; the null
      // check comes first, so that call never receives null.
      View readerMissionToast = ViewBindings.findChildViewById(rootView, id);
      if (readerMissionToast == null) {
        break missingId;
      }
      // An exception thrown by this nested bind is not caught here and propagates straight to the
      // caller of this method.
      ReadMissionBinding binding_readerMissionToast = ReadMissionBinding.bind(readerMissionToast);

      id = R.id.reader_page_view;
      ReaderView readerPageView = (ReaderView) ViewBindings.findChildViewById(rootView, id);
      if (readerPageView == null) {
        break missingId;
      }

      id = R.id.reader_status_layout;
      NewStatusLayout readerStatusLayout = (NewStatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (readerStatusLayout == null) {
        break missingId;
      }

      id = R.id.reader_title;
      TextView readerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readerTitle == null) {
        break missingId;
      }

      id = R.id.reader_tts_controller;
      CustomDrawableTextView readerTtsController = (CustomDrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (readerTtsController == null) {
        break missingId;
      }

      id = R.id.touch_view;
      CustomTouchView touchView = (CustomTouchView) ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tts_reader_controller;
      TTSPageControllerView ttsReaderController = (TTSPageControllerView) ViewBindings.findChildViewById(rootView, id);
      if (ttsReaderController == null) {
        break missingId;
      }

      // readerLayout is passed for both the root and the readerLayout parameter, so the two fields
      // hold the same object; the mission toast argument is the nested binding, not the raw view.
      return new ReaderDrawerBinding(readerLayout, bookmarkStatusLayout,
          bookmarksList, divider, drawerViewPager, giftSuccessFrame, giftSuccessImage, limitTime,
          magicIndicator, readerContainer, readerController, readerIndex, readerIndexLayout,
          readerIndexView, readerLayout, readerLoadingIndicator, binding_readerMissionToast,
          readerPageView, readerStatusLayout, readerTitle, readerTtsController, touchView,
          ttsReaderController);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
