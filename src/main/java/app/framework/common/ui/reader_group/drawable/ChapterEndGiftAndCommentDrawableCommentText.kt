package app.framework.common.ui.reader_group.drawable

import com.welvano.app.drawable.ChapterEndGiftAndCommentDrawable
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ChapterEndGiftAndCommentDrawableCommentText(private val drawable: ChapterEndGiftAndCommentDrawable) : Lambda<String>(0), Function0<String> {

    /**
     * Calling this always throws NullPointerException and never returns text.
     */
    override fun invoke(): String {
        throw NullPointerException()
    }
}
