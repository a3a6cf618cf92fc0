/*
 * Ignores its string argument and adds the folder name captured at construction through the view
 * model's repository.
 */
package and.legendnovel.app.ui.bookshelf.folder

internal class CreateFolderNameAction(private val viewModel: BookMoveToViewModel, private val folderName: String) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.repository.addFolder(folderName)
    }
}
