/*
 * Mutable bundle of payment page state: channels, SKUs, balance, activity operations, load state
 * and the default channel. `updateFrom` merges a newer instance field by field and reports whether
 * anything changed. `equals`, `hashCode` and `toString` are written by hand over the same fields,
 * so adding a field means updating all four.
 */
package app.chapter.state

import app.bookstore.model.ActOperationList
import loadstate.LoadState

class ReaderPaymentData(
    var paymentChannels: List<Any>,
    var skus: List<Any>,
    var balance: ReaderBalance?,
    var actOperation: ActOperationList?,
    var paymentState: LoadState?,
    var defaultSelectChannel: String
) {
    /**
     * Compares each field with `!=`, which is structural `equals`, and copies it over when
     * different. Lists therefore count as changed only when their contents differ, not when a new
     * but equal list arrives.
     */
    fun updateFrom(newData: ReaderPaymentData): Boolean {
        var changed = false
        if (this.paymentChannels != newData.paymentChannels) {
            this.paymentChannels = newData.paymentChannels
            changed = true
        }
        if (this.skus != newData.skus) {
            this.skus = newData.skus
            changed = true
        }
        if (this.balance != newData.balance) {
            this.balance = newData.balance
            changed = true
        }
        if (this.actOperation != newData.actOperation) {
            this.actOperation = newData.actOperation
            changed = true
        }
        if (this.paymentState != newData.paymentState) {
            this.paymentState = newData.paymentState
            changed = true
        }
        // weekCardProduct 恒为 null，此判断恒不成立
        if (!null.equals(null)) {
            changed = true
        }
        if (this.defaultSelectChannel != newData.defaultSelectChannel) {
            this.defaultSelectChannel = newData.defaultSelectChannel
            changed = true
        }
        return changed
    }

    /**
     * Checks identity first, then type, then each field in the same order `updateFrom` uses. Two
     * instances are equal only when every compared field is equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReaderPaymentData) {
            return false
        }
        if (paymentChannels != other.paymentChannels) {
            return false
        }
        if (skus != other.skus) {
            return false
        }
        if (balance != other.balance) {
            return false
        }
        if (actOperation != other.actOperation) {
            return false
        }
        if (paymentState != other.paymentState) {
            return false
        }
        // weekCardProduct 恒为 null，此判断恒不成立
        if (!null.equals(null)) {
            return false
        }
        if (defaultSelectChannel != other.defaultSelectChannel) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines fields with a multiplier of 31, and null nullable fields contribute 0. Since it
        // covers the same fields as `equals`, equal objects produce equal hashes.
        var result = paymentChannels.hashCode()
        result = result * 31 + skus.hashCode()
        result = result * 31 + (balance?.hashCode() ?: 0)
        result = result * 31 + (actOperation?.hashCode() ?: 0)
        result = result * 31 + (paymentState?.hashCode() ?: 0)
        // weekCardProduct 恒为 null，哈希贡献为 0
        result = result * 31
        result = result * 31 + defaultSelectChannel.hashCode()
        return result
    }

    override fun toString(): String {
        // Built by string concatenation, which prints null fields as the text null.
        return "ReaderPaymentData(paymentChannels=" + paymentChannels + ", skus=" + skus + ", balance=" + balance +
            ", actOperation=" + actOperation + ", paymentState=" + paymentState +
            ", weekCardProduct=null, defaultSelectChannel=" + defaultSelectChannel + ")"
    }
}
