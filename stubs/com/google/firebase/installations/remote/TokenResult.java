// Stand-in for Firebase (its services need google-services config and Google servers, absent here): the answer of an installation-token request.
package com.google.firebase.installations.remote;

public abstract class TokenResult {
    public enum ResponseCode {
        OK, BAD_CONFIG, AUTH_ERROR
    }
}
