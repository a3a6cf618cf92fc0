/*
 * Hosts the Boxing media picker in a custom layout. onCreateBoxingView reuses or adds a
 * BoxingViewFragment found by a fixed tag, onCreate sets up the toolbar and title view, and
 * onBoxingFinish returns the picker's result intent to the caller. The fragment field is shared
 * between these callbacks.
 */
package com.evbetor.app.ui.accountcenter.userinfo;

import and.legendnovel.app.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.bilibili.boxing.AbsBoxingActivity;
import com.bilibili.boxing.AbsBoxingViewFragment;
import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingViewFragment;

import java.util.ArrayList;
import java.util.List;

public class ImageBoxingActivity extends AbsBoxingActivity {
  private BoxingViewFragment fragment;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_boxing_2);
    Toolbar toolbar = findViewById(R.id.nav_top_bar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // The action bar is hidden right after home-as-up is enabled; the toolbar's own navigation
    // click is wired to back on the next line.
    getSupportActionBar().hide();
    toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    BoxingConfig config = BoxingManager.getInstance().getBoxingConfig();
    TextView titleView = findViewById(R.id.pick_album_txt);
    // In video mode the title gets a fixed text with no drawables and the method returns, so the
    // fragment is never handed the title view.
    if (config.getMode() == BoxingConfig.Mode.VIDEO) {
      titleView.setText(R.string.boxing_video_title);
      titleView.setCompoundDrawables(null, null, null, null);
      return;
    }
    // Assumes onCreateBoxingView has already assigned fragment by this point.
    fragment.setTitleTxt(titleView);
  }

  @Override
  public final AbsBoxingViewFragment onCreateBoxingView(ArrayList<BaseMedia> medias) {
    // Looking the fragment up by tag first keeps a recreated activity from adding a second picker
    // fragment on top of the one the fragment manager restored.
    fragment = (BoxingViewFragment) getSupportFragmentManager().findFragmentByTag("com.bilibili.boxing_impl.ui.BoxingViewFragment");
    if (fragment == null) {
      fragment =
          (BoxingViewFragment) BoxingViewFragment.newInstance().setSelectedBundle(medias);
      getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.content_layout, fragment, "com.bilibili.boxing_impl.ui.BoxingViewFragment")
          .commit();
    }
    return fragment;
  }

  @Override
  public final void onBoxingFinish(Intent data, List<BaseMedia> medias) {
    setResult(Activity.RESULT_OK, data);
    finish();
  }

  private void onNavigationClick(View v) {
    onBackPressed();
  }
}
