/*
 * A zero-argument function typed to return List<Any>, holding a ThemeDataRepository.
 */
package com.elritix.data

internal class ThemeConfigProvider(
    private val repo: ThemeDataRepository
) : () -> List<Any> {
    override fun invoke(): List<Any> {
        throw NullPointerException()
    }
}
