// Stand-in for the Facebook SDK (its login, share and app events need the Facebook app and servers, absent here): the answer to a login or share.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
