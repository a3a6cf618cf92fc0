package app.bookstore.model

/**
 * A web pop-up: the page, how often it may still show and how long (seconds) it waits before showing.
 * touchRate is the share (percent) of showings that take touches, sampleRate the share of page
 * loads that go on after the scripts ran.
 */
data class H5Config(
    @JvmField val id: Int = 0,
    @JvmField val url: String = "",
    @JvmField val showNum: Int = 0,
    @JvmField val remainingShowNum: Int = 0,
    @JvmField val minDuration: Int = 0,
    @JvmField val maxDuration: Int = 0,
    @JvmField val touchRate: Int = 100,
    @JvmField val sampleRate: Int = 100,
    @JvmField val scripts: List<String> = emptyList()
)
