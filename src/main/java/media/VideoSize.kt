package media

/** The size of a video's picture in pixels; 0x0 when not known. */
data class VideoSize(val width: Int, val height: Int)
