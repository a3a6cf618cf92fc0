package and.legendnovel.app

/**
 * The ad view helper that the application registers with the view helper registry at start.
 */
class AdvertisingViewHelper
