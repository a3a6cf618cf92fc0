package app.bookstore.model

/**
 * A user-action pop-up and what its dialog shows. a (id), b (title), c (text), p (books offered)
 * and q, t, u (tracked position, event id and group id) are read under these single-letter names by
 * the older dialogs; the typed dialogs read the named fields. key, triggerType and intervalSeconds
 * decide when it may show again; dialogType picks the dialog (1 to 6). firstArea and secondArea are
 * the tap areas of an image pop-up as fractions of its size.
 */
data class ActionDetail(
    @JvmField val a: Int = 0,
    @JvmField val b: String = "",
    @JvmField val c: String = "",
    @JvmField val p: List<RecommendItem> = emptyList(),
    @JvmField val q: String = "",
    @JvmField val t: String = "",
    @JvmField val u: String = "",
    @JvmField val pageName: String = "",
    @JvmField val subtitle: String = "",
    @JvmField val buttonText: String = "",
    @JvmField val action: String = "",
    @JvmField val actionName: String = "",
    @JvmField val image: String = "",
    @JvmField val startTime: Int = 0,
    @JvmField val endTime: Int = 0,
    @JvmField val updateTime: Int = 0,
    @JvmField val popupWeight: Int = 0,
    @JvmField val isLoop: Int = 0,
    @JvmField val loopTime: Int = 0,
    @JvmField val showType: Int = 0,
    @JvmField val cancelRect: FloatArray = floatArrayOf(0f, 0f, 0f, 0f),
    @JvmField val confirmRect: FloatArray = floatArrayOf(0f, 0f, 0f, 0f),
    @JvmField val key: String = "",
    @JvmField val triggerType: Int = 0,
    @JvmField val intervalSeconds: Long = 0L,
    @JvmField val dialogType: Int = 0,
    @JvmField val trackType: String = "",
    @JvmField val trackSource: String = "",
    @JvmField val trackName: String = "",
    @JvmField val books: List<Book2> = emptyList(),
    @JvmField val bookName: String = "",
    @JvmField val bookList: String = "",
    @JvmField val bookListId: String = "",
    @JvmField val bookListCover: String = "",
    @JvmField val pages: Int = 0,
    @JvmField val source: String = "",
    @JvmField val extend: String = "",
    @JvmField val recommend: String = ""
) {
    val id: Int get() = a
    val title: String get() = b
    val position: String get() = q
    val eventPosition: String get() = q
    val eventType: String get() = t
    val eventName: String get() = u
    val firstArea: FloatArray get() = cancelRect
    val secondArea: FloatArray get() = confirmRect
}
