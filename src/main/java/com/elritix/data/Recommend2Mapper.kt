/*
 * Maps a Recommend2 model to the domain type by delegating to ActOperationMapper.toRecommend2.
 */
package com.elritix.data

import com.elritix.data.network.model.Recommend2Model
import app.bookstore.model.Recommend2
import app.dispatch.ActOperationMapper

internal object Recommend2Mapper : (Recommend2Model) -> Recommend2 {
    override fun invoke(it: Recommend2Model): Recommend2 = ActOperationMapper.toRecommend2(it)
}
