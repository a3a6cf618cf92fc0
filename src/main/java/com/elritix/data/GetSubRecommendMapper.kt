/*
 * Exposes the toEntity conversion of a SubRecommendModel as a Function1, so it can be passed as a
 * mapping step.
 */
package com.elritix.data

import com.elritix.data.network.model.SubRecommendModel
import app.bookstore.model.SubRecommendEntity
import mapper.toEntity

private object GetSubRecommendMapper :
    Function1<SubRecommendModel, SubRecommendEntity> {

    override fun invoke(it: SubRecommendModel): SubRecommendEntity {
        return it.toEntity()
    }
}
