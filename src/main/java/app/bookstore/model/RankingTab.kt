package app.bookstore.model

/**
 * A tab of the ranking page: its type and title and the rankings it offers. Passed between screens as a Serializable.
 */
data class RankingTab(
    @JvmField val rankType: String = "",
    @JvmField val icon: String = "",
    @JvmField val rankingSelectList: ArrayList<RankingSelect> = ArrayList(),
    @JvmField val rankTypeId: Int = 0,
    @JvmField val rankTypeTitle: String = ""
) : java.io.Serializable
