package filters

import com.evbetor.app.util.AppUtils
import java.io.File
import java.io.FilenameFilter

/**
 * The book cache filters of the settings screen. Kind 5 deletes each entry it is shown and keeps
 * none, so listing a folder through it empties the folder; every other kind keeps every entry.
 */
class FileFilterAdapter(private val kind: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean {
        if (kind != 5) return true
        val file = File(dir, name)
        if (file.isDirectory) AppUtils.deleteRecursively(file) else file.delete()
        return false
    }
}
