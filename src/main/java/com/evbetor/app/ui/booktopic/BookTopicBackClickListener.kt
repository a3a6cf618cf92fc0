/*
 * Sends a click to the hosting activity's back handling.
 */
package com.evbetor.app.ui.booktopic

import android.view.View

class BookTopicBackClickListener(private val fragment: BookTopicFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
