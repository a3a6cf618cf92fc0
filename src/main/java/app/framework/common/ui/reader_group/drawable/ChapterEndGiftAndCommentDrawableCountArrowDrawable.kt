package app.framework.common.ui.reader_group.drawable

import com.welvano.app.drawable.ChapterEndGiftAndCommentDrawable
import android.graphics.drawable.Drawable
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ChapterEndGiftAndCommentDrawableCountArrowDrawable(private val drawable: ChapterEndGiftAndCommentDrawable) : Lambda<Drawable>(0), Function0<Drawable> {

    /**
     * Calling this always throws NullPointerException and never returns a drawable.
     */
    override fun invoke(): Drawable {
        throw NullPointerException()
    }
}
