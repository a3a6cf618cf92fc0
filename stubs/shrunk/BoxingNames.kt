// Stand-in names: the shrunk member names that merged code uses on the boxing stand-in's media classes, mapped to its members.
package shrunk

import com.bilibili.boxing.model.entity.impl.ImageMedia

/** Whether the image is selected in the picker grid. */
var ImageMedia.d: Boolean
    get() = isSelected
    set(value) {
        isSelected = value
    }

/** Whether the image is a GIF too large to pick. */
fun ImageMedia.c(): Boolean = isGifOverSize
