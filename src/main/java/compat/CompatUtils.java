/*
 * Thin static wrappers around single platform calls: the music-stream minimum volume,
 * precomputed-text parameter builders, media-session caller info, job scheduling options and the
 * display-cutout layout mode.
 */
package compat;

import android.app.job.JobInfo;
import android.media.AudioManager;
import android.media.session.MediaSessionManager;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

public abstract class CompatUtils {
    public static int getMinVolume(AudioManager manager) {
        // Only the music stream is queried; other streams are never read here.
        return manager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void newRemoteUserInfo(int pid, int uid, String packageName) {
        // The constructor takes package name, pid, uid in that order, which differs from this
        // method's parameter order.
        new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    public static void buildParams(PrecomputedText.Params.Builder params) {
        params.build();
    }
}
