/*
 * Shows the audio history screen by putting an AudioHistoryFragment into the window's content
 * area.
 */
package com.dalravik.app.audiolog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class AudioHistoryActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_TAB = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state means the fragment manager has already restored the fragment, so adding
        // another here would stack a duplicate.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(android.R.id.content, AudioHistoryFragment(), null)
        transaction.commit()
    }

}
