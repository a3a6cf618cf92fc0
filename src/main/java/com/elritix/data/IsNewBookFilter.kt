/*
 * Passes a model only if isNew is set and endTime, in epoch seconds, is still ahead of now.
 */
package com.elritix.data

import com.elritix.data.network.model.CheckNewBookModel

internal object IsNewBookFilter : (CheckNewBookModel) -> Boolean {
    override fun invoke(it: CheckNewBookModel): Boolean {
        return it.isNew && it.endTime > System.currentTimeMillis().div(1000)
    }
}
