package util

import android.content.Context
import android.content.Intent

/**
 * Opens the main screen through its open.page.HOME filter.
 */
object AppNavigator {
    @JvmStatic
    fun openMain(context: Context) {
        val intent = Intent("open.page.HOME").setPackage(context.packageName)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
