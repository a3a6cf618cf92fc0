// Stand-in for boxing (not served by any registry): a small working media picker - an album (a media bucket).
package com.bilibili.boxing.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AlbumEntity implements Parcelable {
    public static final String DEFAULT_NAME = "";

    public int mCount;
    public boolean mIsSelected;
    public String mBucketId;
    public String mBucketName;
    public List<BaseMedia> mImageList;

    public AlbumEntity() {
        mCount = 0;
        mImageList = new ArrayList<>();
        mIsSelected = false;
    }

    protected AlbumEntity(Parcel in) {
        mBucketId = in.readString();
        mCount = in.readInt();
        mBucketName = in.readString();
        mImageList = new ArrayList<>();
        in.readList(mImageList, BaseMedia.class.getClassLoader());
        mIsSelected = in.readByte() != 0;
    }

    public static AlbumEntity createDefaultAlbum() {
        AlbumEntity result = new AlbumEntity();
        result.mBucketId = DEFAULT_NAME;
        result.mIsSelected = true;
        return result;
    }

    public boolean hasImages() {
        return mImageList != null && !mImageList.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mBucketId);
        dest.writeInt(mCount);
        dest.writeString(mBucketName);
        dest.writeList(mImageList);
        dest.writeByte(mIsSelected ? (byte) 1 : (byte) 0);
    }

    public static final Creator<AlbumEntity> CREATOR = new Creator<AlbumEntity>() {
        @Override
        public AlbumEntity createFromParcel(Parcel source) {
            return new AlbumEntity(source);
        }

        @Override
        public AlbumEntity[] newArray(int size) {
            return new AlbumEntity[size];
        }
    };
}
