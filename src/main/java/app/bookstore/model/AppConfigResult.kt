package app.bookstore.model

/**
 * The app configuration from the server.
 */
data class AppConfigResult(
    @JvmField val config: Config
)
