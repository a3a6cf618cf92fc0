// Stand-in for the Facebook SDK (its login, share and app events need the Facebook app and servers, absent here): the content of a group-creation dialog, read from a parcel.
package com.facebook.share.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppGroupCreationContent implements Parcelable {
    private final Bundle values;

    public AppGroupCreationContent(Parcel parcel) {
        values = parcel.readBundle(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(values);
    }

    public static final Creator<AppGroupCreationContent> CREATOR = new Creator<AppGroupCreationContent>() {
        @Override
        public AppGroupCreationContent createFromParcel(Parcel in) {
            return new AppGroupCreationContent(in);
        }

        @Override
        public AppGroupCreationContent[] newArray(int size) {
            return new AppGroupCreationContent[size];
        }
    };
}
