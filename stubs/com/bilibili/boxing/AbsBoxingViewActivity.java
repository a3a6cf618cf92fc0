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

    /** Loads page [page] (1000 a page) of the album's media and passes it with the album's size to showMedia on the main thread. */
    public final void loadMedia(String albumId, int startPos, final int page) {
        MediaLoader.loadImages(getContentResolver(), albumId, new MediaLoader.Callback() {
            @Override
            public void onLoaded(List<BaseMedia> medias, int allCount) {
                int from = Math.min(medias.size(), page * PAGE_SIZE);
                int to = Math.min(medias.size(), from + PAGE_SIZE);
                if (!isFinishing()) showMedia(new ArrayList<>(medias.subList(from, to)), allCount);
            }
        });
    }

    private static final int PAGE_SIZE = 1000;

    public abstract void showMedia(@NonNull List<BaseMedia> medias, int allCount);
}
