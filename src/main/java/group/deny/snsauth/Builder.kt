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
}
