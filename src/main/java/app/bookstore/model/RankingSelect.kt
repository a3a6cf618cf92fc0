package app.bookstore.model

/**
 * One ranking of a ranking tab: its id, title and the data scope it ranks by.
 */
data class RankingSelect(
    @JvmField val rankId: Int = 0,
    @JvmField val rankTitle: String = "",
    @JvmField val dataType: Int = 0
) : java.io.Serializable
