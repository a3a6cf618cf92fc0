package com.evbetor.app.ui.accountcenter.userinfo

import com.bumptech.glide.load.engine.bitmap_recycle.a_2
import com.elritix.data.UserDataRepository

class UserInfoViewModel(private val repository: UserDataRepository) :
    a_2(5) {
    /**
     * Each profile field gets its own subject; name and id are built by i, the others by h.
     */
    val avatarSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")
    val nameSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.i("create(...)")
    val idSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.i("create(...)")
    val phoneSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")
    val emailSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")

    private var loaded = false
}
