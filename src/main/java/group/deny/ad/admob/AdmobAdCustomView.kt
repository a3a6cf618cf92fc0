/*
 * Wraps an optional AdView in a FrameLayout; equality and the hash code depend only on that
 * adView.
 */
package group.deny.ad.admob

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView

class AdmobAdCustomView(context: Context) : FrameLayout(context) {
    var adView: AdView? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so an instance of a subclass never equals an instance of
        // this class.
        if (javaClass != other?.javaClass) return false

        other as AdmobAdCustomView

        if (adView != other.adView) return false

        return true
    }

    override fun hashCode(): Int = adView?.hashCode() ?: 0
}
