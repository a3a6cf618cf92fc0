/*
 * Hosts an AudioCollectLogFragment in the content view; start opens the screen with a plain
 * intent.
 */
package com.dalravik.app.collectlog

import android.content.Context
import android.content.Intent

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class AudioCollectLogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // replacing again would build a second one.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            replace(android.R.id.content, AudioCollectLogFragment(), null)
        }.commit()
    }

    companion object {
        const val DEFAULT_MODE = 0

        /** Opens the audio favourites. */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AudioCollectLogActivity::class.java))
        }
    }
}
