// Stand-in for boxing (not served by any registry): a small working media picker - a picked video.
package com.bilibili.boxing.model.entity.impl;

import android.os.Parcel;

import com.bilibili.boxing.model.entity.BaseMedia;

public class VideoMedia extends BaseMedia {
    private String mTitle;
    private String mDuration;
    private String mDateTaken;
    private String mMimeType;

    public VideoMedia(Parcel in) {
        super(in);
        mTitle = in.readString();
        mDuration = in.readString();
        mDateTaken = in.readString();
        mMimeType = in.readString();
    }

    @Override
    public TYPE getType() {
        return TYPE.VIDEO;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mTitle);
        dest.writeString(mDuration);
        dest.writeString(mDateTaken);
        dest.writeString(mMimeType);
    }

    public static final Creator<VideoMedia> CREATOR = new Creator<VideoMedia>() {
        @Override
        public VideoMedia createFromParcel(Parcel source) {
            return new VideoMedia(source);
        }

        @Override
        public VideoMedia[] newArray(int size) {
            return new VideoMedia[size];
        }
    };
}
