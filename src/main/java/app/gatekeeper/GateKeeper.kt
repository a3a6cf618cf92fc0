/*
 * Pairs a name with a boolean flag, compared by value as a data class.
 */
package app.gatekeeper

data class GateKeeper(
        val name: String,
        val value: Boolean
)
