/*
 * Wraps the list of ranking tabs in a single object.
 */
package app.bookstore.model

data class RankingTabList(
    val list: ArrayList<RankingTab>
)
