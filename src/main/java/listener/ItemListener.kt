package listener

/** Hears one event of a list item (a tap, or the item showing); the item, or what describes the event, is passed as is. */
fun interface ItemListener {
    fun onItemClick(item: Any?)
}
