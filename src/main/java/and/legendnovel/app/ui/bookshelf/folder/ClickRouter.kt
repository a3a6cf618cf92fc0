/*
 * Routes clicks from many unrelated screens and list items through one listener, where the
 * constructor's kind picks both the type that target is cast to and the action taken. Most
 * branches pass fields of an item model to that item's nullable listener lambda, so a click does
 * nothing when no listener is set. A few branches reload a screen by showing its loading state
 * first and then asking its view model or fragment for data again. Kind and target are fixed at
 * construction and must match, because a wrong pairing fails only at click time.
 */
package and.legendnovel.app.ui.bookshelf.folder

import and.legendnovel.app.ui.discover.genre.GenreFragment

import android.view.View

import io.reactivex.schedulers.Schedulers

// 共用的点击监听：kind 决定 target 的类型以及执行哪一个点击处理
class ClickRouter(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    /**
     * Any kind outside 0 to 28 falls through to the last branch. A target whose type doesn't match
     * its kind throws ClassCastException here, not when the listener is created.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as BookMoveToFolderDialog).dismiss()
            1 -> (target as and.legendnovel.app.ui.boutique.BoutiqueFragment).let {
                it.statusManager.showLoading()
                // This re-emits the subject's current value, so subscribers run again for the same
                // page. The !! throws if the subject has never emitted.
                it.viewModel.pageSubject.onNext(it.viewModel.pageSubject.value!!)
            }
            // The loading state is shown before the request, so the status layout covers the
            // screen until the genre list returns. The !! throws if statusHelper is null.
            2 -> (target as GenreFragment).let { f ->
                f.statusHelper!!.showLoading()
                f.genreViewModel.requestGenreTypeList()
            }
            // Because of ?., a click is silently ignored whenever the item's listener is null.
            // This holds for every listener branch below.
            3 -> (target as and.legendnovel.app.ui.discover.genre.epoxy_models.GenreNewItem).let { it.listener?.invoke(it.genre) }
            4 -> (target as and.legendnovel.app.ui.discover.genre.epoxy_models.GenreTopItem).let { it.listener?.invoke(it.group, it.realPos) }
            5 -> (target as and.legendnovel.app.ui.discover.genre.more.BookGenreListItem).let { it.listener?.invoke(it.book) }
            6 -> (target as and.legendnovel.app.ui.discover.genre.more.BookGenreListItemAudio).let { it.listener?.invoke(it.book) }
            7 -> (target as and.legendnovel.app.ui.discover.ranking.RankingListFragment).let { f ->
                f.statusLayoutHelper!!.showLoading()
                // This follows the same pattern as kind 2: show loading, then request with
                // argument 1. The !! on statusLayoutHelper throws if it is null.
                f.requestRankingList(1)
            }
            8 -> (target as and.legendnovel.app.ui.discover.ranking.epoxy_models.BookRankingItem).let { it.listener?.invoke(it.book, it.position) }
            9 -> and.legendnovel.app.ui.discover.ranking.epoxy_models.BookRankingTitleItem.onRankingRightClick(
                target as and.legendnovel.app.ui.discover.ranking.epoxy_models.BookRankingTitleItem, v
            )
            // This finishes the whole hosting activity, not just the fragment.
            10 -> (target as and.legendnovel.app.ui.discover.ranking.more.RankingMoreFragment).requireActivity().finish()
            11 -> (target as app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentBanner).let { it.listener?.invoke(it.act) }
            12 -> (target as app.framework.common.ui.reader_group.payment.epoxy_models.ReaderPaymentSkuDialogItem).let { it.listener?.invoke(it.realIndex) }
            13 -> com.linecorp.linesdk.widget.LoginButton.i(target as com.linecorp.linesdk.widget.LoginButton, v)
            14 -> com.dalravik.app.audio.widget.AudioControllerView.handleClick(target as com.dalravik.app.audio.widget.AudioControllerView)
            15 -> (target as com.dalravik.app.home.epoxy_models.AudioLikeItem).let { it.listener?.invoke(it.book, it.sensorData) }
            // Kinds 16 to 18 pass the same four fields in the same order, so their listeners share
            // one signature.
            16 -> (target as com.dalravik.app.home.epoxy_models.BookChannelFreeItem).let { it.listener?.invoke(it.book, it.posId, it.titleAction, it.sensorData) }
            17 -> (target as com.dalravik.app.home.epoxy_models.BookGridItem).let { it.listener?.invoke(it.book, it.posId, it.titleAction, it.sensorData) }
            18 -> (target as com.dalravik.app.home.epoxy_models.BookListLiteItem).let { it.listener?.invoke(it.book, it.posId, it.titleAction, it.sensorData) }
            19 -> (target as com.dalravik.app.home.epoxy_models.HistoryItem).let { it.listener?.invoke(it.book) }
            20 -> (target as com.dalravik.app.home.epoxy_models.HistoryMoreItem).let { it.listener?.invoke() }
            21 -> (target as com.dalravik.app.home.epoxy_models.TitleItem).let { it.listener?.invoke(it.recommend.moreUrl) }
            22 -> (target as com.dalravik.app.home.model_helpers.BookLikeListItem).let { it.listener?.invoke(it.book, it.sensorData) }
            // isFromCreate = true is passed with the fragment's current keyword.
            23 -> (target as com.dalravik.app.search.AudioSearchFragment).search(target.keyword, isFromCreate = true)
            // The Completable is subscribed and then dropped. The click returns at once, and the
            // result of the background work is not observed here.
            24 -> (target as com.dalravik.app.search.AudioSearchHintFragment).let { f ->
                val viewModel = f.mViewModel
                // Work is wrapped in ActionRunnable kind 1 over searchViewModel and scheduled on
                // Schedulers.io().
                io.reactivex.Completable.fromAction(ActionRunnable(viewModel, 1)).subscribeOn(Schedulers.io()).subscribe()
            }
            25 -> (target as com.dalravik.app.search.AudioSearchResultItem).let { it.listener?.invoke(it.book, it.position) }
            26 -> (target as com.facebook.internal.b1).cancel()
            27 -> (target as com.google.android.material.datepicker.r_2<*>).let { picker ->
                picker.B.setEnabled(picker.M().n0())
                picker.z.toggle()
                // This flips the value, so 1 becomes 0 and any other value becomes 1. After one
                // click it is always 0 or 1.
                picker.o = if (picker.o == 1) 0 else 1
                picker.Q(picker.z)
                picker.P()
            }
            28 -> (target as com.google.android.material.textfield.c_2).let { ender ->
                ender.i.takeIf { it != null }?.let { et ->
                    et.text?.clear()
                    // The text is cleared and q() is called only when i is non-null; otherwise the
                    // click does nothing.
                    ender.q()
                }
            }
            else -> (target as com.google.android.material.textfield.j_2).u()
        }
    }
}
