package com.evbetor.app.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.RemoteViews;

import androidx.appcompat.widget.AppCompatTextView;


import java.util.Formatter;
import java.util.Locale;

@RemoteViews.RemoteView @SuppressWarnings("WeakerAccess") public class CountDownChronometer
    extends AppCompatTextView {

  /** Message 2 is the once-a-second tick, repeated while ticking. */
  public final Handler handler = new Handler(Looper.getMainLooper()) {
    @Override public void handleMessage(Message msg) {
      if (msg.what == 2 && ticking) {
        tick(System.currentTimeMillis());
        // An expired countdown stops here; starting it again posts a new tick.
        if (started) {
          sendMessageDelayed(Message.obtain(this, 2), 1000);
        } else {
          ticking = false;
        }
      }
    }
  };

  public long remainingSeconds;
  public long baseTime;
  public boolean visible;
  public boolean started;
  public boolean ticking;
  public WidgetMarker tickListener;
  /** Run once when the countdown expires. */
  public Runnable finishAction;

  /** Told each tick and when the countdown expires. */
  public interface OnTickListener extends WidgetMarker {
    void onTick(CountDownChronometer chronometer);

    void onFinish(CountDownChronometer chronometer);
  }

  /** The same listener under the name some screens use. */
  public interface OnChronometerTickListener extends OnTickListener {
  }

  /**
   * Sets the end time of the countdown, in epoch milliseconds.
   */
  public void setTime(long base) {
    baseTime = base;
    // Refreshes the displayed value immediately, even while not ticking.
    tick(System.currentTimeMillis());
  }

  /**
   * Turns the countdown on or off.
   */
  public void setStarted(boolean started) {
    this.started = started;
    updateTicking();
  }

  public long getTime() {
    return remainingSeconds;
  }

  public CountDownChronometer(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  /**
   * Set the listener to be invoked when finish the chronometer
   */
  public void setOnChronometerTickListener(WidgetMarker listener) {
    tickListener = listener;
  }

  /** Sets what runs when the countdown expires. */
  public void setOnChronometerTickListener(Runnable onFinish) {
    finishAction = onFinish;
  }

  /** Starts counting down to the time set with setTime. */
  public void start() {
    setStarted(true);
  }

  public void startCountDown() {
    setStarted(true);
  }

  public void stop() {
    setStarted(false);
  }

  public WidgetMarker getOnChronometerTickListener() {
    return tickListener;
  }

  /**
   * Ticks run only while both visible and started. Acting only on a change keeps repeated calls
   * from queueing duplicate messages.
   */
  public final void updateTicking() {
    boolean running = visible && started;
    if (running != ticking) {
      // message 2 schedules the next once-a-second tick
      if (running) {
        tick(System.currentTimeMillis());
        // Already expired: tick stopped it, nothing to schedule.
        if (!started) {
          return;
        }
        handler.sendMessageDelayed(Message.obtain(handler, 2), 1000);
      } else {
        handler.removeMessages(2);
      }
      ticking = running;
    }
  }

  public final synchronized void tick(long now) {
    long diff = baseTime - now;
    // Only a negative difference counts as expired. Exactly 0 shows 00:00 without stopping.
    if (diff < 0) {
      // Only a running countdown reports its end, once; a refresh while stopped just shows 00:00.
      boolean wasStarted = started;
      remainingSeconds = 0;
      started = false;
      setText(formatTime(remainingSeconds));
      if (!wasStarted) {
        return;
      }
      if (tickListener instanceof OnTickListener) {
        ((OnTickListener) tickListener).onFinish(this);
      }
      if (finishAction != null) {
        finishAction.run();
      }
    } else {
      // Truncates toward zero. For example, 61,999 ms gives 61 seconds.
      final long seconds = diff / 1000;
      remainingSeconds = seconds;
      setText(formatTime(seconds));
      if (tickListener instanceof OnTickListener) {
        ((OnTickListener) tickListener).onTick(this);
      }
    }
  }

  /** Formats a number of seconds as mm:ss, dropping whole hours. */
  public static String formatTime(long totalSeconds) {
    // Here minute holds seconds and second holds minutes. For example, 3725 s minus 3600 leaves
    // 125, which gives "02:05". Digits follow the default locale.
    long minute = totalSeconds;
    long second = 0L;
    if (minute >= 60 * 60) {
      minute -= (minute / (60 * 60)) * (60 * 60);
    }
    if (minute >= 60) {
      second = minute / 60;
      minute -= second * 60;
    }
    final StringBuilder sb = new StringBuilder(8);
    Formatter formatter = new Formatter(sb, Locale.getDefault());
    String time = formatter.format("%1$02d:%2$02d", second, minute).toString();
    formatter.close();
    return time;
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Detaching stops scheduled ticks so a detached view is not updated.
    visible = false;
    updateTicking();
  }

  @Override public final void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);
    // Only VISIBLE counts. INVISIBLE and GONE both stop ticking.
    visible = visibility == VISIBLE;
    updateTicking();
  }
}
