package com.evbetor.app.ui.accountcenter.record.subscribe

import com.elritix.data.AccountDetailRepository

/**
 * bookId, limit and repository are fixed at construction; nothing in this class changes them.
 */
class SubscribeStateHolder(val bookId: Int, val limit: Int, val repository:AccountDetailRepository) :com.bumptech.glide.load.engine.bitmap_recycle.a_2(5){
    val pageSubject= androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")
    val loadingSubject= androidx.privacysandbox.ads.adservices.java.internal.a_2.i("create(...)")

}
