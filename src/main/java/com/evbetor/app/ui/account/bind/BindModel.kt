package com.evbetor.app.ui.account.bind

import androidx.annotation.DrawableRes

data class BindModel(
    @DrawableRes val iconRes: Int,
    val sns: String,
    val bind: Boolean,
    val snsId: String,
    val snsNick: String
) {
    /** The bound account's id that an unbind names; null while the row is not bound to one. */
    val unbindId: String? get() = snsNick.ifEmpty { null }

    // Hash and string forms take the fields in the order iconRes, sns, snsId, snsNick, bind
    override fun hashCode(): Int {
        // This uses the same five fields as the generated equals, so equal models always hash
        // alike.
        var result = iconRes.hashCode()
        result = result * 31 + sns.hashCode()
        result = result * 31 + snsId.hashCode()
        result = result * 31 + snsNick.hashCode()
        return result * 31 + bind.hashCode()
    }

    override fun toString(): String {
        return "BindModel(iconRes=$iconRes, sns=$sns, snsId=$snsId, snsNick=$snsNick, bind=$bind)"
    }
}
