/*
 * Builds the Moshi instance used for JSON conversion, with the owner's adapterRequest registered
 * for RequestBookShelfListModel.
 */
package com.elritix.data.network

import com.elritix.common.network.ApiClient

import com.squareup.moshi.Moshi
import com.elritix.data.network.model.RequestBookShelfListModelJsonAdapter
import com.elritix.data.network.model.RequestBookShelfListModel

class SerializerInitializer(private val owner: ApiClient) : () -> Moshi {

    override fun invoke(): Moshi {
        return Moshi
                .Builder()
                .add(RequestBookShelfListModel::class.java, owner.adapterRequest.value)
                .build()
    }

}
