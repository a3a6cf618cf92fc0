// Stand-in for boxing (not served by any registry): a small working media picker - the picker fragment base: loads the media and finishes the pick.
package com.bilibili.boxing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsBoxingViewFragment extends Fragment {
    static final String EXTRA_RESULT = "com.bilibili.boxing.Boxing.result";
    private BoxingConfig mPickerConfig;

    public final AbsBoxingViewFragment setSelectedBundle(ArrayList<BaseMedia> selectedMedias) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        if (selectedMedias != null && !selectedMedias.isEmpty()) {
            args.putParcelableArrayList(AbsBoxingActivity.EXTRA_SELECTED_MEDIA, selectedMedias);
        }
        setArguments(args);
        return this;
    }

    void setPickerConfig(BoxingConfig config) {
        mPickerConfig = config;
    }

    public BoxingConfig getPickerConfig() {
        if (mPickerConfig == null) mPickerConfig = BoxingManager.getInstance().getBoxingConfig();
        return mPickerConfig != null ? mPickerConfig : new BoxingConfig();
    }

    @NonNull
    protected ArrayList<BaseMedia> getSelectedMedias() {
        ArrayList<BaseMedia> medias = getArguments() == null ? null
                : getArguments().<BaseMedia>getParcelableArrayList(AbsBoxingActivity.EXTRA_SELECTED_MEDIA);
        return medias != null ? medias : new ArrayList<BaseMedia>();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startLoading();
    }

    public abstract void startLoading();

    public final void loadMedias() {
        loadMedias(null);
    }

    /** Loads the images of one album (bucket id; all images when null) into showMedia. */
    public final void loadMedias(@Nullable String albumId) {
        MediaLoader.loadImages(requireContext().getContentResolver(), albumId, new MediaLoader.Callback() {
            @Override
            public void onLoaded(List<BaseMedia> medias, int allCount) {
                if (isAdded()) showMedia(medias, allCount);
            }
        });
    }

    public void showMedia(@Nullable List<BaseMedia> medias, int allCount) {
    }

    /** Hands the picked media to the picker activity. */
    public final void onFinish(@NonNull List<BaseMedia> medias) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(EXTRA_RESULT, new ArrayList<>(medias));
        if (getActivity() instanceof AbsBoxingActivity) ((AbsBoxingActivity) getActivity()).onBoxingFinish(intent, medias);
    }
}
