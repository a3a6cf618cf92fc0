// Stand-in for boxing (not served by any registry): a small working media picker - the picker screen base: it makes the picker fragment and hands the picked media back.
package com.bilibili.boxing;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsBoxingActivity extends AppCompatActivity {
    static final String EXTRA_CONFIG = "com.bilibili.boxing.Boxing.config";
    static final String EXTRA_SELECTED_MEDIA = "com.bilibili.boxing.Boxing.selected_media";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        BoxingConfig config = intent.getParcelableExtra(EXTRA_CONFIG);
        if (config != null) BoxingManager.getInstance().setBoxingConfig(config);
        ArrayList<BaseMedia> selected = intent.getParcelableArrayListExtra(EXTRA_SELECTED_MEDIA);
        AbsBoxingViewFragment view = onCreateBoxingView(selected != null ? selected : new ArrayList<BaseMedia>());
        view.setPickerConfig(getBoxingConfig());
    }

    public BoxingConfig getBoxingConfig() {
        BoxingConfig config = BoxingManager.getInstance().getBoxingConfig();
        return config != null ? config : new BoxingConfig();
    }

    @NonNull
    public abstract AbsBoxingViewFragment onCreateBoxingView(ArrayList<BaseMedia> medias);

    public abstract void onBoxingFinish(Intent intent, @Nullable List<BaseMedia> medias);
}
