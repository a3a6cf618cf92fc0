package com.dalravik.app.collectlog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.core.motion.utils.v

class AudioCollectLogActivity : AppCompatActivity() {

    /**
     * No setContentView call is made. android.R.id.content is passed as the container id for the
     * fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        v.h(supportFragmentManager, supportFragmentManager).apply {
            replace(android.R.id.content, AudioCollectLogFragment(), null)
        }.h()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
