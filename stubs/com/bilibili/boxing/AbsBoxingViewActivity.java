// Stand-in for boxing (not served by any registry): a small working media picker - the preview screen base: reads what to show from its intent and loads an album's media.
package com.bilibili.boxing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsBoxingViewActivity extends AppCompatActivity {
    static final String EXTRA_ALBUM_ID = "com.bilibili.boxing.Boxing.album_id";
    static final String EXTRA_START_POS = "com.bilibili.boxing.Boxing.start_pos";

    private ArrayList<BaseMedia> mSelectedImages;
    private String mAlbumId;
    private int mStartPos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelectedImages = getIntent().getParcelableArrayListExtra(AbsBoxingActivity.EXTRA_SELECTED_MEDIA);
        mAlbumId = getIntent().getStringExtra(EXTRA_ALBUM_ID);
        mStartPos = getIntent().getIntExtra(EXTRA_START_POS, 0);
    }

    @Nullable
    public final ArrayList<BaseMedia> getSelectedImages() {
        return mSelectedImages;
    }

    public final String getAlbumId() {
        return mAlbumId;
    }

    public final int getStartPos() {
        return mStartPos;
    }

    public final int getMaxCount() {
        BoxingConfig config = BoxingManager.getInstance().getBoxingConfig();
        return config == null ? BoxingConfig.DEFAULT_SELECTED_COUNT : config.getMaxCount();
    }

    /** Loads the album's media and passes them to showMedia on the main thread. */
    public final void loadMedia(String albumId, int startPos, int page) {
        MediaLoader.loadImages(getContentResolver(), albumId, new MediaLoader.Callback() {
            @Override
            public void onLoaded(List<BaseMedia> medias, int allCount) {
                if (!isFinishing()) showMedia(medias, allCount);
            }
        });
    }

    public abstract void showMedia(@NonNull List<BaseMedia> medias, int allCount);
}
