/*
 * Runnable that performs one screen action for the web page on the fragment held by
 * WebBridge.actBridge, chosen by kind: 0 opens login, 2 shows the menu dialog, and any kind other
 * than 0, 1 or 2 finishes the hosting activity.
 */
package app.bridge

import com.evbetor.app.ui.authorization.LoginActivity

class FragmentActionTask(private val owner: WebBridge, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Unlike the other branches, a null actBridge here just ends the task.
                val act = owner.actBridge
                    ?: return

                // Open the login screen from the H5 page
                val intent = LoginActivity.intent(act.fragment.requireContext())
                intent.putExtra("source_page", "h5")
                act.fragment.startActivityForResult(intent, 100)
            }
            1 -> {
                val act = owner.actBridge!!
            }
            2 -> {
                val master = owner.actBridge!!
                val menu = master.fragment.createMenuDialog()
                menu.show(master.fragment.childFragmentManager)
            }
            else -> {
                val ownerApi = owner.actBridge!!
                ownerApi.fragment.requireActivity().finish()
            }
        }
    }
}
