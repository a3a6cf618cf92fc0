package app.work.state

/**
 * The app's step holder for the email screens: c runs on back, b moves the flow on (the step's
 * action).
 */
class EmailStep(@JvmField val c: Any?, @JvmField val b: Any?) : guide.GuideView.OnDismissListener {
    /** The listen guide's dismiss role: [owner] showed it, [prefs] remember that it was seen. */
    constructor(owner: Any?, kind: Int, prefs: android.content.SharedPreferences, flag: Boolean) : this(owner, prefs)

    override fun onDismiss() {
        (b as? android.content.SharedPreferences)?.edit()?.putBoolean("listen_book_guider", true)?.apply()
    }

    val back: Runnable get() = c as Runnable
    val action: Runnable get() = b as Runnable

    /** The work-stopping role that merged code reaches under this name; no work runs through this holder. */
    fun o(id: Any?, reason: Int) {
    }
}
