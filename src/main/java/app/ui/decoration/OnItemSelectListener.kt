package app.ui.decoration

import android.view.View

/** Told which child of a flow or grid of options was tapped. */
fun interface OnItemSelectListener {
    fun onItemSelect(parent: View, selectedView: View, position: Int)
}
