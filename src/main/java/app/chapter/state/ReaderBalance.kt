/*
 * Holds the balance and price figures for a reader payment page, and merges fresh values from a
 * `Balance` and a `ChapterUnlockHint` in place.
 */
package app.chapter.state

import com.elritix.domain.model.Balance
import com.elritix.domain.model.ChapterUnlockHint

data class ReaderBalance(
    var type: Int,
    var coin: Int,
    var premium: Int,
    var dedicatedPremium: Int,
    var realPrice: Int,
    var originalPrice: Int
) {
    /**
     * Overwrites each field that differs and returns true if any did. A null balance counts as
     * zero coin and premium: with coin 5 and balance null, coin becomes 0 and the result is true.
     */
    fun updateFrom(balance: Balance?, hint: ChapterUnlockHint): Boolean {
        var changed = false
        if (type != hint.type) {
            type = hint.type
            changed = true
        }
        if (coin != balance?.coin ?: 0) {
            coin = balance?.coin ?: 0
            changed = true
        }
        if (premium != balance?.premium ?: 0) {
            premium = balance?.premium ?: 0
            changed = true
        }
        if (dedicatedPremium != hint.dedicatedPremium) {
            dedicatedPremium = hint.dedicatedPremium
            changed = true
        }
        if (realPrice != hint.realPrice) {
            realPrice = hint.realPrice
            changed = true
        }
        if (originalPrice != hint.originalPrice) {
            originalPrice = hint.originalPrice
            changed = true
        }
        return changed
    }
}
