package listener

/**
 * Combines three values into one; the reader's book combiners implement it, and IndexedValue keeps
 * one with its position for CompositeHandler to call.
 */
interface BookFullVisibleListener<A, B, C, R> {
    operator fun invoke(book: A, inLibrary: B, isCommented: C): R
}
