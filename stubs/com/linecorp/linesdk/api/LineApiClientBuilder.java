// Stand-in for the LINE SDK (not served by any registry): sign-in is not available here, so login ends with an authentication-agent error - builds the API client.
package com.linecorp.linesdk.api;

import android.content.Context;

import androidx.annotation.NonNull;

public class LineApiClientBuilder {
    private final String channelId;

    public LineApiClientBuilder(@NonNull Context context, @NonNull String channelId) {
        this.channelId = channelId;
    }

    @NonNull
    public LineApiClient build() {
        return new LineApiClient() {
        };
    }
}
