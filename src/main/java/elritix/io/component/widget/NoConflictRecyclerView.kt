package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet

/** A RecyclerView that keeps horizontal swipes from its parents while it can scroll (carousels). */
class NoConflictRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollableRecyclerView(context, attrs, defStyleAttr)
