package group.deny.reader.config

/** Marks a property change on the option; observers hear of it on dispatchChanges. */
class OnPropertyChanged(private val option: ReaderOption) : () -> Unit {
    override fun invoke() {
        option.changedFlags = option.changedFlags or 2
    }
}
