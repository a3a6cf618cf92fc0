/*
 * A callback that takes a result code and bundle and does nothing.
 */
package com.dalravik.app.audio.client

import android.os.Bundle

object SendCommandCallback : (Int, Bundle) -> Unit {
    override fun invoke(resultCode: Int, resultData: Bundle) {
    }
}
