package boxingres

import and.legendnovel.app.R

/** The picker's own select icons, used when the picker config names none. */
object BoxingDrawables {
    @JvmField
    val ic_boxing_checked = R.drawable.ic_boxing_checked

    @JvmField
    val shape_boxing_unchecked = R.drawable.shape_boxing_unchecked
}
