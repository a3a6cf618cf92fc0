/*
 * Opens the tapped chapter in the reader, looking the item up by position in the activity
 * adapter's list. A chapter with lockType 1 while AppInjector.getCoreStoreCount() returns 0 sends
 * the user to the login page instead.
 */
package com.evbetor.app.ui.bookdetail.index

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import group.deny.app.reader.ReaderActivity
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.authorization.LoginActivity

class CatalogItemClickListener(val activity: BookIndexActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = activity.mAdapter.items[position]
        val chapterId = item.id
        // Both conditions must hold, so a free chapter, or a nonzero count, goes to the reader.
        if (item.lockType == 1 && AppInjector.getCoreStoreCount() == 0) {
            val intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra("source_page", "catalog")
            activity.startActivity(intent)
            return
        }
        ReaderActivity.start(item.bookId, chapterId, activity, "catalog", null)
    }
}
