package reminder

import and.legendnovel.app.R
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Asked when leaving the rewards page right after the first check-in with no reminder set: stay,
 * or leave through onLeaveListener. type 0 is this check-in reminder.
 */
class CheckReminderDialog(private val type: Int = 0) : DialogFragment() {
    var onLeaveListener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.check_reminder_message)
            .setPositiveButton(R.string.check_reminder_stay, null)
            .setNegativeButton(R.string.check_reminder_leave) { _, _ -> onLeaveListener?.invoke() }
            .create()
}
