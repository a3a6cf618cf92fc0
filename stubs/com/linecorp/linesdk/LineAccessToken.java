// Stand-in for the LINE SDK (not served by any registry): sign-in is not available here, so login ends with an authentication-agent error - an access token.
package com.linecorp.linesdk;

import androidx.annotation.NonNull;

public class LineAccessToken {
    private final String tokenString;

    public LineAccessToken(@NonNull String tokenString) {
        this.tokenString = tokenString;
    }

    @NonNull
    public String getTokenString() {
        return tokenString;
    }
}
