package and.legendnovel.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * The WeChat entry screen: with the "login" extra it asks WeChat for a sign-in code and hands the
 * answer to the sign-in screen as a WECHAT_LOGIN broadcast ("result", "code"). No WeChat app or
 * SDK is on this device, so the answer is always a refusal.
 */
class WXEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("login", false)) {
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent("WECHAT_LOGIN").putExtra("result", false))
        }
        finish()
    }
}
