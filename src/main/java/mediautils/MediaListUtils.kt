package mediautils

import com.bilibili.boxing.model.entity.impl.ImageMedia

object MediaListUtils {
    /** Marks each image of [all] as selected when [selected] holds an equal one, and clears the others. */
    @JvmStatic
    fun markSelectedMedia(all: List<*>?, selected: List<*>?) {
        if (all == null) return
        for (media in all) {
            if (media is ImageMedia) media.setSelected(selected?.contains(media) == true)
        }
    }
}
