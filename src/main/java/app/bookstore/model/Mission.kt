package app.bookstore.model

/**
 * The tasks of the rewards page: the one-time ones, the daily ones and the ones pinned on top.
 */
data class Mission(
    @JvmField val onceTasks: List<BenefitItem> = emptyList(),
    @JvmField val dailyTasks: List<BenefitItem> = emptyList(),
    @JvmField val pinnedTasks: List<BenefitItem> = emptyList()
) {
    val tasks: List<BenefitItem> get() = dailyTasks
}
