package util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import java.security.MessageDigest

object FileKeyUtil {
    /** Opens the rewards (missions and check-in) screen. */
    @JvmStatic
    fun openRewards(context: Context) {
        val intent = Intent().setClassName(context, "com.evbetor.app.ui.rewards.RewardsActivity")
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The key a file of the H5 offline package is stored under: the MD5 of its name, in hex. */
    @JvmStatic
    fun keyOf(fileName: String): String =
        MessageDigest.getInstance("MD5").digest(fileName.toByteArray())
            .joinToString("") { "%02x".format(it) }

    /** The visible child of [parent] under the point (x, y) in the parent's coordinates, or null. */
    @JvmStatic
    fun findChildAt(parent: ViewGroup, x: Int, y: Int): View? {
        for (i in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(i)
            if (child.visibility == View.VISIBLE &&
                x >= child.left && x < child.right && y >= child.top && y < child.bottom
            ) {
                return child
            }
        }
        return null
    }
}
