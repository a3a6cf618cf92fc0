package app.bookstore.model

/**
 * One section of the store page. type picks the layout (105 list, 109 banner carousel, 137
 * navigators, 138 daily, ...). name and hint are shown as the title row; link with moreText is the
 * "more" button. title, subtitle, desc, moreUrl, posId and recommendId read the same values under
 * the names some screens use.
 */
data class StoreRecommend(
    @JvmField val id: Int = 0,
    @JvmField val type: Int = 0,
    @JvmField val name: String = "",
    @JvmField val hint: String = "",
    @JvmField val books: List<Book2> = emptyList(),
    @JvmField val banners: List<BannerData> = emptyList(),
    @JvmField val navigators: ArrayList<StoreNavigation> = ArrayList(),
    @JvmField val topics: List<BookTopic> = emptyList(),
    @JvmField val titleAction: String = "",
    @JvmField val link: String = "",
    @JvmField val moreText: String = "",
    @JvmField val elapseTime: Long = 0L,
    @JvmField val freeTime: Long = 0L,
    @JvmField val spanCount: Int = 1,
    @JvmField val position: Int = 0
) {
    val title: String get() = name
    val subtitle: String get() = hint
    val desc: String get() = hint
    val moreUrl: String get() = link
    val posId: Int get() = id
    val recommendId: Int get() = id
}
