/*
 * Each call builds a new default Moshi and a new RequestBookShelfListModelJsonAdapter on top of
 * it; nothing is cached here.
 */
package com.elritix.data.network

import com.squareup.moshi.Moshi
import com.elritix.data.network.model.RequestBookShelfListModelJsonAdapter

object AdapterRequestInitializer: () -> RequestBookShelfListModelJsonAdapter {

    override fun invoke(): RequestBookShelfListModelJsonAdapter {
        val moshi = Moshi
                .Builder()
                .build()
        return RequestBookShelfListModelJsonAdapter(moshi)
    }

}
