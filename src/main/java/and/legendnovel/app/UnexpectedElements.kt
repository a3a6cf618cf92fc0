package and.legendnovel.app

/** The error for a collection that should have been empty, naming what was left in it. */
fun unexpectedElementsException(iterator: Iterator<*>): IllegalStateException =
    IllegalStateException("Unexpected elements: " + iterator.asSequence().toList())
