package customtabs

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection

/** Finding and binding the browser that serves Custom Tabs. */
object CustomTabsHelper {
    /** The package of the default browser that supports Custom Tabs, or null when none does. */
    @JvmStatic
    fun getPackageName(context: Context): String? = CustomTabsClient.getPackageName(context, null)

    /** Binds the Custom Tabs service of [packageName]; false when it cannot be bound. */
    @JvmStatic
    fun bindService(context: Context, packageName: String, connection: CustomTabsServiceConnection): Boolean =
        CustomTabsClient.bindCustomTabsService(context, packageName, connection)
}
