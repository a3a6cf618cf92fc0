package com.elritix.data.database

/**
 * Runs in one transaction. Kind 1 deletes the folder: its books move to the default folder ("")
 * and the folder row goes. Any other kind renames the folder to newName.
 */
class FolderRenameAction(
    private val local: LocalProvider,
    private val userId: Int,
    private val folderName: String,
    private val kind: Int,
    private val newName: String = ""
) : Runnable {
    override fun run() {
        val dao = local.db.target.bookShelfDao()
        if (kind == 1) {
            dao.renameFolder(userId, folderName, "")
            dao.deleteFolder(userId, "")
        } else {
            dao.renameFolder(userId, folderName, newName)
        }
    }
}
