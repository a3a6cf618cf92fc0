package media

/**
 * Something the video player can play: its url and the size of its picture. A source behind a
 * signed url expires: expiredTime and timestamp are then set, else they stay 0.
 */
abstract class PlayableSource(@JvmField val kind: Int) {
    abstract fun getPlayUrl(): String?

    abstract fun getPlayVideoSize(): VideoSize

    open val expiredTime: Long get() = 0L

    open val timestamp: Long get() = 0L
}
