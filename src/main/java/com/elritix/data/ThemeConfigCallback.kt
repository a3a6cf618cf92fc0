/*
 * A Function1 callback that accepts a list of ThemeConfigModel, holds a ThemeDataRepository and a
 * cache key, and is typed to return Unit.
 */
package com.elritix.data

import com.elritix.data.network.model.ThemeConfigModel

internal class ThemeConfigCallback(
    private val repo: ThemeDataRepository,
    private val cacheKey: String
) : Function1<List<ThemeConfigModel>, Unit> {
    override fun invoke(v: List<ThemeConfigModel>) {
        throw NullPointerException()
    }
}
