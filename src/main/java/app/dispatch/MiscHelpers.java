package app.dispatch;

import android.content.Context;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalravik.app.audio.model.PlaybackState;
import com.jakewharton.rxbinding3.swiperefreshlayout.RxSwipeRefreshLayout;

import errors.ErrorMessages;

import io.reactivex.Observable;

import kotlin.Unit;

/**
 * The app's shared helpers: pull-to-refresh events, error message text and the player state of a
 * media session state.
 */
public final class MiscHelpers {
    /** Set once the one-time setup guarded by this class has run. */
    public static boolean a;

    private MiscHelpers() {
    }

    /** Emits each time the user pulls the layout to refresh. */
    public static Observable<Unit> refreshes(SwipeRefreshLayout layout) {
        return RxSwipeRefreshLayout.refreshes(layout);
    }

    /** The text shown for a failed request. */
    public static String errorMessage(Context context, String message, int code) {
        return ErrorMessages.getMessage(context, message, code);
    }

    /** The player state that a media session state stands for. */
    public static PlaybackState playerState(PlaybackStateCompat state) {
        switch (state.getState()) {
            case PlaybackStateCompat.STATE_BUFFERING:
            case PlaybackStateCompat.STATE_CONNECTING:
                return PlaybackState.STATE_BUFFERING;
            case PlaybackStateCompat.STATE_PLAYING:
                return PlaybackState.STATE_PLAYING;
            case PlaybackStateCompat.STATE_PAUSED:
                return PlaybackState.STATE_PAUSED;
            case PlaybackStateCompat.STATE_STOPPED:
                return PlaybackState.STATE_STOPPED;
            default:
                return PlaybackState.STATE_NONE;
        }
    }
}
