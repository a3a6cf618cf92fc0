/*
 * Converts a DialogRecommendModel into the domain DialogRecommend through
 * ChapterDetailMapper.toDialogRecommend, exposed as a function value.
 */
package com.elritix.data

import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.domain.model.DialogRecommend
import mapper.ChapterDetailMapper

internal object WelfareCheckInMapper : (DialogRecommendModel) -> DialogRecommend {
    override fun invoke(model: DialogRecommendModel): DialogRecommend {
        return ChapterDetailMapper.toDialogRecommend(model)
    }

}
