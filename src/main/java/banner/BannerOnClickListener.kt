package banner

/** A click on a banner: its index in the banner list and its item. */
interface BannerOnClickListener {
    fun onItemClick(position: Int, data: Any?)
}
