/*
 * An exception that carries a numeric error code along with its description, which also serves as
 * the message; the companion lists the known codes.
 */
package com.elritix.domain.exception

class ResolvedErrorException(val code: Int, val desc: String) : Exception(desc) {
    companion object {
        const val ERROR_UNKNOWN = -2
        const val ERROR_NETWORK = -1
        const val ERROR_LOGIN_EXPIRED = 1
        const val ERROR_LOGIN_REQUIRE = 2

        const val ERROR_NO_COIN = 9006
        const val ERROR_NOT_SUBSCRIBE = 9008
    }
}
