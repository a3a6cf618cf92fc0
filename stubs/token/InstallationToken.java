// Stand-in for a Firebase internal (an installation token result, merged into CueTimeline): the constructor it is built with.
package token;

import com.google.firebase.installations.remote.TokenResult;

public final class InstallationToken {
    public final String token;
    public final Long tokenExpirationTimestamp;
    public final TokenResult.ResponseCode responseCode;

    public InstallationToken(String token, Long tokenExpirationTimestamp, TokenResult.ResponseCode responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }
}
