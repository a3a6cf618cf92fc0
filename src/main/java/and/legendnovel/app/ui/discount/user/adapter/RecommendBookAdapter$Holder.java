/*
 * A RecyclerView holder whose constructor only hands the item view to the base class, nothing
 * more.
 */
package and.legendnovel.app.ui.discount.user.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class RecommendBookAdapter$Holder extends RecyclerView.ViewHolder {
    protected RecommendBookAdapter$Holder(View itemView) {
        super(itemView);
    }
}
