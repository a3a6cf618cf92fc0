// Stand-in for the LINE SDK (not served by any registry): sign-in is not available here, so login ends with an authentication-agent error - what a login asks for.
package com.linecorp.linesdk.auth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.linecorp.linesdk.Scope;

import java.util.ArrayList;
import java.util.List;

public class LineAuthenticationParams implements Parcelable {
    private final ArrayList<String> scopes;

    private LineAuthenticationParams(List<String> scopes) {
        this.scopes = new ArrayList<>(scopes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(scopes);
    }

    public static final Creator<LineAuthenticationParams> CREATOR = new Creator<LineAuthenticationParams>() {
        @Override
        public LineAuthenticationParams createFromParcel(Parcel in) {
            return new LineAuthenticationParams(in.createStringArrayList());
        }

        @Override
        public LineAuthenticationParams[] newArray(int size) {
            return new LineAuthenticationParams[size];
        }
    };

    public static final class Builder {
        private final List<String> scopes = new ArrayList<>();

        public Builder scopes(@NonNull List<Scope> scopes) {
            this.scopes.clear();
            for (Scope scope : scopes) this.scopes.add(scope.getCode());
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(scopes);
        }
    }
}
