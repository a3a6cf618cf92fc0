/*
 * Maps a requested count to a Single. The Single loads batch subscribe info for the first count
 * ids in loadSubject, together with the current user reduced to id, nick, coin and premium. The
 * count must not exceed the loaded list size, or subList throws before any request starts.
 */
package com.evbetor.app.ui.subscribe

import io.reactivex.SingleSource
import io.reactivex.Single
import app.bookstore.model.UserInfo2

class SubscribeViewModelObserverCountDisposable1(private val viewModel: SubscribeViewModel) : (Int)->SingleSource<*>  {
    override fun invoke(it: Int): SingleSource<*> {
        val ids = viewModel.loadSubject.value.orEmpty().subList(0, it).toIntArray()
        val batchSubscribeSource = viewModel.repo.getBatchSubscribeInfo(viewModel.pageSize, ids).map { it.second }
        val userSource = viewModel.userRepo.getUserInfo().map { UserInfo2(id = it.id, nick = it.nick, coin = it.coin, premium = it.premium) }
        // Combines batch info with user info, then publishes the result or the error.
        return Single.zip(batchSubscribeSource, userSource, SubscribeCallback(SubscribeViewModelObserverCountDisposable11, 12)).doOnSuccess(SubscribeCallback(SubscribeViewModelObserverCountDisposable12(viewModel), 0)).doOnError(SubscribeCallback(SubscribeViewModelObserverCountDisposable13(viewModel), 1))
        }
}
