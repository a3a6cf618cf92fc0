// Stand-in for the Facebook SDK (its login, share and app events need the Facebook app and servers, absent here): an SDK error.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException() {
        super();
    }

    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(Throwable throwable) {
        super(throwable);
    }
}
