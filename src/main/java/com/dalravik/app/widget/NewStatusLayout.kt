package com.dalravik.app.widget

import android.content.Context
import android.util.AttributeSet

/** The audio screens' status layout: the app's [com.evbetor.app.widget.NewStatusLayout]. */
open class NewStatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.evbetor.app.widget.NewStatusLayout(context, attrs, defStyleAttr)
