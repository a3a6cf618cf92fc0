package app.bookstore.model

// 新书配置
data class NewBook(
    val isNewBook: Boolean, // 是否新上架
    val newBookLimitTime: Long, // 时间戳
    val voteNumber: Int, // 投票
    val fuzzyVoteNumber: String, // 投票-模糊数字
    val rewardNum: Int, // 赏币
    val fuzzyRewardNum: String, // 赏币-模糊数字
    val bookMonthTicket: String // 月票
)
