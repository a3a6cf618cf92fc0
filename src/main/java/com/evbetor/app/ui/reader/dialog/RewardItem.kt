package com.evbetor.app.ui.reader.dialog

/** A gift the reward dialog offers: its prize id, its price in coins, its picture and its text. */
data class RewardItem(
    @JvmField val id: Int,
    @JvmField val coin: Int,
    @JvmField val image: Int,
    @JvmField val desc: String,
    @JvmField val tag: String
) {
    /** The price in coins, as the dialog's click listener reads it. */
    val price: Int get() = coin
}
