package app.bookstore.model

/**
 * A task of the rewards page. status is "hang_in_the_air" (to claim), "already_received" or the task's own state; progress/progressMax drive the progress bar.
 * action is where the task's button leads; a task with a link is not listed among the daily tasks.
 */
data class BenefitItem(
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val desc: String = "",
    @JvmField val icon: String = "",
    @JvmField val reward: Int = 0,
    @JvmField val rewardName: String = "",
    @JvmField val status: String = "",
    @JvmField val actionText: String = "",
    @JvmField val action: String = "",
    @JvmField val link: String = "",
    @JvmField val showTimes: Boolean = false,
    @JvmField val finishedTimes: Int = 0,
    @JvmField val totalTimes: Int = 0,
    @JvmField val progress: Int = 0,
    @JvmField val progressMax: Int = 0,
    @JvmField val progressUnit: String = "",
    @JvmField val type: String = "",
    @JvmField val actionType: Int = 0,
    @JvmField val durationSeconds: Int = 0,
    @JvmField val enabled: Boolean = false
) {
    val caption: String get() = desc
    val progressTotal: Int get() = progressMax
    val total: Int get() = totalTimes
    val progressPostfix: String get() = progressUnit
    val unit: String get() = progressUnit
    val actionTitle: String get() = actionText
    val cover: String get() = icon
    val coinCount: Int get() = reward
    @JvmField var repeatable: Boolean = false
    @JvmField var pinned: Boolean = false
}
