/*
 * A RecyclerView holder whose constructor only hands the item view to the base class.
 */
package and.legendnovel.app.ui.discount.user.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class RankAdapter$Holder extends RecyclerView.ViewHolder {
    protected RankAdapter$Holder(View itemView) {
        super(itemView);
    }
}
