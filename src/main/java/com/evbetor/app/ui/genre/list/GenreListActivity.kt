/*
 * Opens a genre book list screen. start puts id, title and class_id into an explicit intent.
 * onCreate copies them into the arguments of a GenreListFragment placed straight into
 * android.R.id.content. The three key names must stay the same in start, in onCreate, and wherever
 * the fragment reads its arguments.
 */
package com.evbetor.app.ui.genre.list

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evbetor.app.BaseActivity

class GenreListActivity : BaseActivity() {
    private var id: Int = 0
    private var classId = ""
    private var title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra leaves the defaults: id 0, and empty strings for title and class_id.
        if (intent != null) {
            id = intent.getIntExtra("id", 0)
            title = intent.getStringExtra("title") ?: ""
            classId = intent.getStringExtra("class_id") ?: ""
        }
        // The fragment is built on every creation but only committed on first launch. On
        // recreation the restored fragment keeps its saved arguments, and this new one is never
        // used.
        val fragment = GenreListFragment()
        val bundle = Bundle()
        bundle.putInt("id", id)
        bundle.putString("title", title)
        bundle.putString("class_id", classId)

        fragment.arguments = bundle
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    companion object {

        fun start(context: Context, id: Int, classId: String, title: String) {
            val intent = Intent(context, GenreListActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("title", title)
            intent.putExtra("class_id", classId)
            context.startActivity(intent)
        }
    }
}
