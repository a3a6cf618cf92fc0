package banner

/** A tap on an operation card; [act] is the card's ActOperation. */
interface ActOperationListener {
    fun onClick(act: Any?)
}
