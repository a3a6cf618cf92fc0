package app.bookstore.model

/**
 * The one-time and daily tasks of the rewards page.
 */
data class Mission(
    @JvmField val onceTasks: List<BenefitItem> = emptyList(),
    @JvmField val dailyTasks: List<BenefitItem> = emptyList()
)
