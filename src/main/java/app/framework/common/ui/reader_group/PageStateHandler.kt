/*
 * Turns a LoadState into reader page feedback. Loading shows the state helper's loading view, and
 * empty only clears the fragment's loading indicator. Errors either open a confirm/cancel dialog
 * or show a toast with the mapped error message. Every error also interrupts read-aloud if it is
 * actively playing. The fragment owns all the views and flags used here, such as mStateHelper and
 * mReady.
 */
package app.framework.common.ui.reader_group

import android.content.Intent
import android.media.MediaPlayer
import and.legendnovel.app.R
import com.evbetor.app.tts.BaseReadAloudService
import com.evbetor.app.tts.PlayerCompletionListener
import com.evbetor.app.tts.TTSReadAloudService
import app.tasks.AppPreferences
import com.evbetor.app.util.AppUtils
import loadstate.EmptyState
import loadstate.ErrorState
import loadstate.LoadState
import loadstate.LoadingState2

// Handles page-level state (loading/empty/error)
internal class PageStateHandler(private val fragment: WelvaNoFragment) : (LoadState) -> Unit {

    /**
     * The state is matched by type, so a state that is none of these three kinds is ignored.
     */
    override fun invoke(state: LoadState) {
        if (state is LoadingState2) {
            fragment.mStateHelper.showLoading()
        } else if (state is EmptyState) {
            // Only the fragment's loading indicator is turned off here, and this handler shows no
            // empty view.
            fragment.showLoading(false)
        } else if (state is ErrorState) {
            // Code 6003 gets a modal dialog instead of a toast, and this path leaves the loading
            // indicator and the state helper untouched.
            if (state.code == 6003) {
                val builder =
                    androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext())
                builder.setMessage(state.message)
                // Both buttons share one listener class, told apart by the 0 or 1 passed with the
                // fragment.
                builder.setNegativeButton(
                    fragment.getString(R.string.cancel),
                    app.framework.common.ui.reader_group.ReaderDialogClickListener(fragment, 0)
                )
                builder.setPositiveButton(
                    fragment.getString(R.string.confirm),
                    app.framework.common.ui.reader_group.ReaderDialogClickListener(fragment, 1)
                )
                // Dismissing without a button, such as by back or by touching outside, goes to a
                // separate listener, so that exit is handled too.
                builder.setOnCancelListener(app.framework.common.ui.reader_group.ReaderCancelListener(fragment))
                builder.show()
            } else {
                fragment.showLoading(false)
                // The error view replaces the page only before the fragment is ready, so content
                // already on screen stays while the toast still reports the error.
                if (!fragment.mReady) fragment.mStateHelper.showError()
                AppUtils.showToast(
                    fragment.requireContext(),
                    AppPreferences.getErrorMessage(
                        fragment.requireContext(),
                        state.message,
                        state.code
                    )
                )
            }
            // While read-aloud is playing, play a failure tip and stop the service
            val context = fragment.requireContext()
            // This runs after either error branch, including the 6003 dialog.
            if (BaseReadAloudService.isRunning && !BaseReadAloudService.isPaused) {
                // Any failure to create or start the tip sound is swallowed, including a null
                // player from MediaPlayer.create, so the stop request below still goes out.
                try {
                    val player =
                        MediaPlayer.create(context, R.raw.play_fail_tip)
                    player.setOnCompletionListener(
                        PlayerCompletionListener(
                            player,
                            2
                        )
                    )
                    player.start()
                } catch (ignored: Throwable) {
                }
                // isRunning is checked again after the tip has started, and the stop request is
                // sent only if the service still reports running.
                if (BaseReadAloudService.isRunning) {
                    val intent = Intent(context, TTSReadAloudService::class.java)
                    intent.action = "stop"
                    // The "stop" action reaches the service through startService, so the service
                    // receives it in its start command handling.
                    context.startService(intent)
                }
            }
        }
    }
}
