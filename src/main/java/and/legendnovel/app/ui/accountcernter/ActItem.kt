/*
 * Pairs an ActOperation with a type, and getImage returns the operation's image whatever the type
 * is.
 */
package and.legendnovel.app.ui.accountcernter

import com.elritix.domain.model.ActOperation

class ActItem(val act: ActOperation, val type: Int) {
    fun getImage(): String {
        return when (type) {
            0 -> act.image
            else -> act.image
        }
    }
}
