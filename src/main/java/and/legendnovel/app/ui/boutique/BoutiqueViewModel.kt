package and.legendnovel.app.ui.boutique

import com.elritix.data.MiscDataRepository

class BoutiqueViewModel(
    val storeRepository: MiscDataRepository
) : com.bumptech.glide.load.engine.bitmap_recycle.a_2(5) {

    /**
     * Holds the page to fetch; its latest value is read with !!.
     */
    val pageSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.i("create(...)")

    val stateSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")
}
