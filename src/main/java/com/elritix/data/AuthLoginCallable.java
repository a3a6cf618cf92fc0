/*
 * Holds back one login call for an AuthModel until call() runs, so the call can be given to code
 * that takes a Callable. The kind set at construction picks the repository helper: 0 is the
 * email-code login, 1 Facebook, 2 Google, 3 LINE and 4 UUID, and any other value goes to the
 * WeChat login.
 */
package com.elritix.data;

import com.elritix.data.network.model.AuthModel;

import java.util.concurrent.Callable;

public final class AuthLoginCallable implements Callable {
    public final int kind;
    public final AuthModel model;

    public AuthLoginCallable(AuthModel authModel, int i) {
        this.kind = i;
        this.model = authModel;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return AuthDataRepository$emailCodeLogin$1.a(this.model);
            case 1:
                return AuthDataRepository$loginWithFacebook$1.a(this.model);
            case 2:
                return AuthDataRepository$loginWithGoogle$1.a(this.model);
            case 3:
                return AuthDataRepository$loginWithLine$1.a(this.model);
            case 4:
                return AuthDataRepository$loginWithUUID$1.a(this.model);
            default:
                return AuthDataRepository$loginWithWechat$1.a(this.model);
        }
    }
}
