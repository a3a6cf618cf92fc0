// Stand-in for the LINE SDK (not served by any registry): sign-in is not available here, so login ends with an authentication-agent error - the API client (no call reaches a server).
package com.linecorp.linesdk.api;

public interface LineApiClient {
}
