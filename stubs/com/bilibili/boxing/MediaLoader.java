// Stand-in for boxing (not served by any registry): a small working media picker - reads images from the media store off the main thread.
package com.bilibili.boxing;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class MediaLoader {
    interface Callback {
        void onLoaded(List<BaseMedia> medias, int allCount);
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private MediaLoader() {
    }

    /** Images of one bucket (all when albumId is null or empty), newest first. */
    static void loadImages(final ContentResolver resolver, @Nullable final String albumId, final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final List<BaseMedia> medias = new ArrayList<>();
                String selection = albumId == null || albumId.isEmpty() ? null : MediaStore.Images.Media.BUCKET_ID + "=?";
                String[] args = selection == null ? null : new String[]{albumId};
                String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE};
                try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, selection, args,
                        MediaStore.Images.Media.DATE_MODIFIED + " desc")) {
                    while (cursor != null && cursor.moveToNext()) {
                        ImageMedia media = new ImageMedia(cursor.getString(0), cursor.getString(1));
                        media.setSize(cursor.getString(2));
                        media.setMimeType(cursor.getString(3));
                        medias.add(media);
                    }
                } catch (RuntimeException ignored) {
                    // no readable media store: an empty list
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(medias, medias.size());
                    }
                });
            }
        });
    }
}
