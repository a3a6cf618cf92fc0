package app.ui.decoration

/**
 * Follows the page a BannerView settles on. BannerScrollListener reads the listener's banner item
 * when the page changes.
 */
interface BannerItemListener
