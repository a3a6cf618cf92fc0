package playerutil

import android.os.Handler
import android.os.Message

/**
 * A handler callback that hands every message to its target's own handleMessage; type 1 is the
 * player notification.
 */
class HandlerCallback(private val target: Any, private val type: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean = (target as Handler.Callback).handleMessage(msg)
}
