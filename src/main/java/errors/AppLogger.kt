package errors

import java.nio.file.FileSystemException

object AppLogger {

    @JvmStatic
    fun prepare() {
    }

    /** The exception that names [path] as the file a failure concerns. */
    @JvmStatic
    fun fileSystemException(path: String): FileSystemException = FileSystemException(path)
}
