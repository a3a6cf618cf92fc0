/*
 * Placeholder view that stacks an image, a message, a retry button and a progress bar in a centred
 * column, and switches which of them show through showState. The last state is kept in status. A
 * call with the same state returns early and does nothing, even if image or msg differ. Retry
 * clicks go to whatever listener setRetryListener installed.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

public class EmptyView extends FrameLayout {

    public TextView messageView;
    public TextView retryButton;
    public ContentLoadingProgressBar progressBar;
    public ImageView imageView;

    public enum Status {
        LOADING,
        ERROR,
        EMPTY,
    }

    /**
     * Starts null, so the first showState call, made from the constructor, always applies.
     */
    public Status status;

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Its own views, one centred column: image, message, retry button and spinner.
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.addView(imageView = new ImageView(context));
        column.addView(messageView = new TextView(context));
        column.addView(retryButton = new TextView(context));
        column.addView(progressBar = new ContentLoadingProgressBar(context));
        retryButton.setText("Try again");
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showState(Status.LOADING, 0, "");
    }

    /**
     * status is already LOADING from the constructor, so this call changes the views only if
     * another state was set in between.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // default state
        showState(Status.LOADING, 0, "");
    }

    public void setRetryListener(OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    /**
     * For EMPTY and ERROR, image is a drawable resource id and msg is the text, and ERROR also
     * shows the retry button. LOADING ignores both and hides everything except the progress bar.
     * ContentLoadingProgressBar may delay its own show and hide.
     */
    public void showState(Status state, final int image, final String msg) {
        if (status == state) {
            return;
        }
        status = state;
        switch (state) {
            case EMPTY:
                imageView.setVisibility(VISIBLE);
                progressBar.hide();
                imageView.setImageResource(image);
                messageView.setVisibility(VISIBLE);
                messageView.setText(msg);
                retryButton.setVisibility(GONE);
                break;
            case ERROR:
                imageView.setVisibility(VISIBLE);
                progressBar.hide();
                imageView.setImageResource(image);
                messageView.setVisibility(VISIBLE);
                messageView.setText(msg);
                retryButton.setVisibility(VISIBLE);
                break;
            case LOADING:
                imageView.setVisibility(GONE);
                progressBar.show();
                messageView.setVisibility(GONE);
                retryButton.setVisibility(GONE);
                break;
            default:
                break;
        }
    }
}
