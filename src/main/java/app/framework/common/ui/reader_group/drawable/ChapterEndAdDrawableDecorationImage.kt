package app.framework.common.ui.reader_group.drawable

import android.graphics.drawable.Drawable
import com.welvano.app.drawable.ChapterEndAdDrawable
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ChapterEndAdDrawableDecorationImage(private val drawable: ChapterEndAdDrawable) : Lambda<Drawable>(0), Function0<Drawable> {

    /**
     * Calling this always throws NullPointerException and never returns a drawable.
     */
    override fun invoke(): Drawable {
        throw NullPointerException()
    }
}
