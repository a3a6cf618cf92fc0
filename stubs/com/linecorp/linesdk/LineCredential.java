// Stand-in for the LINE SDK (not served by any registry): sign-in is not available here, so login ends with an authentication-agent error - the credential of a signed-in user.
package com.linecorp.linesdk;

import androidx.annotation.NonNull;

public class LineCredential {
    private final LineAccessToken accessToken;

    public LineCredential(@NonNull LineAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    @NonNull
    public LineAccessToken getAccessToken() {
        return accessToken;
    }
}
