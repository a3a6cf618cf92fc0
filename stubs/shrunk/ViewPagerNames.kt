// Stand-in names: the shrunk member names that merged code uses on AndroidX ViewPager2, mapped to its public API.
package shrunk

import androidx.viewpager2.widget.ViewPager2

/** Whether the user may swipe pages. */
val ViewPager2.r: Boolean
    get() = isUserInputEnabled

/** Moves to the page. */
fun ViewPager2.c(item: Int, smoothScroll: Boolean) = setCurrentItem(item, smoothScroll)
