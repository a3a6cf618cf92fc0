/*
 * Stateless mapper that turns a DialogRecommendModel response into the DialogRecommend domain
 * model via ChapterDetailMapper.toDialogRecommend.
 */
package com.elritix.data

import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.domain.model.DialogRecommend
import mapper.ChapterDetailMapper

internal object WelfareCheckIn2 : Function1<DialogRecommendModel, DialogRecommend> {
    override fun invoke(it: DialogRecommendModel): DialogRecommend = ChapterDetailMapper.toDialogRecommend(it)
}
