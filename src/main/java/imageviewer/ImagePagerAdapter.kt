/*
 * Pages through images in a ViewPager with one fragment per item: URL strings open in
 * ImagePreviewFragment, and ImageMedia items open in BoxingRawImageFragment. mediaType is fixed at
 * construction and decides how the untyped items list is read. The list's element type must
 * therefore match it, or the cast in getItem fails. The URL constructor sets the list itself,
 * while the other constructor leaves items null until it is assigned through the public field.
 */
package imageviewer

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.bilibili.boxing_impl.ui.BoxingRawImageFragment

class ImagePagerAdapter : FragmentStatePagerAdapter {
    @JvmField
    var items: ArrayList<*>? = null
    // 0 shows url previews, any other value shows ImageMedia items
    private val mediaType: Int


    constructor(fm: FragmentManager, behavior: Int, mediaType: Int) : super(fm, behavior) {
        this.mediaType = mediaType
    }

    /**
     * Passes 1 as the behavior, which FragmentStatePagerAdapter defines as resuming only the
     * current fragment.
     */
    constructor(fm: FragmentManager, url: ArrayList<String>) : super(fm, 1) {
        this.mediaType = 0
        this.items = url
    }

    override fun getCount(): Int = when (mediaType) {
        // The URL case asserts that items is set, since its constructor always supplies the list;
        // the other types count a null list as zero pages.
        0 -> {
            items!!.size
        }
        1 -> {
            items?.size ?: 0

        }
        else -> {
            items?.size ?: 0
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (mediaType) {
            0 -> {
                val url = items!![position] as String
                ImagePreviewFragment().apply {
                    arguments = Bundle().apply {
                        putString("url",url)
                    }
                }
            }
            1 -> {
                val media = items!![position] as ImageMedia
                BoxingRawImageFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(
                            "com.bilibili.boxing_impl.ui.BoxingRawImageFragment.image",
                            media
                        )
                    }
                }
            }
            else -> {
                val media = items!![position] as ImageMedia
                BoxingRawImageFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(
                            "com.bilibili.boxing_impl.ui.BoxingRawImageFragment.image",
                            media
                        )
                    }
                }
            }
        }
    }


}
