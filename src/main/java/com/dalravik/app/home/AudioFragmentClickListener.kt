/*
 * Serves three buttons of the audio home fragment, picked by type. 0 shows loading and reloads, 1
 * opens the search screen, and any other value opens the collect log screen.
 */
package com.dalravik.app.home

import android.content.Intent
import android.view.View
import com.dalravik.app.collectlog.AudioCollectLogActivity
import com.dalravik.app.search.AudioSearchActivity

class AudioFragmentClickListener(
    private val fragment: AudioFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.run {
                    // Loading is shown first so the state layout changes before the reload starts.
                    mStateHelper.showLoading()
                    reload()
                }
            }
            1 -> {
                fragment.run {
                    this.startActivity(
                        Intent(
                            requireContext(), AudioSearchActivity::class.java
                        )
                    )
                }
            }
            else -> {
                fragment.run {
                    AudioCollectLogActivity.start(requireContext())
                }
            }
        }
    }
}
