// Stand-in for boxing (not served by any registry): a small working media picker - the preview screen: pages through the selected images, or an album's, one zoomable image a page.
package com.bilibili.boxing_impl.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bilibili.boxing.AbsBoxingViewActivity;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.view.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

public class BoxingViewActivity extends AbsBoxingViewActivity {
    private HackyViewPager mGallery;
    private final ArrayList<BaseMedia> mImages = new ArrayList<>();
    /** What the page listener reads: the title bar (none here), the images, the edit mode, the album's count and the image shown. */
    public androidx.appcompat.widget.Toolbar toolbar;
    public final ArrayList<BaseMedia> allMedia = mImages;
    public boolean editMode;
    public int totalCount;
    public ImageMedia currentMedia;
    /** What an image page hides once its image is loaded (no progress bar here) and shows: the gallery. */
    public android.view.View progressBar;

    public android.view.View getGallery() {
        return mGallery;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGallery = new HackyViewPager(this);
        mGallery.setId(android.R.id.list);
        setContentView(mGallery, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mGallery.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return BoxingRawImageFragment.newInstance((ImageMedia) mImages.get(position));
            }

            @Override
            public int getCount() {
                return mImages.size();
            }
        });
        if (getSelectedImages() != null && getAlbumId() == null) {
            showMedia(getSelectedImages(), getSelectedImages().size());
        } else {
            loadMedia(getAlbumId(), getStartPos(), 0);
        }
    }

    @Override
    public void showMedia(@NonNull List<BaseMedia> medias, int allCount) {
        mImages.clear();
        for (BaseMedia media : medias) {
            if (media instanceof ImageMedia) mImages.add(media);
        }
        mGallery.getAdapter().notifyDataSetChanged();
        if (getStartPos() < mImages.size()) mGallery.setCurrentItem(getStartPos(), false);
    }
}
