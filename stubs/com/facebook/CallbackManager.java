// Stand-in for the Facebook SDK (its login, share and app events need the Facebook app and servers, absent here): routes activity results to SDK callbacks.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
