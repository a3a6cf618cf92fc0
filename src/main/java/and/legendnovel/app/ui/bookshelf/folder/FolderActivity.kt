/*
 * Hosts a FolderFragment for one folder. start puts the folder name and sort type into the intent.
 * onCreate copies both values into the fragment's arguments under the same keys, using a sort type
 * of 1 if none was passed. A null savedInstanceState marks the activity's first creation. On
 * recreation the whole transaction is skipped, because the fragment manager restores the existing
 * fragment and a second one would otherwise be added.
 */
package and.legendnovel.app.ui.bookshelf.folder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evbetor.app.BaseActivity

class FolderActivity : BaseActivity() {

    companion object {
        /** Opens the folder's page; sortType is the shelf's sort (1, 2 or -1). */
        @JvmStatic
        fun start(context: Context, folderName: String, sortType: Int) {
            context.startActivity(
                Intent(context, FolderActivity::class.java)
                    .putExtra("folder_name", folderName)
                    .putExtra("sort_type", sortType)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            val name = intent.getStringExtra("folder_name")
            val sort = intent.getIntExtra("sort_type", 1)
            val fragment = FolderFragment()
            fragment.arguments = Bundle().apply {
                putString("folder_name", name)
                putInt("sort_type", sort)
            }
            add(android.R.id.content, fragment)
        }.commit()
    }
}
