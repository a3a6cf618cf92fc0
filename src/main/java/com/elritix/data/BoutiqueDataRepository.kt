/*
 * Fetches the boutique recommendation list. It reads the stored sex from the book cache, requests
 * the API with that sex, the caller's type and a fixed count, and runs the reply through
 * TransformHelper's exception transform. Each model is then mapped with
 * ChapterDetailMapper.toSelectedRecommend and returned as an Observable. Two private function
 * objects wrap ChapterDetailMapper list mappings for Selected and SelectedRecommend models.
 */
package com.elritix.data

import and.legendnovel.app.ui.actcenter.TransformHelper
import com.elritix.data.network.model.SelectedModel
import com.elritix.data.network.model.SelectedRecommendModel
import app.bookstore.model.Selected
import app.bookstore.model.SelectedRecommend
import io.reactivex.Observable
import jh.BoutiqueRepository
import sg.ChapterDetailMapper

class BoutiqueDataRepository(val dataManager: AppDataManager) : BoutiqueRepository {

    private object GetBoutiqueList : (List<SelectedModel>) -> List<Selected> {
        override fun invoke(list: List<SelectedModel>): List<Selected> {
            return list.map { ChapterDetailMapper.toSelected(it) }
        }
    }

    /**
     * Sex is read from the cache on every call, so a changed preference applies to the next
     * request.
     */
    override fun getBoutique(type: Int): Observable<List<SelectedRecommend>> {
        val sex = dataManager.bookCache.getSex()
        val selected = dataManager.apiClient.service.getSelected(sex, type, count)
        return TransformHelper.applyExceptionTransform(selected)
            .map { list -> list.map { ChapterDetailMapper.toSelectedRecommend(it) } }
            .toObservable()
    }

    private object GetChkBoutique : (List<SelectedRecommendModel>) -> List<SelectedRecommend> {
        override fun invoke(list: List<SelectedRecommendModel>): List<SelectedRecommend> {
            return list.map { ChapterDetailMapper.toSelectedRecommend(it) }
        }
    }

    companion object {
        /**
         * Item count sent with every getSelected request.
         */
        const val count = 15
    }
}
