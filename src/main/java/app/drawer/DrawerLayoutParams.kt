package app.drawer

import androidx.drawerlayout.widget.DrawerLayout

/** A drawer child's layout params; its peek, offset and open state are read through shrunk's names. */
typealias DrawerLayoutParams = DrawerLayout.LayoutParams
