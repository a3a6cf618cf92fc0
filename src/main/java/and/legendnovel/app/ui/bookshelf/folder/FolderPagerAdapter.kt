/*
 * Supplies one FolderPagerFragment per entry in folderNames, passing the name under the
 * "folder_name" argument, and shows a shortened title on each tab. Because getItemPosition always
 * returns POSITION_NONE, every notifyDataSetChanged drops and rebuilds all pages, so the pages
 * follow any edits to folderNames.
 */
package and.legendnovel.app.ui.bookshelf.folder

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

// behavior 1: only the current fragment is resumed
class FolderPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, 1) {

    val folderNames: ArrayList<String> = ArrayList()

    override fun getItem(position: Int): Fragment {
        val folderName = folderNames[position]
        return FolderPagerFragment().apply {
            arguments = Bundle().apply {
                putString("folder_name", folderName)
            }
        }
    }

    override fun getCount(): Int = folderNames.size

    override fun getPageTitle(position: Int): CharSequence {
        val r = folderNames[position]
        // Names longer than four characters are cut to four plus "...", so "Mystery" becomes
        // "Myst..."; a four-character name stays whole.
        if (r.length > 4) {
            val sub = r.substring(0, 4)
            return sub + "..."
        } else {
            return r
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
