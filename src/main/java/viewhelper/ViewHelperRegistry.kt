package viewhelper

/** The view helpers the application registers at start, looked up by their class. */
class ViewHelperRegistry private constructor() {
    private val helpers = LinkedHashMap<Class<*>, Any>()

    fun register(helper: Any) {
        helpers[helper.javaClass] = helper
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T? = helpers[type] as T?

    companion object {
        @JvmStatic
        val instance = ViewHelperRegistry()
    }
}
