package listener

/**
 * The screen the shelf folder tabs belong to; ShelfFolderTableLayout tells it the folder of the
 * page selected (FolderFragment.folderName).
 */
interface SelectFolderListener
