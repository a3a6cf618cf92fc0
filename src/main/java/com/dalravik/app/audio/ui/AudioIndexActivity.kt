/*
 * Hosts the audio index screen: on first creation it copies the launching intent's book_id and
 * book_name into a new AudioIndexFragment placed over the window content.
 */
package com.dalravik.app.audio.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class AudioIndexActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a restore the fragment manager re-adds the fragment itself, so adding again would
        // stack a second copy.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        // A missing extra becomes an empty string, so the fragment always gets both keys.
        val bookId = intent.getStringExtra("book_id").orEmpty()
        val bookName = intent.getStringExtra("book_name").orEmpty()
        transaction.add(android.R.id.content, AudioIndexFragment().apply {
            arguments = Bundle().apply {
                putString("book_id", bookId)
                putString("book_name", bookName)
            }
        }, null)
        transaction.commit()
    }

}
