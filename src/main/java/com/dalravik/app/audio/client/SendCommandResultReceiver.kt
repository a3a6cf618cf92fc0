/*
 * A ResultReceiver created with a null Handler, whose onReceiveResult throws NullPointerException
 * for every result it receives.
 */
package com.dalravik.app.audio.client

import android.os.Bundle
import android.os.ResultReceiver

class SendCommandResultReceiver protected constructor() : ResultReceiver(null) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // No result handler is attached
        throw NullPointerException()
    }
}
