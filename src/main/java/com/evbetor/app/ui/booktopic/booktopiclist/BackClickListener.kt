/*
 * Routes a view click to the hosting activity's back press, and does nothing once the fragment is
 * detached.
 */
package com.evbetor.app.ui.booktopic.booktopiclist

import android.view.View

class BackClickListener(val fragment: TopicFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.activity?.onBackPressed()
    }
}
