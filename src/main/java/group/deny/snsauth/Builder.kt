package group.deny.snsauth

import androidx.fragment.app.FragmentManager

/**
 * Only fragmentManager takes part in equals, hashCode and copy.
 */
data class Builder(
    val fragmentManager: FragmentManager
) {
    /**
     * Optional and null until set.
     */
    var clientId: String? = null

    /** The same value as clientId, under the name the reader sets it by. */
    var googleClientId: String?
        get() = clientId
        set(value) {
            clientId = value
        }
}
