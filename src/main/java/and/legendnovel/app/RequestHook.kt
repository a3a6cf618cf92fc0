package and.legendnovel.app

/**
 * A hook on the API's requests (mode 0) or responses (mode 1), kept in network.RequestConfig.
 */
class RequestHook(@JvmField val mode: Int)
