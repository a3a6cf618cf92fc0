package models

/** The chapter counts offered for a batch unlock, and the count priced first. */
data class BatchSubscribeCount(val list: List<Int>, val count: Int)
