// Stand-in for the Huawei analytics module (the HMS analytics SDK is not served by any registry): it drops every event.
package group.deny.platform_huawei

import android.content.Context

class HwAnalytics(context: Context)
