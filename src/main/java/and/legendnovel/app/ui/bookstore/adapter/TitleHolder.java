/*
 * Holds the views of a section title row in the store list: a hint view, a LimitChronometer and
 * the title text, all bound by ButterKnife.
 */
package and.legendnovel.app.ui.bookstore.adapter;

import and.legendnovel.app.R;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetor.app.ui.bookstore.widget.LimitChronometer;

public class TitleHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.store_item_title_hint)
    View hint;

    @BindView(R.id.store_item_title_chronometer)
    LimitChronometer chronometer;

    @BindView(R.id.store_item_title_name)
    TextView name;

    TitleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Kept beside the bound ids so code that inflates this holder uses the layout that actually
     * contains them.
     */
    static int getLayoutId() {
        return R.layout.cqsc_store_item_title;
    }
}
