/*
 * Dialog button handler that ignores which button was pressed. With calendar permissions already
 * granted, it toggles the calendar at once. Otherwise it opens this app's system details settings
 * screen through a "package:<name>" URI.
 */
package com.evbetor.app.ui.rewards.mission

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class PermissionSettingsListener(
        private val host: MissionFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (host.hasCalendarPermissions()) {
            host.handleCalendarToggle()
        } else {
            // The flag is left on the host so that the toggle can be resumed after the user
            // returns from settings.
            host.pendingCalendarAction = true
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.parse(String.format("package:%s", host.requireActivity().packageName))
            intent.data = uri
            host.startActivity(intent)
        }
    }
}
