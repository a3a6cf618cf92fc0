/*
 * Holds a title TextView and a cover ImageView.
 */
package group.deny.app.reader;

import android.widget.ImageView;
import android.widget.TextView;

public final class ReaderItemViewHolder {
    public TextView title;
    public ImageView cover;
}
