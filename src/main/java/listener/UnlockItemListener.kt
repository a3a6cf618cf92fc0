package listener

/**
 * The unlock page's button: buy [count] chapters; [canAfford] tells whether the balance covers the
 * price, [autoUnlock] whether later paid chapters are bought on the way; [type] is the unlock mode.
 */
typealias UnlockItemListener = (count: Int, canAfford: Boolean, autoUnlock: Boolean, type: Int) -> Unit
